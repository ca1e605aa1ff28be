/*
 * Renders one group's plan items as selectable price cards, highlighting the card whose id equals
 * currentID. Each item's binding gets the shared OnClick, so a tap goes back to the outer adapter,
 * which rebuilds this adapter with the new currentID instead of changing it here.
 */
package com.mitano.m2m.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.mitano.m2m.R
import com.mitano.m2m.databinding.ItemCloudServePlanItemBinding
import com.mitano.m2m.net.data.CloudItemPlan

class CloudServePlanItemAdapter(
    var onClick: CloudServePlanAdapter.OnClick,
    var currentID: Int?
) :
    BaseQuickAdapter<CloudItemPlan, DataBindingHolder<ItemCloudServePlanItemBinding>>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ItemCloudServePlanItemBinding> {
        return DataBindingHolder(R.layout.item_cloud_serve_plan_item, parent)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemCloudServePlanItemBinding>,
        position: Int,
        item: CloudItemPlan?
    ) {
        holder.binding.item = item
        holder.binding.click = onClick
        item?.let {
            // If currentID is null, neither style branch runs. For example, currentID 5 gives the
            // id-5 card the checked drawable and #F23822 price text, while other cards get a
            // #F8F8F8 background.
            currentID?.let { c ->
                if (it.id == c) {
                    holder.binding.llBg.setBackgroundResource(R.drawable.bg_checked_price)
                    holder.binding.tvDesc.setTextColor(Color.parseColor("#333333"))
                    holder.binding.tvIcon.setTextColor(Color.parseColor("#F23822"))
                    holder.binding.tvPrice.setTextColor(Color.parseColor("#F23822"))
                } else {
                    holder.binding.llBg.setBackgroundColor(Color.parseColor("#F8F8F8"))
                    holder.binding.tvDesc.setTextColor(Color.parseColor("#666666"))
                    holder.binding.tvIcon.setTextColor(Color.parseColor("#333333"))
                    holder.binding.tvPrice.setTextColor(Color.parseColor("#333333"))
                }
            }
        }
        // Applies the item and click bindings at once, so the row is complete before it is drawn
        // rather than on the next frame.
        holder.binding.executePendingBindings()
    }
}
