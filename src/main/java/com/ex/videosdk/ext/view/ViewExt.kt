/*
 * Extension helpers for Android views. They cover visibility toggles, a click listener that drops
 * rapid repeats, dp-to-pixel conversion, RecyclerView setup, Glide image loading, a text-change
 * callback and the status bar height. The functions are independent, except that the repeat-click
 * filter shares one file-level timestamp across every view it is attached to. A click on one view
 * can therefore block a click on another within the interval.
 */
package com.ex.videosdk.ext.view

import android.app.Activity
import android.content.res.Resources
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

fun View.visible() {
    visibility = View.VISIBLE
}

@JvmName("visibleOf")
fun visible(view: View) {
    view.visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.visibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * This timestamp is shared by all clickNoRepeat listeners. Zero means no click has been accepted
 * yet, so the first click always passes.
 */
private var lastClickTime = 0L

/** A click within interval ms of the last accepted one is dropped. */
fun View.clickNoRepeat(interval: Long = 500, action: (view: View) -> Unit) {
    setOnClickListener {
        val now = System.currentTimeMillis()
        // With interval 500, a click at 1000 is accepted. A click at 1300 is dropped (300 < 500)
        // without moving the timestamp, so a click at 1500 passes.
        if (lastClickTime != 0L && now - lastClickTime < interval) return@setOnClickListener
        lastClickTime = now
        action(it)
    }
}

/**
 * Adding 0.5 before truncation rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 +
 * 0.5, so 28. The density comes from the system resources, not from a view's context.
 */
fun Int.getDp2px(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

@JvmName("dp2pxOf")
fun getDp2px(dp: Int): Int = dp.getDp2px()

val Int.dp2px: Int
    @JvmName("dp2pxValue") get() = getDp2px()

fun TextView.setTextEx(text: CharSequence?): TextView {
    setText(text)
    return this
}

/**
 * Sets the layout manager and adapter; a divider is added when itemDecoration is true, and isScroll
 * false leaves the scrolling to the parent.
 */
fun RecyclerView.init(
    layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context),
    rvAdapter: RecyclerView.Adapter<*>,
    itemDecoration: Boolean = false,
    isScroll: Boolean = true,
): RecyclerView {
    this.layoutManager = layoutManager
    isNestedScrollingEnabled = isScroll
    this.adapter = rvAdapter
    if (itemDecoration) addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
    return this
}

/** Loads the image; a width > 0 scales it to that width (the page width of a full-screen cover). */
fun ImageView.load(url: String?, width: Int = 0) {
    val request = Glide.with(this).load(url)
    (if (width > 0) request.override(width, com.bumptech.glide.request.target.Target.SIZE_ORIGINAL) else request).into(this)
}

fun ImageView.loads(url: String?) {
    Glide.with(this).load(url).centerCrop().into(this)
}

fun EditText.afterTextChange(action: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // A null Editable is delivered as an empty string.
            action(s?.toString() ?: "")
        }
    })
}

fun statusBarHeights(activity: Activity): Int {
    // The height is looked up by resource name in the framework package. getIdentifier returns 0
    // when the name is not found, and the function then returns 0.
    val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
}
