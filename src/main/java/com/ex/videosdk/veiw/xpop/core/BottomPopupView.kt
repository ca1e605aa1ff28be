/*
 * Anchors a clickable container to the bottom of the full-window overlay and inflates the
 * subclass's layout into it on first show. destroy clears only that container and resets
 * contentAdded, so the next show refills it.
 */
package com.ex.videosdk.veiw.xpop.core

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout

/** A popup whose content sits at the bottom of the window. */
open class BottomPopupView(context: Context) : BasePopupView(context) {

    val bottomPopupContainer: FrameLayout = FrameLayout(context).apply {
        isClickable = true
    }

    init {
        addView(bottomPopupContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
    }

    override fun addInnerContent() {
        // A layout id of 0, the default, inflates nothing.
        if (getImplLayoutId() > 0) {
            LayoutInflater.from(context).inflate(getImplLayoutId(), bottomPopupContainer, true)
        }
    }

    override fun destroy() {
        bottomPopupContainer.removeAllViews()
        contentAdded = false
        onDestroy()
    }
}
