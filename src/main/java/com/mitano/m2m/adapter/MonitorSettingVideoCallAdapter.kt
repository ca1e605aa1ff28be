/*
 * Binds each MonitorShareData row to its nickname and mobile. The row whose id matches userId gets
 * a selected image, and every other row gets an unselected one.
 */
package com.mitano.m2m.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.mitano.m2m.R
import com.mitano.m2m.databinding.ItemMonitorSettingVideoCallBinding
import com.mitano.m2m.net.data.MonitorShareData

/**
 * userId is compared with each item's id converted to a string. Assigning userId does not rebind
 * rows, so the marks change only when rows are bound again.
 */
class MonitorSettingVideoCallAdapter(var userId: String = "") :
    BaseQuickAdapter<MonitorShareData, DataBindingHolder<ItemMonitorSettingVideoCallBinding>>() {
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemMonitorSettingVideoCallBinding>,
        position: Int,
        item: MonitorShareData?
    ) {
        // The item goes to the layout binding even when it is null. The explicit text and image
        // settings below run only for a non-null item.
        holder.binding.item = item
        holder.binding.run {
            item?.let {
                tvName.text = it.nickname
                tvPhone.text = it.mobile
                if (it.id.toString() == userId) {
                    ivSelect.setImageResource(R.mipmap.xuanzhong_01)
                } else {
                    ivSelect.setImageResource(R.drawable.unchoose_icon)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ItemMonitorSettingVideoCallBinding> {
        return DataBindingHolder(R.layout.item_monitor_setting_video_call, parent)
    }
}
