/*
 * Lists scanned Bluetooth LE devices by name and address, and registers each row's btn_connect for
 * child clicks so that taps reach the adapter's item-child click listener.
 */
package com.mitano.m2m.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mitano.m2m.R
import com.valbelia.bluetooth.bean.BluetoothLeDevice

class SearchWatchAdapter : BaseQuickAdapter<BluetoothLeDevice, BaseViewHolder>(R.layout.item_search_watch) {
    override fun convert(helper: BaseViewHolder?, item: BluetoothLeDevice?) {
        helper?.setText(R.id.tv_name, item?.name)
        helper?.setText(R.id.tv_address, item?.address)
        helper?.addOnClickListener(R.id.btn_connect)
    }
}
