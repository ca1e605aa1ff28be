package com.ex.videosdk.ui.fragment

import androidx.viewpager2.widget.ViewPager2
import app.context.EventHub
import com.ex.videosdk.bean.VideoDetailBean

/**
 * ViewPager2.addOnPageChangeCallback 的回调。
 * ViewPager2.OnPageChangeCallback 匿名对象。
 */
internal class RecommendPageChangeCallback(
    private val recommendFragment: RecommendFragment,
) : ViewPager2.OnPageChangeCallback() {
    /**
     * Publishes the item at the selected page as the current recommended video. Each item must be
     * a VideoDetailBean, or the cast throws.
     */
    override fun onPageSelected(position: Int) {
        val selectRecommendVideoDetail = EventHub.getInstance().selectRecommendVideoDetail
        val adapter = recommendFragment.mAdapter
        // smartInfo 未初始化时抛出异常
        adapter.smartInfo
        selectRecommendVideoDetail.setValue(adapter.items[position] as VideoDetailBean)
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
