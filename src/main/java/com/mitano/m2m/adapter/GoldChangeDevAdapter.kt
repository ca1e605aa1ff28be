/*
 * Binds gold-change goods into data-binding rows for the newer BaseQuickAdapter. The layout reads
 * the item and a click handler from binding variables, while onBindViewHolder adds a
 * struck-through original price, the difference between the original and unit rmb prices, and a
 * label-coloured card background.
 */
package com.mitano.m2m.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.mitano.m2m.R
import com.mitano.m2m.activity.gold.GoldProductActivity
import com.mitano.m2m.databinding.ItemGoldChangeDevBinding
import com.mitano.m2m.net.data.GoldChangeData.GoodsList
import com.mitano.m2m.utils.BaseUtils
import java.text.DecimalFormat

class GoldChangeDevAdapter
    : BaseQuickAdapter<GoodsList, DataBindingHolder<ItemGoldChangeDevBinding>>() {
    override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
    ): DataBindingHolder<ItemGoldChangeDevBinding> {
        return DataBindingHolder(R.layout.item_gold_change_dev, parent)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: DataBindingHolder<ItemGoldChangeDevBinding>, position: Int, item: GoodsList?) {
        holder.binding.item = item
        // A new handler object is created on every bind, and the layout calls its btn with the
        // item.
        holder.binding.onClick = OnClickSpecialGoods()
        item?.let {
            // Assigning the flags replaces any existing paint flags with strike-through alone.
            holder.binding.tvPriceRmb.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            // Shows price_rmb minus unit_price_rmb, so an original price of 99 and a unit price of
            // 79 give a difference of 20.
            holder.binding.tvPriceLow.text = "￥" + BaseUtils.isLongOrDouble(item.price_rmb - item.unit_price_rmb)
            holder.binding.cardView23.setCardBackgroundColor(Color.parseColor(item.labelColor()))
        }
    }

    inner class OnClickSpecialGoods {
        fun btn(item: GoodsList) {
            //特价商品 点击去换
            GoldProductActivity.startAction(item.goods_id, "去换新", "/app/GoldChangeDevNex")
        }
    }

    private fun formatPrice(d: Double): String {
        // Always formats to two decimals, so 3.456 gives "3.46" and 0.5 gives "0.50".
        val df = DecimalFormat("######0.00")
        return df.format(d)
    }
}
