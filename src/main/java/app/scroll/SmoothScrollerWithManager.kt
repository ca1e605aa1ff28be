/*
 * Drives smooth scrolling with a fixed, adapter-chosen duration.
 */
package app.scroll

import android.content.Context

import androidx.recyclerview.widget.LinearSmoothScroller

import com.ex.videosdk.base.adapter.viewpage2.layoutmanager.ScrollSpeedManger

class SmoothScrollerWithManager(
    val manger: ScrollSpeedManger,
    cxt: Context
) : LinearSmoothScroller(cxt) {
    /**
     * Ignores dx and returns the adapter's scroll time, so the deceleration lasts the same at any
     * distance.
     */
    override fun calculateTimeForDeceleration(dx: Int): Int {
        return manger.smartViewPager2Adapter.getScrollTime()
    }
}
