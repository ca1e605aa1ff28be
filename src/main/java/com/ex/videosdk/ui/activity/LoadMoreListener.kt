/*
 * Pager load-more callback that asks the view model for the next page of the current video's
 * detail list.
 */
package com.ex.videosdk.ui.activity

import com.ex.videosdk.base.adapter.viewpage2.SmartAdapter
import pager.OnLoadMoreListener

class LoadMoreListener(
	val activity: VideoDetailListActivity
) : OnLoadMoreListener {
	override fun onLoadMore(adapter: SmartAdapter) {
		activity.mViewModel.getVideoDetailList(false, activity.videoDetailBean.video_id)
	}
}
