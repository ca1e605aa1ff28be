/*
 * Waits 500 ms, then requests device info over the model's GATT connection, reporting failure
 * -5013 through model.bleFailed.
 */
package com.mitano.m2m.activity.monitor.addDev.viewModel

import com.tencent.iot.explorer.link.core.link.service.BleConfigService
import kotlinx.coroutines.delay

internal class MtuChangedAction(private val model: ConnectModel) {
    suspend fun invoke() {
        model.bluetoothGatt?.let {
            delay(500)
            if (!BleConfigService.get().requestDevInfo(it)) {
                model.bleFailed(
                    "-5013",
                    "获取蓝牙设备信息失败"
                )
            }
        } ?: run {
            model.bleFailed(
                "-5013",
                "获取蓝牙设备信息失败"
            )
        }
    }
}
