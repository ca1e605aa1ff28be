/*
 * Action that asks the view model to load the recommend list, passing true.
 */
package com.ex.videosdk.ui.activity

class RecommendLoader(private val activity: VideoDetailListNewActivity) : () -> Unit {
    override fun invoke() {
        activity.mViewModel.getRecommendList(true)
    }

}
