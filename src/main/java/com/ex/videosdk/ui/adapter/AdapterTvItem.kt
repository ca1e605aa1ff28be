/*
 * Binds one video tile of a nested horizontal list: its title, its episode total wrapped in fixed
 * prefix and suffix text, and its logo image.
 */
package com.ex.videosdk.ui.adapter

import com.ex.videosdk.base.adapter.BaseBindingAdapter
import com.ex.videosdk.bean.BaseListBean.BaseVideoBean
import com.ex.videosdk.databinding.LayoutItemItemTvlistBinding
import com.ex.videosdk.ext.view.load
import viewholder.ViewBindingHolder2

class AdapterTvItem(data: MutableList<BaseVideoBean>) :
    BaseBindingAdapter<LayoutItemItemTvlistBinding, BaseVideoBean>(data) {
    override fun onBindViewHolder(
        holder: ViewBindingHolder2, position: Int, item: BaseVideoBean?

    ) {
        val vb = holder.binding as LayoutItemItemTvlistBinding
        vb.apply {
            tvItemItemTvTitle.text = item?.video_title
            // A null item or total is concatenated as the text null.
            tvItemItemTvNum.text = "全" + item?.video_total + "集"
            ivItemItemTvImg.load(item?.logo_img)
        }
    }


}
