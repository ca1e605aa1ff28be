/*
 * Thin wrappers that resolve color and drawable resource ids against this Context through
 * ContextCompat, returning the color int or a nullable Drawable.
 */
package com.mitano.m2m.utils.ext

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * Desc: context  扩展
 */


fun Context.color(@ColorRes colorRes: Int): Int {
    return ContextCompat.getColor(this, colorRes)
}

fun Context.drawable(@DrawableRes drawableRes: Int): Drawable? {
    return ContextCompat.getDrawable(this, drawableRes)
}
