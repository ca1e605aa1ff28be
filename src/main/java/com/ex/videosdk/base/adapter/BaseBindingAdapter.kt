/*
 * Builds each list row from the binding class that bindingClassOf returns for the subclass,
 * calling that class's static inflate(LayoutInflater, ViewGroup, boolean) by reflection. The
 * binding and its root are then wrapped in a ViewBindingHolder2, which BaseQuickAdapter binds.
 */
package com.ex.videosdk.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.ex.videosdk.base.bindingClassOf
import viewholder.ViewBindingHolder2

/** A list adapter whose rows are the layout of the binding class VB. */
abstract class BaseBindingAdapter<VB : ViewBinding, T>(data: List<T> = emptyList()) :
    BaseQuickAdapter<T, ViewBindingHolder2>(data) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder2 {
        val cls = bindingClassOf(javaClass, BaseBindingAdapter::class.java, 0)
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is still
        // passed so the row's layout params fit it.
        val binding = cls.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        ).invoke(null, LayoutInflater.from(parent.context), parent, false) as ViewBinding
        return ViewBindingHolder2(binding, binding.root)
    }
}
