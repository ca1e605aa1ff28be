/*
 * Binds each GoldChangeData.GoodsList to item_special_goods together with a click presenter. The
 * presenter's btn opens GoldProductSpecialActivity through startAction with the fixed argument 31,
 * whatever item it is handed.
 */
package com.mitano.m2m.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.mitano.m2m.R
import com.mitano.m2m.activity.gold.GoldProductSpecialActivity
import com.mitano.m2m.databinding.ItemSpecialGoodsBinding
import com.mitano.m2m.net.data.GoldChangeData

class SpecialGoodsAdapter :
    BaseQuickAdapter<GoldChangeData.GoodsList, DataBindingHolder<ItemSpecialGoodsBinding>>() {

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemSpecialGoodsBinding>,
        position: Int,
        item: GoldChangeData.GoodsList?
    ) {
        holder.binding.item = item
        // Each bind creates a fresh presenter; it holds no state beyond its implicit reference to
        // the adapter.
        holder.binding.onClick = OnClickSpecialGoods()
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ItemSpecialGoodsBinding> {
        return DataBindingHolder(R.layout.item_special_goods, parent)
    }

    inner class OnClickSpecialGoods {
        fun btn(item: GoldChangeData.GoodsList) {
            GoldProductSpecialActivity.startAction(31)
        }
    }
}
