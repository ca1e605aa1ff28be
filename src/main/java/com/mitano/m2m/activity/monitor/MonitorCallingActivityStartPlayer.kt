/*
 * Starts a playback session for the activity by creating a fresh player, starting the XP2P service
 * and setting its connection parameters, and only then calling keepPlayerPlay.
 */
package com.mitano.m2m.activity.monitor

import android.util.Log
import com.mitano.m2m.utils.ToastUtils
import com.tencent.xnet.XP2P
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tv.danmaku.ijk.media.player.IjkMediaPlayer

/**
 * 开始播放
 */
suspend fun CoroutineScope.startPlayerSession(activity: MonitorCallingActivity) {
    activity.player = IjkMediaPlayer()
    val ret = XP2P.startService(
        activity, activity.id,
        activity.productID,
        activity.deviceName
    )
    Log.d(activity.TAG, "startPlayer: ${ret} ---${activity.id}")
    // A non-zero start result stops the service for this id, pauses one second and retries through
    // startPlayer.
    if (ret != 0) {
        XP2P.stopService(activity.id)
        delay(1000)
        activity.startPlayer()
        return
    }
    val xp2pRet =
        XP2P.setParamsForXp2pInfo(
            activity.id,
            activity.secretId,
            activity.secretKey,
            activity.xp2pInfo
        )
    Log.d(activity.TAG, "startPlayer: ${xp2pRet}")

    if (xp2pRet != 0) {
        // The toast is launched on Dispatchers.Main for the UI call. -1007 gets the SDK version
        // mismatch text, and other codes get the generic channel-closed text. The session then
        // ends with no retry.
        this.launch(Dispatchers.Main){
            ToastUtils.showLongToast(
                if (xp2pRet.toString() == "-1007") "APP SDK 版本与设备端 SDK 版本号不匹配，版本号需前两位保持一致"
                else "连接错误码 $xp2pRet，通道断开"
            )
        }
        return
    }
    activity.keepPlayerPlay(activity.id)
}
