/*
 * Refreshes the recommend list by calling getRecommendList with true.
 */
package com.ex.videosdk.ui.fragment

class RecommendRefreshAction(
    private val fragment: RecommendFragment
) : () -> Unit {

    override fun invoke() {
        fragment.mViewModel.getRecommendList(true)
    }
}
