/*
 * Maps a direction code to a pan-tilt command, then either accumulates delay or sends the command.
 * With flag set, it only adds to timeControl. Without it, the command goes out now when no delay
 * has built up, or otherwise after the accumulated delay.
 */
package com.mitano.m2m.activity.monitor

import android.os.Handler
import android.os.Looper
import com.mitano.m2m.activity.monitor.utils.Command
import com.tencent.xnet.XP2P
import kotlin.jvm.internal.Ref

/**
 * 发送云台方向指令
 */
internal fun MonitorCallingActivity.sendDirectionCommand(
    direction: Int?,
    flag: Boolean,
    timeControl: Ref.LongRef
) {
    // Codes 1 to 4 select the up, right, down and left commands. Any other value, including null,
    // gives an empty string and returns early.
    val command = when (direction) {
        1 -> Command.getPtzUpCommand(0)
        2 -> Command.getPtzRightCommand(0)
        3 -> Command.getPtzDownCommand(0)
        4 -> Command.getPtzLeftCommand(0)
        else -> ""
    }
    if (command.isEmpty()) return
    if (flag){
        // For example, two flagged calls in area 1 give 400 ms. Area values outside 1 to 4 add
        // nothing.
        when(viewModel.area.value){
            1, 3 ->{
                timeControl.element += 200L
            }
            2, 4 ->{
                timeControl.element += 500L
            }
        }
    } else {
        if (timeControl.element == 0L) {
            // 立刻发送指令
            XP2P.postCommandRequestSync(id, command.toByteArray(), command.toByteArray().size, 2000 * 1000)
        } else {
            // 过timeControl毫秒发送指令
            Handler(Looper.getMainLooper()).postDelayed({
                // The delayed send runs on a new thread, not on the main looper that fired the
                // delay.
                Thread {
                    XP2P.postCommandRequestSync(id, command.toByteArray(), command.toByteArray().size, 2000 * 1000)
                }.start()
            }, timeControl.element)
        }
    }
}
