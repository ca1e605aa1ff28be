/*
 * Turns a connection error code into toast text. -1007 gets its own message, and any other code
 * goes into a generic message.
 */
package com.mitano.m2m.activity.monitor.playback.segment

import com.mitano.m2m.utils.ToastUtils

fun showConnectError(error: Int) {
    val errStr =
        when (error.toString()) {
            "-1007" -> "APP SDK 版本与设备端 SDK 版本号不匹配，版本号需前两位保持一致"
            else -> "连接错误码 $error，通道断开"
        }
    ToastUtils.showLongToast(errStr)
}
