/*
 * Extension helpers for livestream views: appending text under one span, checking whether a user
 * is a livestream's anchor, and turning a nullable flag into a view visibility.
 */
package com.mitano.m2m.activity.livestream.ext

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View

import com.mitano.m2m.net.data.livestream.Livestream

fun SpannableStringBuilder.append(
    text: String,
    span: Any
): SpannableStringBuilder {
    // With exclusive-exclusive flags, text inserted later at either edge of this run is not
    // covered by the span.
    return this.append(text, span, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/**
 * A null userId always gives false, so a null user never matches a null livestream or a null
 * anchorId.
 */
fun Livestream?.isMy(userId: String?): Boolean {
    if (userId == null) {
        return false;
    }
    return this?.anchorId == userId
}

fun String?.log(tag: String?) {

}

@JvmName("logMessage")
fun log(msg: String?, tag: String?) = msg.log(tag)

fun Boolean?.toVisible(): Int {
    if(this == true) {
        return View.VISIBLE;
    }
    // Both false and null end here, so the view is hidden and takes no layout space.
    return View.GONE;
}
