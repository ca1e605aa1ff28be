/*
 * Supplies a new AdapterPayGoods backed by an empty mutable list on each call.
 */
package com.ex.videosdk.ui.fragment

import com.ex.videosdk.ui.adapter.dialog.AdapterPayGoods

object PayGoodsAdapterFactory : Function0<AdapterPayGoods> {
    override fun invoke(): AdapterPayGoods {
        return AdapterPayGoods(mutableListOf())
    }
}
