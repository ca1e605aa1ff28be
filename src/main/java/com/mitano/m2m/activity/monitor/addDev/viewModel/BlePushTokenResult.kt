/*
 * Starts the bind-token state check, passing 0 and 100.
 */
package com.mitano.m2m.activity.monitor.addDev.viewModel

suspend fun ConnectModel.blePushTokenResult() {
    checkDeviceBindTokenState(0, 100)
}
