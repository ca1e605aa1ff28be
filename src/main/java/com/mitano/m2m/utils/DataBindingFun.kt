/*
 * Binding adapters let layout XML set images through GlideHelper, text colour from a colour
 * string, and bottom padding and visibility from plain values.
 */
package com.mitano.m2m.utils

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import app.glide.GlideHelper
import kotlin.jvm.JvmStatic

object DataBindingFun {

    /**
     * Data binding picks this overload or the Drawable one by the static type of the bound
     * expression, and both apply the same default options.
     */
    @BindingAdapter("srcData")
    @JvmStatic
    fun setImageView(view: ImageView, src: String) {
        GlideHelper.with(view.context)
            .load(src)
            .applyDefaultOptions()
            .into(view)
    }

    @BindingAdapter("srcData")
    @JvmStatic
    fun setImageView(view: ImageView, src: Drawable) {
        GlideHelper.with(view.context)
            .loadDrawable(src)
            .applyDefaultOptions()
            .into(view)
    }

    @BindingAdapter("android:textColor")
    @JvmStatic
    fun setColor(view: TextView, str: String) {
        // Color.parseColor throws IllegalArgumentException for an unrecognised string, so a bad
        // value fails during binding.
        view.setTextColor(Color.parseColor(str))
    }

    @BindingAdapter("android:paddingBottom")
    @JvmStatic
    fun setPaddingBottom(view: View, value: Int) {
        // Only the bottom padding changes: the value passes through BaseUtils.dp2px, while the
        // other three paddings keep their current values.
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, BaseUtils.dp2px(value))
    }

    @BindingAdapter("android:visibility")
    @JvmStatic
    fun setVisibility(view: View, value: String) {
        // Matching is case-sensitive, and unknown strings fall back to VISIBLE, so "Gone" shows
        // the view.
        view.visibility = when(value) {
            "visible" -> View.VISIBLE
            "invisible" -> View.INVISIBLE
            "gone" -> View.GONE
            else -> View.VISIBLE
        }
    }
}
