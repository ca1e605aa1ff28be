/*
 * Maps player clicks onto the VideoDetailFragment. Rate and view-all set empty strings on view
 * model values. Like and collect send favorites requests, and back goes through ActionRouter.
 * Payment and auto clicks open the ad mask with an operation-state flag.
 */
package com.ex.videosdk.ui.fragment

import com.ex.videosdk.bean.VideoDetailBean
import common.ActionRouter
import ui.player.ClickCallBack

class VideoDetailActionHandler(
    private val fragment: VideoDetailFragment
) : ClickCallBack {

    override fun onFastGoClick() {
        fragment.mViewModel.videoDetailRateClick.value = ""
    }

    override fun onViewAllClick(videoInfo: VideoDetailBean) {
        fragment.mViewModel.videoDetailViewAllClick.value = ""
    }

    override fun onLikeClick(videoInfo: VideoDetailBean) {
        // A like sends action "1" with the episode number.
        fragment.mViewModel.setVideoSetFavorites(videoInfo.video_id.toString(), videoInfo.episode_no, "1")
    }

    override fun onCollectClick(videoInfo: VideoDetailBean) {
        val videoDetail = fragment.videoDetail
        // The favorite state comes from the fragment's videoDetail, not from videoInfo. A
        // favorited video (1) asks for confirmation first, otherwise action "2" is sent with an
        // empty episode.
        if (videoDetail?.is_favorites == 1) {
            fragment.dialogFollowCancel.show()
        } else {
            fragment.mViewModel.setVideoSetFavorites(videoInfo.video_id.toString(), "", "2")
        }
    }

    override fun onBackClick() {
        ActionRouter.handleBack(fragment)
    }

    override fun onPaymentClick() {
        fragment.showAdvMask(VideoAdvMaskFragment.OPERATION_STATE_CLICK_PAYMENT)
    }

    override fun onAutoClick() {
        fragment.showAdvMask(VideoAdvMaskFragment.OPERATION_STATE_CLICK_PLAY_INCENTIVE_ADV)
    }
}
