/*
 * Reacts to page changes in the recommendation ViewPager2. It publishes the selected video to
 * shared app state, moves playback from the previous page to the new one, loads more items near
 * the end of the list and requests a play record for recommended-material items. The fragment's
 * currentPlayingPosition is the shared state here, so it is read before it is overwritten.
 */
package com.ex.videosdk.ui.fragment

import androidx.viewpager2.widget.ViewPager2
import app.context.EventHub
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.ui.HomeTab

class RecommendPageChangeListener(private val fragment: RecommendNewFragment) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        val videoDetail = fragment.mAdapter.videoDetailList[position]
        EventHub.appState().selectRecommendVideoDetail.value = videoDetail
        // A negative currentPlayingPosition skips the pause step.
        if (fragment.currentPlayingPosition >= 0) {
            fragment.getVideoRecommFragment(fragment.currentPlayingPosition)?.pauseVideo()
        }
        if (EventHub.appState().homeCurrentFragment == HomeTab.Recommend) {
            fragment.getVideoRecommFragment(position)?.resumeVideo()
        }
        fragment.currentPlayingPosition = position
        // With 10 items, selecting index 8 (the second to last) loads more with false, unlike the
        // refresh action, which passes true.
        if (position == fragment.mAdapter.videoDetailList.size - 2) {
            fragment.mViewModel.getRecommendList(false)
        }

        val recommendMaterialId = fragment.mAdapter.videoDetailList[fragment.currentPlayingPosition].recommend_material_id
        if (recommendMaterialId != null && recommendMaterialId > 0){
            fragment.mViewModel.getVideoPlayRecord(videoDetail.video_id.toString(), videoDetail.episode_no, videoDetail.recommend_material_id)
        }
    }
}
