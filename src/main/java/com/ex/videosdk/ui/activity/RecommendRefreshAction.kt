package com.ex.videosdk.ui.activity

/**
 * Retry of the episode list's error page: loads the drama's episodes again from the first page.
 */
class RecommendRefreshAction(private val activity: VideoDetailListActivity) : () -> Unit {
    override fun invoke() {
        activity.mViewModel.getVideoDetailList(true, activity.videoDetailBean.video_id)
    }
}
