/*
 * Turns the ZIM room-leave callback into a coroutine result, logging the outcome and resuming with
 * true only when the error code is SUCCESS.
 */
package com.mitano.m2m.activity.livestream

import com.mitano.m2m.activity.livestream.ext.log
import im.zego.zim.callback.ZIMRoomLeftCallback
import im.zego.zim.entity.ZIMError
import im.zego.zim.enums.ZIMErrorCode
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class LogoutIMRoomCallback(
    private val roomId: String,
    private val activity: LivestreamRoomActivity,
    private val continuation: CancellableContinuation<Boolean>
) : ZIMRoomLeftCallback {
    override fun onRoomLeft(roomID: String, errorInfo: ZIMError) {
        log("登出房间：$roomId-->$errorInfo", activity.TAG)
        // Skipped when the continuation is no longer active, for example after cancellation.
        if (continuation.isActive)
            continuation.resume(errorInfo.code == ZIMErrorCode.SUCCESS)
    }
}
