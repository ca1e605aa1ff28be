/*
 * Places every item row by row, starting at the top-left padding and wrapping to a new line when
 * the next item would pass the right padding. Each line is as tall as its tallest item. Scrolling
 * is off in both directions, and each pass lays out all items.
 */
package com.ex.videosdk.base.adapter.viewpage2.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Lays the items out left to right and starts a new line when one does not fit (history chips). */
class AutoLineFeedLayoutManager(context: Context) : LinearLayoutManager(context) {

    override fun generateDefaultLayoutParams() =
        RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)

    override fun canScrollHorizontally() = false

    override fun canScrollVertically() = false

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        var x = paddingLeft
        var y = paddingTop
        var lineHeight = 0
        val right = width - paddingRight
        for (i in 0 until state.itemCount) {
            val view = recycler.getViewForPosition(i)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val w = getDecoratedMeasuredWidth(view)
            val h = getDecoratedMeasuredHeight(view)
            // The x > paddingLeft test keeps an item wider than the line on a line of its own.
            // With 300 px of room, widths 120, 120 and 100 put the third at x 240; since 340 >
            // 300, it starts the next line.
            if (x + w > right && x > paddingLeft) {
                x = paddingLeft
                y += lineHeight
                lineHeight = 0
            }
            layoutDecorated(view, x, y, x + w, y + h)
            x += w
            lineHeight = maxOf(lineHeight, h)
        }
    }
}
