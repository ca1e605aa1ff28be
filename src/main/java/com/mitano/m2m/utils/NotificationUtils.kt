/*
 * Builds and posts the app's status-bar notifications through one shared NotificationManager.
 * There are two kinds: a high-priority, insistent call alert drawn from a custom RemoteViews
 * layout that opens MonitorCallingActivity, and a plain text message. On Android 8 and later,
 * channels must be created with createNotificationChannel before posting, using the monitorCall
 * and default ids that the two sendMsg overloads post to. A single instance is created through a
 * holder object, and it can also register the same custom layout with JPush as a push notification
 * builder. Each kind of notification uses a fixed id, so a new one replaces the previous one of
 * its kind.
 */
package com.mitano.m2m.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import cn.jpush.android.api.CustomPushNotificationBuilder
import cn.jpush.android.api.JPushInterface
import com.mitano.m2m.GlobalApplication
import com.mitano.m2m.R
import com.mitano.m2m.activity.monitor.MonitorCallingActivity

/**
 * 通知栏相关
 */
class NotificationUtils {
    /**
     * Fetched once when the singleton is built, so GlobalApplication must already be initialised
     * before instance is first read.
     */
    private val notificationManager =
        GlobalApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager// 通知管理器

    /**
     * 通知
     */
    fun sendMsg(view: RemoteViews, deviceName: String?) {
        var intent = Intent(GlobalApplication.getInstance(), MonitorCallingActivity::class.java)
        intent.putExtra("KJPushName", deviceName)
        val pendingIntent: PendingIntent
        // Android 12 (S) and later reject a PendingIntent without an explicit mutability flag,
        // hence FLAG_IMMUTABLE there. On every version, request code 0 with FLAG_UPDATE_CURRENT
        // reuses one PendingIntent and overwrites its extras, so a tap opens the activity with the
        // device name from the latest call.
        pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                GlobalApplication.getInstance(),
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        } else {
            PendingIntent.getActivity(
                GlobalApplication.getInstance(),
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        // On Android 8 and later, sound, vibration and importance come from the monitorCall
        // channel, so the defaults and priority set here only act on older versions.
        val monitorCallingNotification = NotificationCompat.Builder(
            GlobalApplication.getInstance(),
            monitorCall
        )
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentText("--")
            .setContentTitle("--")
            .setCustomContentView(view)
            .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true).build()

        // The flags are OR-ed onto the built notification. ONGOING_EVENT and NO_CLEAR keep it from
        // being swiped away or cleared, and INSISTENT repeats its sound until it is cancelled or
        // the shade is opened.
        monitorCallingNotification.flags =
            monitorCallingNotification.flags or NotificationCompat.FLAG_ONGOING_EVENT or NotificationCompat.FLAG_INSISTENT or NotificationCompat.FLAG_NO_CLEAR

        // The id is always monitorCallID, so a second call replaces the first alert rather than
        // stacking; cancel(monitorCallID) removes it.
        notificationManager.notify(monitorCallID, monitorCallingNotification)
    }

    /**
     * 通知
     */
    fun sendMsg(text: String = "") {
        // Posted on the default channel with no title; the text defaults to an empty string.
        val notification = NotificationCompat.Builder(
            GlobalApplication.getInstance(),
            default
        )
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentText(text)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setAutoCancel(true).build()
        // The id is always defaultID, so each message replaces the one shown before.
        notificationManager.notify(defaultID, notification)
    }

    /**
     * 屏幕唤醒
     */
    private fun wakeUpScreen() {
        // ACQUIRE_CAUSES_WAKEUP makes acquire turn the screen on even when no window requests it.
        val powerManager = GlobalApplication.getInstance().getSystemService(Context.POWER_SERVICE) as PowerManager//电源管理
        val wakeLock = powerManager.newWakeLock(
            PowerManager.ACQUIRE_CAUSES_WAKEUP or PowerManager.SCREEN_BRIGHT_WAKE_LOCK,
            "MyApp::MyWakelockTag"
        )
        //获取电源锁点亮屏幕（超时 10 分钟），随即释放
        wakeLock.acquire(10 * 60 * 1000L)
        // Once released, the lock no longer holds the screen on, and the system's own display
        // timeout applies.
        wakeLock.release()
    }

    /**
     * 取消
     */
    fun cancel(id: Int) {
        // The ids posted by this class are monitorCallID and defaultID.
        notificationManager.cancel(id)
    }

    /**
     * 取消所有
     */
    fun cancelAll() {
        // Removes every notification this app has posted, not only the ones sent through this
        // class.
        notificationManager.cancelAll()
    }

    /**
     * 创建渠道
     */
    fun createNotificationChannel(
        channelId: String,
        channelName: String,
        importance: Int
    ) {
        //参数依次是：渠道id，渠道名称，重要等级
        val notificationChannel = NotificationChannel(channelId, channelName, importance)
        //声音
        val att = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()
        // Only high-importance channels get the bundled R.raw.music sound, vibration and public
        // lock-screen visibility; other channels keep the system defaults.
        if (importance == NotificationManager.IMPORTANCE_HIGH) {
            val sound =
                Uri.parse("android.resource://" + GlobalApplication.getInstance().packageName + "/" + R.raw.music)
            notificationChannel.setSound(sound, att)
            notificationChannel.description = "\u6a2a\u5e45\uff0c\u9501\u5c4f\uff0c\u94c3\u58f0"
            notificationChannel.enableVibration(true)//允许震动
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        }
        // Creating a channel whose id already exists does not change its sound or vibration,
        // because Android only updates the name and description. New sound settings therefore need
        // a new channel id.
        notificationManager.createNotificationChannel(notificationChannel)
    }

    /**
     * Each call returns a new RemoteViews on the monitor call layout, which is the kind
     * sendMsg(view, deviceName) shows as its custom content view.
     */
    fun getRemoteViews() = RemoteViews(
        GlobalApplication.getInstance()?.packageName,//包名路径
        R.layout.monitor_call_notification//布局id
    )

    companion object {
        // The holder object is initialised once by the JVM, so every read returns the same
        // instance.
        val instance: NotificationUtils = NotificationUtilsHolder.holder
    }

    private object NotificationUtilsHolder {
        val holder = NotificationUtils()
    }

    //通知渠道id
    val monitorCall: String = "127"
    val monitorCallID: Int = 1
    //通知渠道id
    val default: String = "126"
    val defaultID: Int = 2 //消息通知栏

    fun setMonitorNotificationBuilder() {
        val DEFAULT_NOTIFICATION_LAYOUT: Int = R.layout.monitor_call_notification
        val DEFAULT_LAYOUT_ICON: Int = 0
        val DEFAULT_LAYOUT_TITLE: Int = 0
        val DEFAULT_LAYOUT_TEXT: Int = 0
        // Uses the same monitor call layout for JPush notifications; the icon, title and text view
        // ids are all passed as 0.
        val builder: CustomPushNotificationBuilder = CustomPushNotificationBuilder(
            GlobalApplication.getInstance(),
            DEFAULT_NOTIFICATION_LAYOUT,
            DEFAULT_LAYOUT_ICON,
            DEFAULT_LAYOUT_TITLE,
            DEFAULT_LAYOUT_TEXT
        )

        // JPush keeps this builder under builder id 2.
        JPushInterface.setPushNotificationBuilder(2, builder)
    }
}
