/*
 * Fragment counterpart of the activity base. Each onViewCreated runs initViews, addObserver and
 * loadData in that order, so all three repeat whenever the fragment's view is recreated. Routing
 * helpers pass the host activity, which is null while the fragment is detached.
 */
package com.mitano.m2m.activity

import android.os.Bundle
import android.view.View
import com.mitano.m2m.utils.RouterUtils
import com.trello.rxlifecycle4.components.support.RxFragment
import transformer.SchedulerTransformer

abstract class BaseFragmentKt : RxFragment() {
    val TAG: String = javaClass.name
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        addObserver()
        loadData()
    }

    protected abstract fun initViews()
    protected abstract fun addObserver()
    protected abstract fun loadData()

    fun <T> applySchedulers(): SchedulerTransformer<T> {
        return SchedulerTransformer<T>()
    }

    fun routeToNative(path: String?) {
        RouterUtils.navigateToUri(activity, path)
    }

    fun routeToNative(path: String?, bundle: Bundle?) {
        RouterUtils.navigateToUriWithBundle(activity, path, bundle)
    }

}
