/*
 * Receives JPush broadcasts and acts mainly on arriving notifications. Their extras are parsed
 * from JSON into JPushData. If kjPushType is "9" and the app's process is in the foreground, the
 * data is broadcast in-app as MonitorCallAction; otherwise existing notifications are cleared and
 * a local notification is posted. If kjPushType is "10", the data is broadcast as
 * MonitorHungUpAction. Tag, alias, mobile-number and check-tag results go to the
 * TagAliasOperatorHelper singleton before the base class handles them. Most other callbacks do
 * nothing with their input.
 */
package com.mitano.m2m.utils.jPush

import pushhelper.TagAliasOperatorHelper

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.util.Log

import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver

import com.alibaba.fastjson.JSON
import com.mitano.m2m.GlobalApplication
import com.mitano.m2m.activity.monitor.utils.MonitorBroadcast
import com.mitano.m2m.net.data.JPushData
import com.mitano.m2m.utils.BaseUtils
import com.mitano.m2m.utils.NotificationUtils

/**
 * 自定义接收器
 */
class PushMessageReceiver : JPushMessageReceiver() {

    companion object {
        /**
         * Log tag used when notification handling throws.
         */
        private const val TAG = "JPushMessage"
    }

    /**
     * Takes a partial wake lock that keeps the CPU awake for at most 1000 * 60 * 10 = 600,000 ms.
     * The lock object is not stored, so the timeout is what releases it.
     */
    private fun acquireWakeLock(context: Context) {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        val wakeLock = powerManager.newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK, "MyService:MyTag"
        )
        // 获取 WakeLock 对象
        wakeLock.acquire(1000 * 60 * 10L /*10 minutes*/)
    }

    /**
     * Returns true only when some running process has this package's name and foreground
     * importance. A null process list from ActivityManager counts as not foreground.
     */
    fun isAppRunningForeground(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val appProcesses = activityManager.runningAppProcesses ?: return false

        for (appProcess in appProcesses) {
            if (appProcess.processName == context.packageName &&
                appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            ) {
                return true
            }
        }
        return false
    }

    override fun onRegister(context: Context, registrationId: String) {

    }

    override fun onConnected(context: Context, isConnected: Boolean) {
        "[onConnected] $isConnected"
    }

    /**
     * Each operator-result callback lets TagAliasOperatorHelper handle the result first, then
     * calls the base implementation.
     */
    override fun onAliasOperatorResult(context: Context, jPushMessage: JPushMessage) {
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context, jPushMessage)
        super.onAliasOperatorResult(context, jPushMessage)
    }

    override fun onMobileNumberOperatorResult(context: Context, jPushMessage: JPushMessage) {
        TagAliasOperatorHelper.getInstance().onMobileNumberOperatorResult(context, jPushMessage)
        super.onMobileNumberOperatorResult(context, jPushMessage)
    }

    override fun onTagOperatorResult(context: Context, jPushMessage: JPushMessage) {
        TagAliasOperatorHelper.getInstance().onTagOperatorResult(context, jPushMessage)
        super.onTagOperatorResult(context, jPushMessage)
    }

    override fun onCheckTagOperatorResult(context: Context, jPushMessage: JPushMessage) {
        TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context, jPushMessage)
        super.onCheckTagOperatorResult(context, jPushMessage)
    }

    /**
     * 接收自定义消息
     */
    override fun onMessage(context: Context, customMessage: CustomMessage) {
        "[onMessage] $customMessage"
    }

    /**
     * 收到通知时会调用该接口
     */
    override fun onNotifyMessageArrived(context: Context, message: NotificationMessage) {
        // Exceptions from parsing or dispatch are caught and logged, so malformed extras do not
        // escape the receiver callback.
        try {
            val data = message.notificationExtras
            // notificationExtras holds the push's extra fields as a JSON string; nothing happens
            // when BaseUtils.notEmpty rejects it.
            if (BaseUtils.notEmpty(data)) {
                val commonData = JSON.parseObject(data, JPushData::class.java)
                // kjPushType is compared as a string; any value other than "9" or "10" is ignored.
                if (commonData.kjPushType == "9") {
                    // Foreground state is checked through the application instance rather than the
                    // callback's context.
                    if (isAppRunningForeground(GlobalApplication.getInstance())) {
                        // app 前台运行
                        MonitorBroadcast.instance.sendBroadcast(
                            "MonitorCallAction", commonData
                        )
                    } else {
                        // 取消所有通知，再发送新通知
                        Handler(Looper.getMainLooper()).postDelayed({
                            // Both posts run on the main thread: the clear at 1000 ms and the send
                            // at 1500 ms. The clear therefore always runs 500 ms before the new
                            // notification is posted.
                            NotificationUtils.instance.cancelAll()
                        }, 1000L)
                        Handler(Looper.getMainLooper()).postDelayed({
                            // Passes NotificationUtils' remote views and kjPushName to sendMsg.
                            NotificationUtils.instance
                                .sendMsg(NotificationUtils.instance.getRemoteViews(), commonData.kjPushName)
                        }, 1500L)
                    }
                } else if (commonData.kjPushType == "10") {
                    // Type "10" is broadcast whether the app is in the foreground or not.
                    MonitorBroadcast.instance.sendBroadcast(
                        "MonitorHungUpAction", commonData
                    )
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "onNotifyMessageArrived: $e", e)
        }
    }

    /**
     * 通知点击事件
     */
    override fun onNotifyMessageOpened(context: Context, message: NotificationMessage) {
        "[onNotifyMessageOpened] $message"
    }

    override fun onMultiActionClicked(context: Context, intent: Intent) {
        // Reads the action extra that JPush attaches to a clicked notification button. The !!
        // throws if the intent carries no extras bundle.
        val nActionExtra = intent.extras!!.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA")

        if (nActionExtra == null) {
            return
        }
        // Each known button value reaches an empty branch, so no click triggers any action.
        when (nActionExtra) {
            "my_extra1" -> {
                // 用户点击通知栏按钮一
            }
            "my_extra2" -> {
                // 用户点击通知栏按钮二
            }
            "my_extra3" -> {
                // 用户点击通知栏按钮三
            }
            else -> {}
        }
    }


    /**
     * 通知被清除事件
     */
    override fun onNotifyMessageDismiss(context: Context, message: NotificationMessage) {
        "[onNotifyMessageDismiss] $message"
    }

    /**
     * Push 开关设置结果回调
     */
    override fun onNotificationSettingsCheck(context: Context, isOn: Boolean, source: Int) {
        // The base class handles the settings result first.
        super.onNotificationSettingsCheck(context, isOn, source)
        "[onNotificationSettingsCheck] isOn:$isOn,source:$source"
    }

    /**
     * 命令执行结果回调
     */
    override fun onCommandResult(context: Context, cmdMessage: CmdMessage) {
        "[onCommandResult] $cmdMessage"
    }
}
