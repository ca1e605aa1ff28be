/*
 * Once BLE connects, waits three seconds, then sends UNTX to type-1 devices or requests a 512-byte
 * MTU from type-0 devices. Either failure goes to bleFailed, and any other type does nothing.
 */
package com.mitano.m2m.activity.monitor.addDev.viewModel

import com.tencent.iot.explorer.link.core.link.service.BleConfigService
import kotlinx.coroutines.delay

suspend fun ConnectModel.bleDeviceConnected() {
    // With no GATT it returns quietly and does not call bleFailed.
    val bluetoothGatt = bluetoothGatt ?: return
    delay(3000)
    if (BleConfigService.get().currentConnectBleDevice?.type == 1) {
        val untxSent = BleConfigService.get().sendUNTX(bluetoothGatt)
        if (!untxSent) bleFailed("-5100", "设置unix失败")
    } else if (BleConfigService.get().currentConnectBleDevice?.type == 0) {
        val result = BleConfigService.get().setMtuSize(bluetoothGatt, 512)
        if (!result) bleFailed("-5004", "设置MTU失败")
    }
}
