/*
 * Centres a caller-supplied view inside BasePopupView's full-window overlay. BasePopupView calls
 * addInnerContent before the first show.
 */
package com.ex.videosdk.veiw.xpop

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import com.ex.videosdk.veiw.xpop.core.BasePopupView

/** A popup showing contentView in the middle of the window. */
@SuppressLint("ViewConstructor")
class CenterPopupViewEx(context: Context, private val contentView: View) : BasePopupView(context) {

    override fun addInnerContent() {
        // Clickable content consumes taps, so only taps outside it reach the overlay's
        // dismiss-on-touch-outside listener.
        contentView.isClickable = true
        (contentView.parent as? android.view.ViewGroup)?.removeView(contentView)
        addView(contentView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }
}
