/*
 * On connect timeout, cancels the job, stops the media player and shows a message, then opens the
 * main screen two seconds later.
 */
package com.mitano.m2m.activity.monitor

import android.os.Handler
import android.os.Looper
import com.mitano.m2m.activity.MainActivity

/**
 * 连接超时处理
 */
internal fun MonitorCallingActivity.onConnectTimeout() {
    job?.cancel()
    mediaPlayer.stop()
    binding.tvCallFailed.text = "连接超时"
    Handler(Looper.getMainLooper()).postDelayed({
        MainActivity.startAction()
    }, 2000L)

}
