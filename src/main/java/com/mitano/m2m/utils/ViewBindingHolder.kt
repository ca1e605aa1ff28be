/*
 * Recycler view holder that keeps a typed ViewBinding and passes its root view to BaseViewHolder.
 */
package com.mitano.m2m.utils

import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseViewHolder

class ViewBindingHolder<VB : ViewBinding> : BaseViewHolder {
    val viewBinding: VB

    constructor(viewBinding: VB) : super(viewBinding.root) {
        this.viewBinding = viewBinding
    }
}
