/*
 * Status bar helpers for an Activity: icon appearance, height lookup, and drawing content under a
 * transparent bar.
 */
package com.ex.videosdk.ext

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.core.view.WindowCompat
import com.ex.videosdk.ext.view.statusBarHeights

/** Dark status bar icons when light is true. */
fun statusBarLight(activity: Activity, light: Boolean) {
    WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = light
}

/**
 * Without this JVM name, the extension and the top-level function above would both compile to
 * statusBarLight(Activity, boolean) and clash.
 */
@JvmName("statusBarLightOf")
fun Activity.statusBarLight(light: Boolean) {
    statusBarLight(this, light)
}

fun getStatusBarHeight(activity: Activity): Int = statusBarHeights(activity)

/** Draws the content under a transparent status bar. */
fun setImmersiveModeWithStatusBar(activity: Activity) {
    // The flag is needed for statusBarColor to take effect.
    activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    activity.window.statusBarColor = Color.TRANSPARENT
    // ORing keeps flags already set; LAYOUT_FULLSCREEN lets content extend under the bar.
    activity.window.decorView.systemUiVisibility =
        activity.window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
}
