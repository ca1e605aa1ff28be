/*
 * Queries the device for its playback progress and, when the reply is non-empty, parses it as JSON
 * and stores its progress in currentProgress.
 */
package com.mitano.m2m.activity.monitor.playback.segment

import android.util.Log
import com.alibaba.fastjson.JSON
import com.mitano.m2m.activity.monitor.utils.Command
import com.mitano.m2m.net.data.CommandResp
import com.mitano.m2m.utils.BaseUtils

internal suspend fun LocalStorageFragment.syncPlaybackProgress() {
    val result = sendCmd(id, Command.getPlaybackProgress(0))
    Log.d(TAG, "onStopTrackingTouch: $result")
    // On an empty reply currentProgress keeps its old value.
    if (BaseUtils.notEmpty(result)) {
        val data = JSON.parseObject(result, CommandResp::class.java)
        Log.d(TAG, "initView: $data")
        currentProgress = data.progress
    }
}
