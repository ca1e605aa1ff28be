/*
 * Receives Huawei HMS push callbacks and hands each one, with its arguments unchanged, to a JPush
 * PluginHuaweiPlatformsService, so JPush handles Huawei-channel messages, tokens and send results.
 */
package com.mitano.m2m.utils.jPush

import cn.jpush.android.service.PluginHuaweiPlatformsService

import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage

class MyHWPushService : HmsMessageService() {

    /**
     * One plugin instance is created per service object and reused by every callback.
     */
    val service = PluginHuaweiPlatformsService()

    override fun onDeletedMessages() {
        service.onDeletedMessages()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        service.onMessageReceived(remoteMessage)
    }

    override fun onMessageSent(s: String) {
        service.onMessageSent(s)
    }

    override fun onNewToken(s: String) {
        service.onNewToken(s)
    }

    override fun onSendError(s: String, e: Exception) {
        service.onSendError(s, e)
    }
}
