/*
 * Binds goods rows in a livestream goods list: cover with rounded corners, name, price and action
 * buttons. The isAudience flag switches between buy controls and the recommend/add button. The
 * isRecommendMode flag only picks that button's label. Row diffing comes from LVGoodsDiff, and the
 * binding is inflated by the lambda passed to BaseListAdapter.
 */
package com.mitano.m2m.adapter

import android.text.style.AbsoluteSizeSpan
import androidx.core.text.buildSpannedString
import androidx.core.view.isVisible
import com.mitano.m2m.activity.livestream.ext.append
import com.mitano.m2m.databinding.ItemLivestreamGoodsBinding
import com.mitano.m2m.net.data.livestream.LVGoods
import com.mitano.m2m.utils.ViewBindingHolder
import com.mitano.m2m.utils.ext.dp
import app.glide.GlideHelper

class LVGoodsAdapter(
    private val isAudience: Boolean,
    private val isRecommendMode: Boolean
) : BaseListAdapter<LVGoods, ItemLivestreamGoodsBinding>(
    LVGoodsDiff(),
    { layoutInflater, parent ->
        ItemLivestreamGoodsBinding.inflate(layoutInflater, parent, false)
    }
) {
    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemLivestreamGoodsBinding>,
        item: LVGoods?,
        position: Int
    ) {
        // A null item returns early and leaves the row as it was last bound.
        val goods = item ?: return

        with(holder.viewBinding) {
            GlideHelper.with(ivGoodsCover.context)
                .load(goods.coverImg)
                .roundedCorners(5.dp())
                .into(ivGoodsCover)
            tvGoodsName.text = goods.goodsName

            // The currency sign is appended with a 10dp absolute size span, so a price of 25 reads
            // "￥25" with a smaller sign. A null price shows 0.
            tvGoodsPrice.text = buildSpannedString {
                append("￥", AbsoluteSizeSpan(10, true))
                append("${goods.unitPriceRmb ?: 0}")
            }
            btnBuy.isVisible = isAudience
            iconBuy.isVisible = isAudience
            // The overlay covers the row whenever the goods action is not enabled.
            layerDisable.isVisible = !goods.isActionEnable

            // Only non-audience viewers see this button, so its label matters only for them.
            btnRecommended.isVisible = !isAudience
            btnRecommended.text = if (isRecommendMode) "推荐商品" else "添加商品"
        }
    }
}
