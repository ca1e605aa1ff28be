/*
 * Counts call duration. Each run posts a main-thread update that formats time into tvTime, then
 * increments the counter by one on the timer's thread.
 */
package com.mitano.m2m.activity.monitor

import com.mitano.m2m.utils.BaseUtils
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 时间计数任务，用来计时通话时长
 */
class MonitorCallingActivityTickTask(val activity: MonitorCallingActivity) : TimerTask() {
    override fun run() {
        activity.launch(Dispatchers.Main) {
            activity.binding.tvTime.text = BaseUtils.secondsToTimeFormat(activity.time)
        }
        activity.time = activity.time + 1
    }
}
