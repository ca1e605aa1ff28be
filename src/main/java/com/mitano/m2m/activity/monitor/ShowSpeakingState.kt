/*
 * Gives the talk button its active look: pressed icon on top, new label, orange text.
 */
package com.mitano.m2m.activity.monitor

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.mitano.m2m.R

fun MonitorPreviewVideoActivity.showSpeakingState() {
    val drawable = ContextCompat.getDrawable(this, R.mipmap.iv_monitor_press_say)
    // setCompoundDrawables draws with the drawable's bounds, so the icon is first sized to its
    // minimum width and height.
    drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
    binding.tvSay.setCompoundDrawables(null, drawable, null, null)
    binding.tvSay.text = "对讲中"
    binding.tvSay.setTextColor(Color.parseColor("#FF8D0A"))
}
