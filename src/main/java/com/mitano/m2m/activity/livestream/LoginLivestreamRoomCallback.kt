/*
 * Turns the live-room login result into a coroutine result: error code 0 resumes the continuation
 * with true, and any other code resumes it with false.
 */
package com.mitano.m2m.activity.livestream

import com.mitano.m2m.activity.livestream.ext.log
import im.zego.zegoexpress.callback.IZegoRoomLoginCallback
import kotlinx.coroutines.CancellableContinuation
import org.json.JSONObject
import kotlin.coroutines.resume

internal class LoginLivestreamRoomCallback(
    private val roomId: String,
    private val activity: LivestreamRoomActivity,
    private val continuation: CancellableContinuation<Boolean>
) : IZegoRoomLoginCallback {
    override fun onRoomLoginResult(errorCode: Int, extendedData: JSONObject?) {
        log("登录直播间：$roomId-->$errorCode", activity.TAG)
        if (errorCode == 0) {
            // The isActive check skips a continuation that was already cancelled or resumed, so a
            // late callback does nothing.
            if (continuation.isActive)
                continuation.resume(true)
        } else {
            if (continuation.isActive)
                continuation.resume(false)
        }
    }
}
