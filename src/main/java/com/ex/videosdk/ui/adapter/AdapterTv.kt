/*
 * Binds each menu section of a TV listing: a title, a fixed more label and a horizontal nested
 * list of videos. Each bind builds a fresh AdapterTvItem from the section's video_list. Taps on
 * the nested items go to the onVideoListClick callback that the owner supplies.
 */
package com.ex.videosdk.ui.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import com.ex.videosdk.base.adapter.BaseBindingAdapter
import com.ex.videosdk.bean.BaseListBean.BaseVideoBean
import com.ex.videosdk.bean.TvListBean
import com.ex.videosdk.databinding.LayoutItemTvlistBinding
import com.ex.videosdk.ext.view.init
import ui.click.ClickThrottleListener
import viewholder.ViewBindingHolder2

class AdapterTv(
    data: MutableList<TvListBean.Video>, val onVideoListClick: (item: BaseVideoBean, pos: Int) -> Unit
) : BaseBindingAdapter<LayoutItemTvlistBinding, TvListBean.Video>(data) {
    override fun onBindViewHolder(
        holder: ViewBindingHolder2, position: Int, item: TvListBean.Video?
    ) {
        // Building a new inner adapter on every bind makes a recycled row show the current
        // section's videos. A null video_list becomes an empty list.
        val mAdapterTvItem = AdapterTvItem(item?.video_list ?: mutableListOf())
        (holder.binding as LayoutItemTvlistBinding).apply {
            tvItemTvListTitle.text = item?.menu_name
            tvItemTvListMore.text = "更多>"
            recItemTvList.init(LinearLayoutManager(root.context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }, mAdapterTvItem)
            // The position passed on is the index inside this section's nested list, not the
            // section's own position. The listener is built with a 500L interval.
            mAdapterTvItem.setOnItemClickListener(ClickThrottleListener(500L) { adapter, view, position ->
                onVideoListClick.invoke(
                    (adapter.getItem(position) as BaseVideoBean), position
                )
            })
        }

    }


}
