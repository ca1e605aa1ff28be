package com.ex.videosdk.ui.fragment

import callback.VideoDetailActionCallback
import com.ex.videosdk.bean.VideoDetailBean
import helper.ActionRouter

class VideoDetailActionHandler(
    private val fragment: VideoDetailFragment
) : VideoDetailActionCallback {

    override fun onRateClick() {
        fragment.mViewModel.videoDetailRateClick.value = ""
    }

    override fun onViewAllClick(videoInfo: VideoDetailBean) {
        fragment.mViewModel.videoDetailViewAllClick.value = ""
    }

    override fun onFollowClick(videoInfo: VideoDetailBean) {
        fragment.mViewModel.setVideoSetFavorites(videoInfo.video_id.toString(), videoInfo.episode_no, "1")
    }

    /**
     * Decides by the fragment's own detail, not by videoInfo. A favourited video asks for
     * confirmation first. Otherwise action "2" is sent with no episode number.
     */
    override fun onFavoriteToggle(videoInfo: VideoDetailBean) {
        val videoDetail = fragment.videoDetail
        if (videoDetail?.is_favorites == 1) {
            fragment.dialogFollowCancel.show()
        } else {
            fragment.mViewModel.setVideoSetFavorites(videoInfo.video_id.toString(), "", "2")
        }
    }

    override fun onSharePrompt() {
        ActionRouter.route(fragment)
    }

    override fun onUnlockClick() {
        fragment.showAdvMask(128)
    }

    override fun onAdvMaskClick() {
        fragment.showAdvMask(256)
    }
}
