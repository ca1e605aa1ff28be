/*
 * Binds each followed-video row. It loads the logo image, shows the title, and wraps both the
 * episode total and the last-watched episode number in fixed Chinese prefix and suffix text.
 */
package com.ex.videosdk.ui.adapter

import com.ex.videosdk.base.adapter.BaseBindingAdapter
import com.ex.videosdk.bean.BaseListBean.BaseVideoBean
import com.ex.videosdk.databinding.LayoutItemChasingBinding
import com.ex.videosdk.ext.view.load
import viewholder.ViewBindingHolder2

class AdapterChasing(data: MutableList<BaseVideoBean>) :
    BaseBindingAdapter<LayoutItemChasingBinding, BaseVideoBean>(data) {
    override fun onBindViewHolder(
        holder: ViewBindingHolder2, position: Int, item: BaseVideoBean?

    ) {
        val viewbinding = holder.binding  as LayoutItemChasingBinding
        viewbinding.apply {
            ivItemCasingImg.load(item?.logo_img)
            tvItemCasingTitle.text=item?.video_title
            // This uses plain string concatenation. A null item or field therefore prints as the
            // literal text null inside the label instead of leaving it blank.
            tvItemCasingNum.text="全"+item?.video_total+"集"
            tvItemCasingViewedNum.text="观看至"+item?.last_episode_no+"集"

        }


    }


}
