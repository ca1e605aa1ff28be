/*
 * Reloads the recommendation list by calling getRecommendList(true) on the fragment's view model.
 */
package com.ex.videosdk.ui.fragment

class RefreshRecommendAction(private val fragment: RecommendNewFragment) : () -> Unit {
    override fun invoke() {
        fragment.mViewModel.getRecommendList(true)
    }
}
