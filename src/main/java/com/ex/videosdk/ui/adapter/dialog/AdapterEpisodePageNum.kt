/*
 * Binds the page-number tabs of the episode dialog, showing each EpisodeTypeBean title with a
 * separator and highlighting the selected one.
 */
package com.ex.videosdk.ui.adapter.dialog

import com.ex.videosdk.R as ResourceIds
import com.ex.videosdk.base.adapter.BaseBindingAdapter
import com.ex.videosdk.bean.EpisodeTypeBean
import com.ex.videosdk.databinding.ItemDialogSelectEpisodePageNumBinding
import com.ex.videosdk.ext.setDrawableTextA
import com.ex.videosdk.ext.util.getResourcesColor
import com.ex.videosdk.ext.view.setTextEx
import viewholder.ViewBindingHolder2

class AdapterEpisodePageNum(data: MutableList<EpisodeTypeBean>) :
    BaseBindingAdapter<ItemDialogSelectEpisodePageNumBinding, EpisodeTypeBean>(data) {

    override fun onBindViewHolder(holder: ViewBindingHolder2, position: Int, item: EpisodeTypeBean?) {
        with(holder.binding as ItemDialogSelectEpisodePageNumBinding) {
            // Every item except the last gets "   |   " appended, so three titles read "A   |   B
            // |   C" with no trailing bar. items is the list held by the base adapter.
            tvPageNum.setTextEx(
                (if (position != items.size - 1) {
                    item?.title + "   |   "
                } else {
                    item?.title
                }) ?: ""
            ).setDrawableTextA(
                if (item?.isSelect == true) getResourcesColor(ResourceIds.color.main_common_button_end_color)
                else getResourcesColor(ResourceIds.color.main_edit_text_hint_color),
                item?.title ?: "", false, 60
            )
        }
    }
}
