/*
 * After 240,000 ms, fails provisioning with -5001 unless the coroutine is cancelled first.
 */
package com.mitano.m2m.activity.monitor.addDev.viewModel

import kotlinx.coroutines.delay

//配网超时
suspend fun ConnectModel.connectTimeout() {
    delay(240 * 1000L)
    bleFailed("-5001", "配网超时")
}
