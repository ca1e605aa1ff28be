package com.mitano.m2m.activity.monitor

import android.os.Handler
import com.mitano.m2m.activity.monitor.utils.Command
import com.tencent.xnet.XP2P
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Handles the end of a PTZ touch. After a long press it clears the flag, resets the shared delay
 * and area to 0, and sends the PTZ release command synchronously. Otherwise it schedules or
 * cancels processBarHandler on the given handler.
 */
internal fun CoroutineScope.releasePtzOnLongPress(
    activity: MonitorPreviewVideoActivity,
    timeControl: Ref.LongRef,
    area: Ref.IntRef,
    touchDownTime: Long,
    handler: Handler,
    processBarHandler: Runnable,
) {
    if (activity.isLongPress) {
        // The flag is cleared in a coroutine on Main, so it is not yet false when this function
        // returns.
        launch(Dispatchers.Main) {
            activity.isLongPress = false
        }
        // The reset makes the next sendPtzCommand start from zero delay and send at once.
        timeControl.element = 0L
        area.element = 0
        val resultSet =
            XP2P.postCommandRequestSync(
                activity.id,
                Command.getPtzRelease(0).toByteArray(),
                Command.getPtzRelease(0).toByteArray().size,
                2000000,
            )
        activity.TAG
        "addObserver: $resultSet"
    } else {
        // A touchDownTime of 0 schedules the progress runnable after the accumulated delay; any
        // other value cancels it.
        if (touchDownTime == 0L) {
            // In this branch timeControl is not reset, so the delay is whatever has built up so
            // far.
            handler.postDelayed(processBarHandler, timeControl.element)
        } else {
            handler.removeCallbacks(processBarHandler)
        }
    }
}
