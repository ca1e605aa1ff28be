/*
 * Asks the device for its storage card info behind a wait dialog, parses the JSON reply and hands
 * it to showSdCardResult on the main thread.
 */
package com.mitano.m2m.activity.monitor.playback.segment

import android.util.Log
import com.alibaba.fastjson.JSON
import com.mitano.m2m.activity.monitor.utils.Command
import com.mitano.m2m.net.data.MonitorSdCardData
import com.mitano.m2m.utils.BaseUtils
import com.mitano.m2m.utils.MWaitDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun LocalStorageFragment.scanSdCard(scope: CoroutineScope) {
    MWaitDialog.show("")
    val result = sendCmd(
        id,
        Command.getSdCard(0)
    )
    Log.d(TAG, "addObserver: $result")
    // On an empty reply nothing follows, so the wait dialog is closed here.
    if (BaseUtils.notEmpty(result)) {
        val data = JSON.parseObject(result, MonitorSdCardData::class.java)
        Log.d(TAG, "setVideoHistory: $data")
        // showSdCardResult touches views, so it is launched on the main dispatcher.
        scope.launch(Dispatchers.Main) {
            showSdCardResult(data)
        }
    } else {
        WaitDialog.dismiss()
    }
}
