package com.ex.videosdk.ui.activity

/**
 * Reloads the recommendation list, passing true to request a refresh.
 */
class RecommendRefreshAction(private val activity: VideoDetailListActivity) : () -> Unit {
    override fun invoke() {
        activity.mViewModel.getRecommendList(true)
    }
}
