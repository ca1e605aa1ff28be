/*
 * Binds payment product options in a selection dialog, showing the price, two descriptions and an
 * optional label for each GoodsListBean. It chooses the cell background from the item's disabled
 * and default flags. A null item leaves the cell unchanged.
 */
package com.ex.videosdk.ui.adapter.dialog

import android.text.TextUtils
import com.ex.videosdk.R as ResourceIds
import com.ex.videosdk.base.adapter.BaseBindingAdapter
import com.ex.videosdk.bean.order.GoodsListBean
import com.ex.videosdk.databinding.ItemDialogSelectPaymentGoodsBinding
import com.ex.videosdk.ext.util.getResourcesDra
import com.ex.videosdk.ext.view.invisible
import com.ex.videosdk.ext.view.visible
import viewholder.ViewBindingHolder2

class AdapterPayGoods(val data: MutableList<GoodsListBean>) : BaseBindingAdapter<ItemDialogSelectPaymentGoodsBinding, GoodsListBean>(data) {
    override fun onBindViewHolder(holder: ViewBindingHolder2, position: Int, item: GoodsListBean?) {
        with(holder.binding as ItemDialogSelectPaymentGoodsBinding) {
            item?.let {
                // goods_price is divided by 100 before display, so 1990 shows as 19.9 and 1000 as
                // 10.0, since %s prints the Float's default text.
                tvPrice.text = String.format("%s", it.goods_price.toFloat() / 100)
                tvPreDescribe.text = it.describe_text
                tvDescribe.text = it.goods_title
                // An empty or null special_text hides the label; otherwise the label shows that
                // text.
                if (TextUtils.isEmpty(it.special_text)) {
                    btnLabel.invisible()
                } else {
                    btnLabel.text = it.special_text
                }

                when {
                    it.disabled == 1 -> {
                        root.background = getResourcesDra(ResourceIds.drawable.bg_payment_goods_disable_color)

                    }

                    it.default == 1 -> {
                        tvPaymentGoodsSelected.visible()
                        root.background = getResourcesDra(ResourceIds.drawable.bg_payment_goods_selected_color)

                    }

                    else -> {
                        root.background = getResourcesDra(ResourceIds.drawable.bg_payment_goods_color)
                    }
                }
            }
        }
    }
}
