/*
 * Turns the live-room logout result into a coroutine result, resuming with true when the error
 * code is 0 and false otherwise.
 */
package com.mitano.m2m.activity.livestream

import com.mitano.m2m.activity.livestream.ext.log
import im.zego.zegoexpress.callback.IZegoRoomLogoutCallback
import kotlinx.coroutines.CancellableContinuation
import org.json.JSONObject
import kotlin.coroutines.resume

internal class LogoutLivestreamRoomCallback(
    private val roomId: String,
    private val activity: LivestreamRoomActivity,
    private val continuation: CancellableContinuation<Boolean>
) : IZegoRoomLogoutCallback {
    override fun onRoomLogoutResult(errorCode: Int, extendedData: JSONObject?) {
        log("登出直播间：$roomId-->$errorCode", activity.TAG)
        // extendedData is ignored, so only the error code decides the result.
        continuation.resume(errorCode == 0)
    }
}
