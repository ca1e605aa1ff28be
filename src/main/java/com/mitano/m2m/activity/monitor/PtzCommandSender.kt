package com.mitano.m2m.activity.monitor

import android.os.Handler
import android.os.Looper
import com.mitano.m2m.activity.monitor.utils.Command
import com.tencent.xnet.XP2P
import kotlin.jvm.internal.Ref

/**
 * Turns direction codes 1 to 4 into the up, right, down and left PTZ commands. With flag true it
 * only adds a delay to timeControl, based on the view model's area. With flag false it sends the
 * command to activity.id over XP2P. timeControl is shared with releasePtzOnLongPress, which resets
 * it to 0.
 */
internal fun sendPtzCommand(
    direction: Int?,
    flag: Boolean,
    activity: MonitorPreviewVideoActivity,
    timeControl: Ref.LongRef,
) {
    if (direction != null) {
        var item = ""
        // Any other direction leaves item empty, so nothing is sent or added.
        when (direction) {
            1 -> {
                item = Command.getPtzUpCommand(0)
            }

            2 -> {
                item = Command.getPtzRightCommand(0)
            }

            3 -> {
                item = Command.getPtzDownCommand(0)
            }

            4 -> {
                item = Command.getPtzLeftCommand(0)
            }
        }

        if (item.isNotEmpty()) {
            if (flag) {

                //根据区域累加指令延时
                when (activity.viewModel.area.value) {
                    1, 3 -> {
                        timeControl.element += 200
                    }

                    2, 4 -> {
                        timeControl.element += 500
                    }
                }
            } else {
                // With no accumulated delay the command is sent at once on the calling thread;
                // otherwise it goes to a worker thread after the delay.
                if (timeControl.element == 0L) {
                    XP2P.postCommandRequestSync(activity.id, item.toByteArray(), item.toByteArray().size, 2000000)
                } else {
                    // The delay runs on the main looper. The blocking synchronous send is then
                    // moved to a new thread so it does not hold up the main thread.
                    Handler(Looper.getMainLooper()).postDelayed(
                        {
                            Thread {
                                XP2P.postCommandRequestSync(
                                    activity.id,
                                    item.toByteArray(),
                                    item.toByteArray().size,
                                    2000000,
                                )
                            }.start()
                        },
                        timeControl.element,
                    )
                }
            }
        }
    }

}
