/*
 * Connects a SmartRefreshLayout with id refresh_base to initData(isRefresh). BaseFragment's
 * onViewCreated calls initView, so this is set up before createObserver and the no-argument
 * initData run.
 */
package com.ex.videosdk.base.fragment

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.ex.videosdk.R
import com.ex.videosdk.base.viewmodel.BaseViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/** A page with a refreshable list (refresh_base): pulling reloads page 1, loading more the next page. */
abstract class BaseRefreshRecyclerFragment<VB : ViewBinding, VM : BaseViewModel> : BaseFragment<VB, VM>() {

    abstract fun initData(isRefresh: Boolean)

    open fun initAdapter(view: View) {
        // findViewById gives null when the layout has no refresh_base; the safe calls then leave
        // the page without refresh or load-more.
        val refresh = view.findViewById<SmartRefreshLayout>(R.id.refresh_base)
        refresh?.setOnRefreshListener { initData(true) }
        refresh?.setOnLoadMoreListener { initData(false) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initAdapter(viewBinding.root)
    }
}
