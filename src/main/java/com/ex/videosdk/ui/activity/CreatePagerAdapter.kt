/*
 * Builds the ViewPager2 adapter for the video detail list. It registers one fragment type per
 * content kind, pages 15 items at a time starting from page 0, and attaches to the activity's
 * pager with an empty list.
 */
package com.ex.videosdk.ui.activity

import com.ex.videosdk.base.adapter.viewpage2.SmartAdapter
import com.ex.videosdk.base.adapter.viewpage2.SmartAdapterBuilder
import com.ex.videosdk.ui.ContentKind
import com.ex.videosdk.ui.fragment.AdvFragment
import com.ex.videosdk.ui.fragment.VideoDetailListFragment

class CreatePagerAdapter(
	private val activity: VideoDetailListActivity
) : () -> SmartAdapter {
	override fun invoke(): SmartAdapter {
		val mPagerAdapter = SmartAdapterBuilder(activity)
			.addFragment(ContentKind.VIDEO.ordinal, VideoDetailListFragment::class.java)
			.addFragment(ContentKind.ADV.ordinal, AdvFragment::class.java)
		mPagerAdapter.smartInfo.apply {
			pageSize = 15
			startPage = 0
		}
		return mPagerAdapter.attachTo(activity.viewBinding.vpVideoDetail).setData(mutableListOf())
	}
}
