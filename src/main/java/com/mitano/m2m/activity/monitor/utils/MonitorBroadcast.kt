/*
 * Relays monitor call events through a broadcast inside the app's own process. sendBroadcast puts
 * a device name into an Intent, and the receiver set up by registerBroadcast reacts to it: it
 * opens the calling screen once the main screen exists, or closes the calling screen when the
 * other side hangs up. The manager and receiver are held by one shared instance, so
 * registerBroadcast must run before events arrive, and destroyBroadcast unregisters and clears
 * both.
 */
package com.mitano.m2m.activity.monitor.utils

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.mitano.m2m.GlobalApplication
import com.mitano.m2m.activity.monitor.MonitorCallingActivity
import com.mitano.m2m.net.data.JPushData
import com.mitano.m2m.utils.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MonitorBroadcast {

    /**
     * The JVM initializes this holder on first access, which gives one shared instance without
     * explicit locking.
     */
    private object MonitorBroadcastHolder {
        val monitorBroadcast = MonitorBroadcast()
    }

    companion object {
        val instance: MonitorBroadcast = MonitorBroadcastHolder.monitorBroadcast
    }

    private var broadcastManager: LocalBroadcastManager? = null //广播管理器
    private var receiver: BroadcastReceiver? = null //广播接收器

    fun destroyBroadcast(){
        val broadcastManager:LocalBroadcastManager? =broadcastManager
        val broadcastReceiver:BroadcastReceiver? =receiver
        // Unregistering happens only when both fields are set, so calling this before
        // registerBroadcast or a second time just clears the fields.
        if (broadcastManager != null && broadcastReceiver != null) {
            broadcastManager.unregisterReceiver(broadcastReceiver)
        }
        this.broadcastManager =null
        this.receiver =null
    }

    /**
     * 注册广播
     */
    fun registerBroadcast() {
        receiver = MonitorCallReceiver()
        broadcastManager = LocalBroadcastManager.getInstance(GlobalApplication.getInstance()) //获取LocalBroadcastManager对象

        val intentFilter = IntentFilter() //设置广播的action监听
        // These action strings must match the action passed to sendBroadcast, or the receiver
        // never sees the event.
        intentFilter.addAction("MonitorCallAction")
        intentFilter.addAction("MonitorHungUpAction")
        broadcastManager!!.registerReceiver(receiver!!, intentFilter) //注册广播
    }

    /**
     * 处理广播
     */
    inner class MonitorCallReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "MonitorCallAction" -> {
                    // Polling runs on a background dispatcher so the waits of up to ten seconds
                    // happen off the thread that delivers broadcasts.
                    CoroutineScope(Dispatchers.Default).launch {
                        // 等待主界面出现后再打开呼叫界面，最多尝试10次
                        for (i in 1..10){
                            val activities: List<Activity> = GlobalApplication.getInstance().activitys
                            val activity: Activity? = activities.firstOrNull {
                                it.localClassName == "activity.MainActivity"
                            }
                            if (activity != null) {
                                val deviceName = intent.getStringExtra("deviceName")
                                MonitorCallingActivity.startAction(deviceName?:"")
                                break
                            }
                            // If MainActivity is still absent after the tenth check, the loop ends
                            // and the call screen is never opened for this event.
                            delay(1000)
                        }
                    }
                }

                "MonitorHungUpAction" -> {
                    // A hang-up event is ignored unless the calling screen is the current
                    // activity.
                    if (GlobalApplication.getInstance().currentActivity.localClassName == "activity.monitor.MonitorCallingActivity"){
                        ToastUtils.showLongToast("对方已挂断")
                        // finish runs on the main thread 2000 ms later on the call screen
                        // captured here.
                        val callingActivity = GlobalApplication.getInstance().currentActivity
                        Handler(Looper.getMainLooper()).postDelayed({ callingActivity.finish() }, 2000)
                    }
                }
            }
        }
    }

    /**
     * 发送广播
     */
    fun sendBroadcast(action: String, data: JPushData){
        val intent = Intent()
        intent.action = action
        // The extra key "deviceName" must match the key read in onReceive, where a missing value
        // becomes an empty string.
        intent.putExtra("deviceName",data.getKJPushName())
        LocalBroadcastManager.getInstance(GlobalApplication.getInstance()).sendBroadcast(intent)
    }
}
