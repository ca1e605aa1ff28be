/*
 * Displays RedPackBalanceData rows by handing each item to the data-binding layout
 * item_red_pack_balance, and all formatting happens there; the adapter starts with no list, so
 * items must be supplied afterwards.
 */
package com.mitano.m2m.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.mitano.m2m.R
import com.mitano.m2m.databinding.ItemRedPackBalanceBinding
import com.mitano.m2m.net.data.RedPackBalanceData

class RedPackBalanceAdapter :
    BaseQuickAdapter<RedPackBalanceData, DataBindingHolder<ItemRedPackBalanceBinding>>() {

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemRedPackBalanceBinding>,
        position: Int,
        item: RedPackBalanceData?
    ) {
        // A null item is passed straight through, so the layout's binding expressions must cope
        // with null.
        holder.binding.item = item
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ItemRedPackBalanceBinding> {
        return DataBindingHolder(R.layout.item_red_pack_balance, parent)
    }
}
