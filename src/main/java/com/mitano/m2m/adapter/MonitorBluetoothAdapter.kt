/*
 * Lists nearby Bluetooth devices and marks at most one row as currently connecting. The caller
 * sets that row's position, which redraws the whole list. The matching row gets an orange "设备连接中"
 * button, and the others get a grey "连接设备" one.
 */
package com.mitano.m2m.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.mitano.m2m.R
import com.mitano.m2m.databinding.ItemMonitorBluetoothBinding
import com.mitano.m2m.net.data.MonitorBleDevice

class MonitorBluetoothAdapter :
    BaseQuickAdapter<MonitorBleDevice, DataBindingHolder<ItemMonitorBluetoothBinding>>() {

    /**
     * -1 matches no position, so no row shows the connecting state until a position is set.
     */
    private var isConnectingPosition = -1

    @SuppressLint("NotifyDataSetChanged")
    fun setIsConnectingPosition(value: Int) {
        isConnectingPosition = value
        // A full refresh is needed because both the old and the new connecting rows must be
        // redrawn, and the old position has just been overwritten.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemMonitorBluetoothBinding>,
        position: Int,
        item: MonitorBleDevice?
    ) {
        holder.binding.item = item
        // Both branches set the background, text color and label, so a recycled holder never keeps
        // the other state's look.
        if (isConnectingPosition == position) {
            holder.binding.btn.setBackgroundColor(Color.parseColor("#FF8D0A"))
            holder.binding.btn.setTextColor(Color.parseColor("#ffffff"))
            holder.binding.btn.text = "设备连接中"
        } else {
            holder.binding.btn.setBackgroundColor(Color.parseColor("#EFEFEF"))
            holder.binding.btn.setTextColor(Color.parseColor("#333333"))
            holder.binding.btn.text = "连接设备"
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ItemMonitorBluetoothBinding> {
        return DataBindingHolder(R.layout.item_monitor_bluetooth, parent)
    }
}
