/*
 * Creates a fresh player, starts the XP2P service for the device, then passes the secret pair and
 * xp2pInfo; on success it hands off to keepPlayerPlay, on a parameter error it shows a toast and
 * stops, and on a start failure it stops the service and retries through startPlayer after one
 * second.
 */
package com.mitano.m2m.activity.monitor

import com.mitano.m2m.utils.ToastUtils
import com.tencent.xnet.XP2P
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tv.danmaku.ijk.media.player.IjkMediaPlayer

suspend fun MonitorPreviewVideoActivity.startPlayerCoroutine(scope: CoroutineScope) {
    player = IjkMediaPlayer()
    val startService = XP2P.startService(
        this,
        id,
        productID,
        deviceName
    )
    if (startService == 0) {
        val setParamsForXp2pInfo = XP2P.setParamsForXp2pInfo(
            id,
            secretId,
            secretKey,
            xp2pInfo
        )
        if (setParamsForXp2pInfo != 0) {
            // The toast is posted on the main dispatcher because this suspend function may be
            // running on another thread.
            scope.launch(Dispatchers.Main) {
                ToastUtils.showLongToast( if (setParamsForXp2pInfo.toString() == "-1007") {
                    "APP SDK 版本与设备端 SDK 版本号不匹配，版本号需前两位保持一致"
                } else {
                    "连接错误码 $setParamsForXp2pInfo，通道断开"
                })
            }
            return
        } else {
            keepPlayerPlay(id)
        }
    } else {
        // Service failed to start: stop it and retry after a short pause
        XP2P.stopService(id)
        delay(1000)
        startPlayer()
    }
}
