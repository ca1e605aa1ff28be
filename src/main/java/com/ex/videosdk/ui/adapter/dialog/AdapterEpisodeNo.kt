/*
 * Binds each EpisodeTypeBean to an episode-number cell in a selection dialog, choosing its
 * background, lock icon and text color from the item's isLock and isSelect flags. For background
 * and text color, selection takes precedence over the lock state. The lock icon depends only on
 * isLock being 1.
 */
package com.ex.videosdk.ui.adapter.dialog

import androidx.appcompat.app.AppCompatActivity
import com.ex.videosdk.R as ResourceIds
import com.ex.videosdk.base.adapter.BaseBindingAdapter
import com.ex.videosdk.bean.EpisodeTypeBean
import com.ex.videosdk.databinding.ItemDialogSelectEpisodeNoBinding
import com.ex.videosdk.ext.util.getResourcesColor
import com.ex.videosdk.ext.util.getResourcesDra
import com.ex.videosdk.ext.view.invisible
import com.ex.videosdk.ext.view.setTextEx
import com.ex.videosdk.ext.view.visible
import viewholder.ViewBindingHolder2

class AdapterEpisodeNo(val data: MutableList<EpisodeTypeBean>, val activity: AppCompatActivity) :
    BaseBindingAdapter<ItemDialogSelectEpisodeNoBinding, EpisodeTypeBean>(data) {

    override fun onBindViewHolder(holder: ViewBindingHolder2, position: Int, item: EpisodeTypeBean?) {
        with(holder.binding as ItemDialogSelectEpisodeNoBinding) {
            // A null item goes to the else branch, so it gets the unlocked background and a hidden
            // lock icon.
            if (item != null && item.isLock == 1) {
                ivEpisodeLockIcon.visible()
                root.background = getResourcesDra(if (item.isSelect) ResourceIds.drawable.bg_change_color_10dp else ResourceIds.color.color_FBF8F3)
            } else {
                root.background =
                    getResourcesDra(if (item?.isSelect == true) ResourceIds.drawable.bg_change_color_10dp else ResourceIds.drawable.bg_corners_10dp_f9faff)
                ivEpisodeLockIcon.invisible()
            }
            // Text color is checked in order: selected gives white, otherwise isLock 1 gives
            // color_BDAC80, otherwise black. A locked item that is also selected is therefore
            // shown white.
            tvEpisodeNo.setTextEx(item?.title ?: "")
                .setTextColor(
                    getResourcesColor(
                        if (item?.isSelect == true) ResourceIds.color.white
                        else if (item?.isLock == 1) ResourceIds.color.color_BDAC80
                        else ResourceIds.color.black
                    )
                )
        }
    }
}
