/*
 * Click callback that receives the item, which may be null, its holder, its position and the
 * clicked view.
 */
package com.mitano.m2m.utils

import android.view.View
import androidx.viewbinding.ViewBinding

fun interface OnItemClickListener<D, VB : ViewBinding> {
    fun onItemClick(
        item: D?, holder: ViewBindingHolder<VB>,
        position: Int, view: View
    )
}
