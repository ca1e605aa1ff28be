/*
 * Handles the device-info response for the calling screen. When data is present, it stores the
 * record on the activity, overlays the launch values, and derives the P2P credentials and
 * connection id. It then starts the player only when isOnline is 1. Any other state, or a missing
 * result, marks the preview Failed and shows a reason.
 */
package com.mitano.m2m.activity.monitor

import com.mitano.m2m.activity.monitor.viewModel.MonitorPreviewVideoVM
import com.mitano.m2m.net.data.HttpResult
import com.mitano.m2m.net.data.MonitorP2pInfo
import com.tencent.iot.video.link.util.audio.AudioRecordUtil

/**
 * 监听者 ,连接和存储 设备详细信息
 */
internal class MonitorCallingActivityDeviceInfoCallback(val activity: MonitorCallingActivity):
    ((HttpResult<MonitorP2pInfo>?) -> Unit){
    override fun invoke(result: HttpResult<MonitorP2pInfo>?) {
        val data = result?.data
        if (data != null) {
            activity.deviceInfo = data
            // These launch values overwrite whatever the server returned for the same fields.
            activity.deviceInfo.monitorNickname = activity.monitorNickname
            activity.deviceInfo.url = activity.url
            activity.deviceInfo.deviceType = activity.deviceType
            activity.deviceInfo.deviceName = activity.deviceName
            activity.secretId = data.secretId ?: ""
            activity.secretKey = data.secretKey ?: ""
            activity.xp2pInfo = data.p2pInfo ?: ""
            activity.productID = data.productId ?: ""
            // With productId P1 and deviceName D, the id becomes xinXunP1/D. It must be set before
            // AudioRecordUtil below, which takes it.
            activity.id = "xinXun" + activity.productID + "/" + activity.deviceName
            activity.deviceInfo.id = activity.id
            activity.audioRecordUtil = AudioRecordUtil(activity, activity.id, 16000)
            // Voice counts as closed only when a volume observer exists and reports zero.
            activity.viewModel.isCloseVoice.value =
                activity.volumeChangeObserver != null && activity.volumeChangeObserver?.volume == 0
            when (data.isOnline) {
                1 -> {
                    activity.startPlayer()
                }
                else -> {
                    activity.viewModel.state.value = MonitorPreviewVideoVM.VideoPreViewState.Failed
                    activity.binding.tvFailed.text = data.isOnlineString()
                }
            }
        } else {
            activity.viewModel.state.value = MonitorPreviewVideoVM.VideoPreViewState.Failed
            activity.binding.tvFailed.text = result?.msg ?: "服务器错误，请联系客服反馈！"
        }
    }

}
