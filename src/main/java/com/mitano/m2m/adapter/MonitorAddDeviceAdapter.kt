/*
 * Shows the product devices that can be added by handing each item to the row layout through data
 * binding, so all display logic lives in the layout's binding expressions.
 */
package com.mitano.m2m.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.mitano.m2m.R
import com.mitano.m2m.databinding.ItemMonitorAddDeviceBinding
import com.mitano.m2m.net.data.MonitorProductDevice

class MonitorAddDeviceAdapter : BaseQuickAdapter<MonitorProductDevice, DataBindingHolder<ItemMonitorAddDeviceBinding>>() {
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemMonitorAddDeviceBinding>,
        position: Int,
        item: MonitorProductDevice?
    ) {
        // The item is bound even when it is null, and nothing else on the row is set here.
        holder.binding.item = item
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ItemMonitorAddDeviceBinding> {
        return DataBindingHolder(R.layout.item_monitor_add_device, parent)
    }
}
