/*
 * Reacts when the episode pager settles on a page. On a content page it syncs shared EventHub
 * state, asks for a play record if the episode is playable, pauses the previous page's video and
 * resumes the new one. On an ad page it only pauses the previous video. The activity's
 * currentPlayingPosition links the calls and changes only on content pages, so after an ad page it
 * still points at the last content page.
 */
package com.ex.videosdk.ui.activity

import androidx.viewpager2.widget.ViewPager2

import com.ex.videosdk.ext.view.gone
import com.ex.videosdk.ext.view.visibleOrGone
import app.context.EventHub

class EpisodePageChangeCallback(private val activity: VideoDetailListNewActivity) :
    ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        val item = activity.mAdapter.videoDetailList[position]
        // Ad entries skip record loading, EventHub syncing and the position update.
        if (!item.isAdv) {
            EventHub.getInstance().selectRecommendVideoDetail.value
                ?.takeIf { it.video_id == item.video_id }?.let {
                    if (activity.isFromRecommend && (item.is_lock == 0 || activity.mViewModel.checkEpisodeLocalIsUnLock(
                            item.video_id,
                            item.episode_no
                        ))
                    ) {
                        EventHub.getInstance().selectVideoDetail.value = item
                    }
                    EventHub.getInstance().selectRecommendVideoDetail.value = item
                }
            // A locked episode that is not unlocked locally gets no play-record request.
            if (item.is_lock == 0 || activity.mViewModel.checkEpisodeLocalIsUnLock(
                    item.video_id,
                    item.episode_no
                )
            ) {
                activity.mViewModel.getVideoPlayRecord(
                    item.video_id.toString(),
                    item.episode_no,
                    item.recommend_material_id
                )
            }
            // The counter stays null if it was never set; a value of 3 becomes 4.
            EventHub.getInstance().episodeNoNum.value = EventHub.getInstance().episodeNoNum.value?.plus(1)

            // This must read currentPlayingPosition before it is overwritten below, or the new
            // page would be paused instead of the old one.
            val lastPlayVideoDetailFragment =
                activity.getCurrentVideoDetailFragment(activity.currentPlayingPosition)
            lastPlayVideoDetailFragment?.pauseVideo()

            val currentPlayVideoDetailFragment = activity.getCurrentVideoDetailFragment(position)
            currentPlayVideoDetailFragment?.resumeVideo()

            activity.viewBinding.ivCover.gone()
            activity.currentPlayingPosition = position

            activity.upDataRate()
        } else {
            activity.viewBinding.ivCover.gone()
            val lastPlayVideoDetailFragment =
                activity.getCurrentVideoDetailFragment(activity.currentPlayingPosition)
            lastPlayVideoDetailFragment?.pauseVideo()
        }
        // The ad tip shows only on ad pages and the banner only on content pages.
        activity.viewBinding.tvVideoDetailAdvTip.visibleOrGone(item.isAdv)
        activity.bannerAdv?.visibleOrGone(!item.isAdv)
    }
}
