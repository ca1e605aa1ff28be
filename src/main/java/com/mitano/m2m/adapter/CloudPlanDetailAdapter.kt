/*
 * Binds a list of cloud plan detail rows. Each row's data-bound layout gets the item, and the
 * adapter sets the type label itself from the item's numeric storage type.
 */
package com.mitano.m2m.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.mitano.m2m.R
import com.mitano.m2m.databinding.ItemCloudPlanDetailBinding
import com.mitano.m2m.net.data.CloudPlanDetail

class CloudPlanDetailAdapter :
    BaseQuickAdapter<CloudPlanDetail, DataBindingHolder<ItemCloudPlanDetailBinding>>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ItemCloudPlanDetailBinding> {
        return DataBindingHolder(R.layout.item_cloud_plan_detail, parent)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemCloudPlanDetailBinding>,
        position: Int,
        item: CloudPlanDetail?
    ) {
        // The layout's bindings get the item even when it is null. Only the type label below needs
        // a non-null item.
        holder.binding.item = item
        item?.let {
            // Only storage types 1, 2 and 3 set a label; any other value, like a null item, leaves
            // tvType untouched.
            when (it.storageType) {
                2 -> {
                    holder.binding.tvType.text = "事件云存"
                }

                1 -> {
                    holder.binding.tvType.text = "全时云存"
                }

                3 -> {
                    holder.binding.tvType.text = "低功耗云存"
                }
            }
        }
    }
}
