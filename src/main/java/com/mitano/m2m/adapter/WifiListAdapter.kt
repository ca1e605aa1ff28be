/*
 * Binds WifiData items to item_wifi rows, picking a signal-strength icon from wifiSignal and
 * showing a selection mark from isSelect.
 */
package com.mitano.m2m.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.mitano.m2m.R
import com.mitano.m2m.databinding.ItemWifiBinding
import com.mitano.m2m.net.data.WifiData

class WifiListAdapter():BaseQuickAdapter<WifiData, DataBindingHolder<ItemWifiBinding>>() {
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemWifiBinding>,
        position: Int,
        item: WifiData?
    ) {
        holder.binding.item = item
        holder.binding.apply {
            item?.apply {
                // Only values 1 to 4 set an icon; any other value leaves whatever image the
                // recycled view already shows.
                when(wifiSignal){
                    1->ivWifi.setImageResource(R.drawable.icon_wifi_1)
                    2->ivWifi.setImageResource(R.drawable.icon_wifi_2)
                    3->ivWifi.setImageResource(R.drawable.icon_wifi_3)
                    4->ivWifi.setImageResource(R.drawable.icon_wifi_4)
                }
                // INVISIBLE rather than GONE keeps the mark's space, so the row does not shift
                // when selection changes.
                ivSelect.visibility = if (isSelect) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ItemWifiBinding> {
        return DataBindingHolder(R.layout.item_wifi, parent)
    }
}
