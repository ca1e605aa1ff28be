/*
 * A Boolean callback that ignores its value, for callers that require one.
 */
package com.mitano.m2m.activity.monitor

/**
 * 忽略 Boolean 值的空回调
 */
internal object MonitorCallingActivityEmptyBooleanCallback: ((Boolean) -> Unit) {
    override fun invoke(value: Boolean) {

    }
}
