/*
 * Smooth scroller that aligns the target item's start edge with the list's start, on both axes.
 */
package com.ex.videosdk.ui.activity

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

internal class NoSnapSmoothScroller(
    context: Context
) : LinearSmoothScroller(context) {
    override fun getHorizontalSnapPreference(): Int = SNAP_TO_START

    override fun getVerticalSnapPreference(): Int = SNAP_TO_START
}
