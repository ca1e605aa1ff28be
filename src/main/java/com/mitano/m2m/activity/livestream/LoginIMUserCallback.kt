/*
 * Turns the ZIM login callback into a coroutine result by resuming the waiting continuation with
 * whether the user ended up logged in.
 */
package com.mitano.m2m.activity.livestream

import com.mitano.m2m.activity.livestream.ext.log
import com.mitano.m2m.net.data.UserData
import com.mitano.m2m.utils.ext.safeResume
import im.zego.zim.callback.ZIMLoggedInCallback
import im.zego.zim.entity.ZIMError
import im.zego.zim.enums.ZIMErrorCode
import kotlinx.coroutines.CancellableContinuation

internal class LoginIMUserCallback(
    private val user: UserData,
    private val activity: LivestreamRoomActivity,
    private val continuation: CancellableContinuation<Boolean>
) : ZIMLoggedInCallback {
    override fun onLoggedIn(e: ZIMError) {
        log("登录IM：${user.id}-->${e.code}-->${e.message}", activity.TAG)
        // An already-logged-in code counts as success, so a repeated login still yields true.
        // Every other code yields false.
        if (setOf(ZIMErrorCode.SUCCESS, ZIMErrorCode.USER_HAS_ALREADY_LOGGED).contains(e.code))
            continuation.safeResume(true)
        else
            continuation.safeResume(false)
    }
}
