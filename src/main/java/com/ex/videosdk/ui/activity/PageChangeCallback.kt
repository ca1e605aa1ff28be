package com.ex.videosdk.ui.activity

import androidx.viewpager2.widget.ViewPager2
import pager.VideoDetailItem
import app.context.EventHub

class PageChangeCallback(
	private val activity: VideoDetailListActivity
) : ViewPager2.OnPageChangeCallback() {
	override fun onPageSelected(position: Int) {
		// Publishes the selected item. The cast throws unless every selected item is a
		// VideoDetailItem.
		EventHub.appEvents().currentVideoDetailInfo.value = activity.mAdapter.items[position] as VideoDetailItem
	}
}
