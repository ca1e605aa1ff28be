/*
 * Binds each search-history entry to a row by showing its search_name. A null item leaves the
 * row's text as it was.
 */
package com.ex.videosdk.ui.adapter.dialog

import com.ex.videosdk.base.adapter.BaseBindingAdapter
import com.ex.videosdk.bean.video.VideoHistoryBean
import com.ex.videosdk.databinding.ItemVideoSearchHistoryBinding
import viewholder.ViewBindingHolder2

class AdapterSearchHistory(val data: MutableList<VideoHistoryBean>) :
    BaseBindingAdapter<ItemVideoSearchHistoryBinding, VideoHistoryBean>(data) {

    override fun onBindViewHolder(holder: ViewBindingHolder2, position: Int, item: VideoHistoryBean?) {
        with(holder.binding as ItemVideoSearchHistoryBinding) {
            item?.let {
                tvHistoryData.text = it.search_name
            }
        }
    }
}
