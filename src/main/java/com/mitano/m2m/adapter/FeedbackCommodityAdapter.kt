/*
 * Shows feedback commodity items in data-bound rows from item_feedback_commodity, with no list
 * given at construction. Each bind hands the row its item and a click presenter, and the layout
 * calls the presenter's btn to copy a string through BaseUtils.copy.
 */
package com.mitano.m2m.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.mitano.m2m.R
import com.mitano.m2m.databinding.ItemFeedbackCommodityBinding
import com.mitano.m2m.net.data.FeedbackCommodityItemData
import com.mitano.m2m.utils.BaseUtils

class FeedbackCommodityAdapter :
    BaseQuickAdapter<FeedbackCommodityItemData, DataBindingHolder<ItemFeedbackCommodityBinding>>() {

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemFeedbackCommodityBinding>,
        position: Int,
        item: FeedbackCommodityItemData?
    ) {
        holder.binding.item = item
        // A fresh presenter is created on each bind, and because it is an inner class it holds a
        // reference to this adapter.
        holder.binding.click = OnClickPresenter()
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ItemFeedbackCommodityBinding> {
        return DataBindingHolder(R.layout.item_feedback_commodity, parent)
    }

    inner class OnClickPresenter {
        fun btn(item: String) {
            BaseUtils.copy(item)
        }
    }
}
