/*
 * Lists red-pack plans (PlanRedPackData), binding each item and the fragment's OnClickRedPack
 * handler to the row layout, which renders the text and routes clicks. The only decision made in
 * code is which icon the row shows, either a remote image or a bundled one.
 */
package com.mitano.m2m.adapter

import com.bumptech.glide.Glide
import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.mitano.m2m.R
import com.mitano.m2m.activity.redPacket.segment.RedPackPlanListFragment
import com.mitano.m2m.databinding.ItemRedPackPlanListBinding
import com.mitano.m2m.net.data.PlanRedPackData
import com.mitano.m2m.utils.BaseUtils

class RedPackPlanListAdapter(val click: RedPackPlanListFragment.OnClickRedPack) :
    BaseQuickAdapter<PlanRedPackData, DataBindingHolder<ItemRedPackPlanListBinding>>() {

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemRedPackPlanListBinding>,
        position: Int,
        item: PlanRedPackData?
    ) {
        // The single handler passed to the constructor is set on every row.
        holder.binding.click = click
        holder.binding.item = item
        item?.run {
            // A non-empty img is loaded into ivIcon. Otherwise the name picks a bundled icon; if
            // several keywords match, the later check wins (年包 over 季包 over 月包). With no match,
            // the layout's placeholder is shown.
            if (BaseUtils.notEmpty(img)) Glide.with(context).load(img).into(holder.binding.ivIcon) else {
                // Clearing any pending Glide request on this recycled ImageView stops an earlier
                // row's load from finishing later and overwriting the bundled icon.
                Glide.with(context).clear(holder.binding.ivIcon)
                // Setting the placeholder first means a recycled row whose name matches no keyword
                // does not keep the previous row's icon.
                holder.binding.ivIcon.setImageResource(R.drawable.ph_image)
                name?.run {
                if (contains("月包")) holder.binding.ivIcon.setImageResource(R.mipmap.ic_red_pack_balance_item_avatar_yue)
                if (contains("季包")) holder.binding.ivIcon.setImageResource(R.mipmap.ic_red_pack_balance_item_avatar_ji)
                if (contains("年包")) holder.binding.ivIcon.setImageResource(R.mipmap.ic_red_pack_balance_item_avatar_nian)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ItemRedPackPlanListBinding> {
        return DataBindingHolder(R.layout.item_red_pack_plan_list, parent)
    }
}
