/*
 * Asks the livestream service for an anchor's next replay video and shows a long toast only when
 * the response code is 1.
 */
package com.mitano.m2m.activity.livestream.viewmodel

import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.utils.ToastUtils

suspend fun LivestreamRoomVM.getReplayVideoTask(anchorId: String) {
    val res = ApiServiceManager.getSharedInstance().livestreamService.getVideoNextReplay(anchorId).convertOf()
    if (res != null) {
        if (res.code==1)
            ToastUtils.showLongToast("录制结束")
        "stopRecording: $res"
    }
}
