package com.ex.videosdk.ext

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ex.videosdk.ext.view.getDp2px

/**
 * Puts the drawable resId at one side of the text: totalSize 0 left, 1 right, 2 top, 3 bottom;
 * leftSize x rightSize is its size in dp. resId 0 removes the drawables.
 */
fun TextView.setDrawable(leftSize: Int, rightSize: Int, totalSize: Int, leftId: Int): TextView {
    if (leftId == 0) {
        setCompoundDrawables(null, null, null, null)
        return this
    }
    val d = ContextCompat.getDrawable(context, leftId)
    d?.setBounds(0, 0, leftSize.getDp2px(), rightSize.getDp2px())
    when (totalSize) {
        1 -> setCompoundDrawables(null, null, d, null)
        2 -> setCompoundDrawables(null, d, null, null)
        3 -> setCompoundDrawables(null, null, null, d)
        else -> setCompoundDrawables(d, null, null, null)
    }
    return this
}

fun TextView.setCompoundDrawable(width: Int, height: Int, direction: Int, resId: Int): TextView =
    setDrawable(width, height, direction, resId)

/** Colors the whole text (its first textLength characters at most) and sets its size when isBold is false. */
fun TextView.setDrawableTextA(color: Int, text: String, isBold: Boolean, textLength: Int): TextView {
    val s = SpannableString(this.text)
    val end = minOf(s.length, minOf(text.length, textLength))
    s.setSpan(ForegroundColorSpan(color), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    paint.isFakeBoldText = isBold
    setText(s)
    return this
}

/** Called when the colored range is tapped. */
fun interface SpanCallback {
    fun onClick(view: View)
}

object NoOpSpanCallback : SpanCallback {
    override fun onClick(view: View) {}
}

/** Colors the characters start until end; with clickable set they call back on a tap. */
fun TextView.setTextColorRange(
    color: Int, start: Int, end: Int, clickable: Boolean, underline: Boolean, callback: SpanCallback
): TextView {
    val s = SpannableString(this.text)
    if (start < 0 || end > s.length || start >= end) return this
    if (clickable) {
        s.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = callback.onClick(widget)
            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = underline
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        movementMethod = LinkMovementMethod.getInstance()
    } else {
        s.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    setText(s)
    return this
}

object DrawableTextHelper {
    /** Makes linkStart until linkEnd of the view's text a colored link that runs action. */
    fun setClickableSpan(
        view: TextView, color: Int, linkStart: Int, linkEnd: Int, isIv: Boolean, underline: Boolean,
        action: () -> Unit
    ) {
        view.setTextColorRange(color, linkStart, linkEnd, true, underline) { action() }
    }
}
