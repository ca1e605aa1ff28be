/*
 * Binds GoodsList entries to a data-binding layout. The layout receives the item and a click
 * handler object, while the code sets a sales progress bar, strikes through the cash price and
 * shows a reduced price derived from price_rmb and unit_price.
 */
package com.mitano.m2m.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.mitano.m2m.R
import com.mitano.m2m.activity.gold.GoldProductActivity
import com.mitano.m2m.databinding.ItemGoldSpecialGoodsBinding
import com.mitano.m2m.net.data.GoldChangeData
import java.text.DecimalFormat

class GoldSpecialGoodsAdapter:BaseQuickAdapter<GoldChangeData.GoodsList,DataBindingHolder<ItemGoldSpecialGoodsBinding>>(){
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemGoldSpecialGoodsBinding>,
        position: Int,
        item: GoldChangeData.GoodsList?
    ) {
        holder.binding.item = item
        // The layout calls btn on this object, which opens the product screen for the item's
        // goods_id.
        holder.binding.onClick = OnClickSpecialGoods()
        if (item != null){
            holder.binding.pb.max = item.stock
            // The bar's full length is the stock, and its filled part is the units taken (stock
            // minus left_stock).
            holder.binding.pb.progress = item.stock - item.left_stock
            holder.binding.tvPriceRmb.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG/*添加中划线*/
            // Every unit of unit_price takes 0.01 off price_rmb. For example, price_rmb 20.0 and
            // unit_price 500 give "15.00".
            holder.binding.tvPriceLow.text = formatPrice(item.price_rmb - (0.01 * item.unit_price))
        }
    }
    private fun formatPrice(d: Double): String {
        // The pattern always prints two decimals and at least one integer digit, so 0.5 prints as
        // "0.50".
        val decimalFormat = DecimalFormat("######0.00")
        return decimalFormat.format(d)
    }

    inner class OnClickSpecialGoods{
        fun btn(item: GoldChangeData.GoodsList){
            GoldProductActivity.startAction(item.goods_id)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ItemGoldSpecialGoodsBinding> =
        DataBindingHolder(R.layout.item_gold_special_goods, parent)


}
