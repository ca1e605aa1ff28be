/*
 * Error-level logging helper that any object in this module can call.
 */
package com.mitano.m2m.activity.monitor.cloud.segment

import android.util.Log

/** 以调用方类名为 tag 输出错误级日志，消息只在调用时生成 */
internal inline fun Any.logE(message: () -> String) {
    Log.e(javaClass.simpleName, message())
}
