/*
 * Turns the ZIM room-entered callback into the Boolean result of a suspended coroutine. It logs
 * the room id and result, then resumes with true on success and false for any other error code.
 */
package com.mitano.m2m.activity.livestream

import com.mitano.m2m.activity.livestream.ext.log

import im.zego.zim.callback.ZIMRoomEnteredCallback
import im.zego.zim.entity.ZIMError
import im.zego.zim.entity.ZIMRoomFullInfo
import im.zego.zim.enums.ZIMErrorCode

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

class LoginRoomEnteredCallback(
    private val roomId: String,
    private val activity: LivestreamRoomActivity,
    private val continuation: CancellableContinuation<Boolean>
) : ZIMRoomEnteredCallback {
    override fun onRoomEntered(info: ZIMRoomFullInfo, e: ZIMError) {
        "登录IM房间：${roomId}-->${e.code}-->${e.message}".log(activity.TAG)
        if (e.code == ZIMErrorCode.SUCCESS) {
            // The isActive check skips a continuation that was cancelled or already resumed,
            // because resuming one a second time throws.
            if (continuation.isActive) {
                continuation.resume(true)
            }
        } else {
            if (continuation.isActive) {
                continuation.resume(false)
            }
        }
    }
}
