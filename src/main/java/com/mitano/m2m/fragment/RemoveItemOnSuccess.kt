/*
 * Callback that removes the adapter row at its stored position when a network result reports state
 * 1; any other state leaves the list unchanged.
 */
package com.mitano.m2m.fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.mitano.m2m.net.data.HttpResult2

internal class RemoveItemOnSuccess(
    private val adapter: BaseQuickAdapter<*, *>,
    private val position: Int
) :
    (HttpResult2<Any>) -> Unit {
    override fun invoke(it: HttpResult2<Any>) {
        if (it.state == 1) {
            adapter.remove(position)
        }
    }
}
