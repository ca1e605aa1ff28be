/*
 * Resume or cancel a CancellableContinuation only while it is still active; otherwise each call
 * does nothing.
 */
package com.mitano.m2m.utils.ext

import kotlin.Result

import kotlinx.coroutines.CancellableContinuation

/**
 * Desc:  Suspend 扩展
 */



/**
 * 避免在协程作用域失败后再次调用拋出异常
 */
fun <T> CancellableContinuation<T>.safeResume(t: T) {
    if (isActive) resumeWith(Result.success(t))
}

fun CancellableContinuation<*>.safeCancel(t: Throwable? = null) {
    if (isActive) cancel(t)
}
