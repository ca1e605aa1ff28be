package com.ex.videosdk.veiw.xpop.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.view.ViewGroup
import android.widget.FrameLayout

/** What XPopup.Builder sets on a popup. */
class PopupInfo {
    var isDestroyOnDismiss = false
    var isDismissOnTouchOutside = true
    var hasShadowBg = true
}

/**
 * A popup drawn over the whole window of its activity: show() adds it to the window, dismiss()
 * removes it (and destroys it when so configured). Its content is added once, on the first show.
 */
open class BasePopupView(context: Context) : FrameLayout(context) {

    var popupInfo = PopupInfo()

    var isShow = false
        private set

    val isDismiss: Boolean
        get() = !isShow

    protected var contentAdded = false

    init {
        // A tap on the area around the content.
        setOnClickListener { if (popupInfo.isDismissOnTouchOutside) dismiss() }
    }

    protected open fun getImplLayoutId(): Int = 0

    /** Adds the popup's content; called once, before the first show. */
    protected open fun addInnerContent() {}

    open fun show(): BasePopupView {
        if (isShow) return this
        val activity = activityOf(context) ?: return this
        if (!contentAdded) {
            contentAdded = true
            addInnerContent()
        }
        setBackgroundColor(if (popupInfo.hasShadowBg) Color.parseColor("#80000000") else Color.TRANSPARENT)
        if (parent == null) {
            (activity.window.decorView as ViewGroup).addView(
                this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            )
        }
        isShow = true
        return this
    }

    open fun dismiss() {
        if (!isShow) return
        isShow = false
        (parent as? ViewGroup)?.removeView(this)
        if (popupInfo.isDestroyOnDismiss) destroy()
    }

    open fun destroy() {
        removeAllViews()
        contentAdded = false
        onDestroy()
    }

    protected open fun onDestroy() {}

    private fun activityOf(c: Context?): Activity? = when (c) {
        is Activity -> c
        is ContextWrapper -> activityOf(c.baseContext)
        else -> null
    }
}
