/*
 * Forwards the pager adapter's load-more request to the fragment's view model as
 * getRecommendList(false), ignoring which adapter asked.
 */
package com.ex.videosdk.ui.fragment

import com.ex.videosdk.base.adapter.viewpage2.SmartAdapter
import pager.OnLoadMoreListener

/**
 * 加载更多监听。
 * onLoadMoreRequested → mViewModel.getRecommendList(false)。
 */
internal class RecommendLoadListener(
    private val recommendFragment: RecommendFragment,
) : OnLoadMoreListener {
    override fun onLoadMore(adapter: SmartAdapter) {
        recommendFragment.mViewModel.getRecommendList(false)
    }
}
