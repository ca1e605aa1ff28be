/*
 * Bridges the ZIM send callback into a ProducerScope channel: each callback forwards the message
 * into the channel, and the sent callback then ends it.
 */
package com.mitano.m2m.activity.livestream

import im.zego.zim.callback.ZIMMessageSentCallback
import im.zego.zim.entity.ZIMError
import im.zego.zim.entity.ZIMMessage
import im.zego.zim.enums.ZIMErrorCode
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

class SendIMRoomMessageCallback(private val scope: ProducerScope<ZIMMessage?>) :
    ZIMMessageSentCallback {
    //已附加到待发包
    override fun onMessageAttached(message: ZIMMessage?) {
        scope.trySendBlocking(message)
    }

    //已发送
    override fun onMessageSent(message: ZIMMessage?, errorInfo: ZIMError?) {
        scope.trySendBlocking(message)
        // Success closes the channel so collection ends normally; any other code, including a null
        // error, cancels the scope with the local message id as the reason, or an empty one if the
        // message is null.
        if (errorInfo?.code == ZIMErrorCode.SUCCESS) {
            scope.channel.close()
        } else {
            scope.cancel(message?.localMessageID?.toString() ?: "", null)
        }
    }
}
