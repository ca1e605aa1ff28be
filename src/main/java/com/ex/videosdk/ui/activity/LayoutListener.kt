/*
 * One-shot global layout listener that moves the search screen's header below the status bar by
 * setting its top margin.
 */
package com.ex.videosdk.ui.activity

import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.ex.videosdk.ext.view.getDp2px
import com.ex.videosdk.ext.view.statusBarHeights

class LayoutListener(val activity: VideoSearchActivity) :
	ViewTreeObserver.OnGlobalLayoutListener {
	override fun onGlobalLayout() {
		val viewTreeObserver = activity.viewBinding.tvHead.viewTreeObserver
		// Removing itself first makes the margin apply only on the first layout pass, not on every
		// later one.
		viewTreeObserver.removeOnGlobalLayoutListener(this)
		val layoutParams =
			activity.viewBinding.tvHead.layoutParams as ViewGroup.MarginLayoutParams
		val statusBarHeight = statusBarHeights(activity)
		// Top margin is the status bar height plus 5 dp in pixels; the other margins are set to
		// zero.
		layoutParams.setMargins(0, statusBarHeight + 5.getDp2px(), 0, 0)
		activity.viewBinding.tvHead.layoutParams = layoutParams
	}
}
