/*
 * Ends a touch on the pan-tilt control. After a long press, it clears the flag on the main thread,
 * resets the accumulated delay and area, and sends a release command synchronously. After a short
 * press, it schedules or cancels the progress runnable.
 */
package com.mitano.m2m.activity.monitor

import android.os.Handler
import com.mitano.m2m.activity.monitor.utils.Command
import com.tencent.xnet.XP2P
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 长按结束时发送云台释放指令，否则调度或取消进度回调
 */
internal fun MonitorCallingActivity.onTouchRelease(
    lifecycleScope: CoroutineScope,
    timeControl: Ref.LongRef,
    area: Ref.IntRef,
    touchDownTime: Long,
    handler: Handler,
    processBarHandler: Runnable
) {
    if (isLongPress) {
        lifecycleScope.launch(Dispatchers.Main) {
            isLongPress = false
        }
        // Resetting timeControl to 0 makes the next sendDirectionCommand call without flag send
        // immediately.
        timeControl.element = 0L
        area.element = 0
        XP2P.postCommandRequestSync(
            id,
            Command.getPtzRelease(0).toByteArray(),
            Command.getPtzRelease(0).toByteArray().size,
            2000 * 1000
        )
    } else {
        // With touchDownTime 0 the progress runnable fires after the accumulated delay; otherwise any
        // pending one is cancelled.
        if (touchDownTime == 0L) {
            handler.postDelayed(processBarHandler, timeControl.element)
        } else {
            handler.removeCallbacks(processBarHandler)
        }
    }
}
