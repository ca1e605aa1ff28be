/*
 * Shows cloud service rows whose action button and status line switch between two wordings and two
 * colors, depending on whether the service is open. The hosting activity's click handler goes into
 * each row's binding, so the layout can wire clicks to it.
 */
package com.mitano.m2m.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.mitano.m2m.R
import com.mitano.m2m.activity.monitor.cloud.MonitorCloudServeActivity
import com.mitano.m2m.databinding.ItemCloudServeBinding
import com.mitano.m2m.net.data.CloudServeData

class CloudServeAdapter(private val onClick: MonitorCloudServeActivity.OnClick) :
    BaseQuickAdapter<CloudServeData, DataBindingHolder<ItemCloudServeBinding>>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ItemCloudServeBinding> {
        return DataBindingHolder(R.layout.item_cloud_serve, parent)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemCloudServeBinding>,
        position: Int,
        item: CloudServeData?
    ) {
        holder.binding.click = onClick
        holder.binding.item = item
        item?.let {
            // Both branches set the button text, the status text and the status color, so a
            // recycled row never keeps the other state's look; an open service gets #FF8D0A and a
            // closed one #666666.
            if (it.isOpenCloudServe) {
                holder.binding.btnNext.text = "立即续费"
                holder.binding.textView85.text = "已开通云存储服务"
                holder.binding.textView85.setTextColor(Color.parseColor("#FF8D0A"))
            } else {
                holder.binding.btnNext.text = "立即开通"
                holder.binding.textView85.text = "未开通云存储服务"
                holder.binding.textView85.setTextColor(Color.parseColor("#666666"))
            }

        }
    }
}
