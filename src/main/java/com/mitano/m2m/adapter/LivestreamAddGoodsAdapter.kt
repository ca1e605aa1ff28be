/*
 * Binds goods rows for the create-livestream screen: cover, name, current price with a "元" suffix,
 * and an original price drawn struck through. Row diffing reuses LVGoodsDiff, and a null item
 * returns early, leaving the row unchanged.
 */
package com.mitano.m2m.adapter

import android.graphics.Paint
import com.mitano.m2m.databinding.ItemCreateLivestreamGoodsBinding
import com.mitano.m2m.net.data.livestream.LVGoods
import com.mitano.m2m.utils.ViewBindingHolder
import app.glide.GlideHelper

class LivestreamAddGoodsAdapter :
    BaseListAdapter<LVGoods, ItemCreateLivestreamGoodsBinding>(
        LVGoodsDiff(),
        { inflater, parent ->
            ItemCreateLivestreamGoodsBinding.inflate(inflater, parent, false)
        }
    ) {

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemCreateLivestreamGoodsBinding>,
        item: LVGoods?,
        position: Int
    ) {
        val goods = item ?: return
        holder.viewBinding.run {
            GlideHelper.with(ivGoodsCover.context).load(goods.coverImg).defaultTransform().into(ivGoodsCover)
            tvGoodsName.text = goods.goodsName
            // A null unit price shows an empty text, while 19.9 shows "19.9元".
            tvGoodsPrice.text = goods.unitPriceRmb?.let { it.toString() + "元" } ?: ""
            // Assigned on every bind, which replaces the paint's flags with only the
            // strike-through flag.
            tvGoodsOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            tvGoodsOriginalPrice.text = goods.priceRmb.toString() + "元"
        }
    }
}
