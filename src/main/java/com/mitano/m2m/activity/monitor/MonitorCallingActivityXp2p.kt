/*
 * Handles XP2P callbacks for the activity. Reconnecting shows the reconnecting state and clears
 * connected, connected sets it, and an event notification fetches a new HTTP-FLV URL and resets
 * the player.
 */
package com.mitano.m2m.activity.monitor

import android.util.Log
import com.mitano.m2m.GlobalApplication
import com.mitano.m2m.activity.monitor.viewModel.MonitorPreviewVideoVM
import com.tencent.xnet.XP2P

/**
 *重连
 */
fun MonitorCallingActivity.onXp2pReconnecting() {
    viewModel.state.value = MonitorPreviewVideoVM.VideoPreViewState.Reconnecting
    binding.tvFailed.text = "开始尝试重连..."
    connected = false
}

/**
 * 连接
 */
fun MonitorCallingActivity.onXp2pConnected() {
    connected = true
}

/**
 * 通知
 */
fun MonitorCallingActivity.onXp2pEventNotify(id: String) {
    // Only the activity registered as the application's monitor activity reacts, and a null URL
    // leaves the player as it is.
    if (GlobalApplication.getInstance().monitorActivity == this) {
        var url = XP2P.delegateHttpFlv(id)
        if (url != null) {
            Log.d(TAG, "xp2pEventNotify: $url")
            urlPrefix = url
            resetPlayer()
        }
    }
}
