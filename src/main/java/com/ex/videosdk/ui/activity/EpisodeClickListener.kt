/*
 * Turns a tap on an episode row into a jump to that episode's pager page.
 */
package com.ex.videosdk.ui.activity

import android.view.View

import com.ex.videosdk.base.adapter.BaseQuickAdapter
import listener.OnItemClickListener2

class EpisodeClickListener(private val activity: VideoDetailListNewActivity) : OnItemClickListener2 {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        activity.apply {
            // The tapped position indexes videoNoAdvList, so that list must stay aligned with the
            // adapter's rows.
            selectEpisodeNo(mViewModel.videoNoAdvList[position].viewPagerPosition)
        }
    }
}
