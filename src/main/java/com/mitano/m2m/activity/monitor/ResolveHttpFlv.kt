package com.mitano.m2m.activity.monitor

import com.mitano.m2m.GlobalApplication
import com.tencent.xnet.XP2P

fun MonitorPreviewVideoActivity.resolveHttpFlv(id: String) {
    // Only refresh the player while this activity is the current one
    if (GlobalApplication.getInstance().currentActivity == this) {
        val url = id.let { XP2P.delegateHttpFlv(it) }
        // On null the prefix and player are left unchanged.
        if (url!=null) {
            urlPrefix = url
            resetPlayer()
        }
    }
}
