package com.ex.videosdk.ui.activity

import androidx.viewpager2.widget.ViewPager2
import com.ex.videosdk.bean.VideoDetailBean
import app.context.EventHub

class PageChangeCallback(
	private val activity: VideoDetailListActivity
) : ViewPager2.OnPageChangeCallback() {
	override fun onPageSelected(position: Int) {
		// Publishes the selected item. The cast throws unless every selected item is a
		// VideoDetailBean.
		EventHub.appEvents().currentVideoDetailInfo.value = activity.mAdapter.items[position] as VideoDetailBean
	}
}
