/*
 * After a 500 ms wait, switches the connected device to STA Wi-Fi mode over GATT. A missing GATT
 * and a refused write both report -5005.
 */
package com.mitano.m2m.activity.monitor.addDev.viewModel

import com.tencent.iot.explorer.link.core.link.entity.BleDeviceWifiMode
import com.tencent.iot.explorer.link.core.link.service.BleConfigService
import kotlinx.coroutines.delay

suspend fun ConnectModel.bleDeviceInfo(){
    val bluetoothGatt = bluetoothGatt
    if (null == bluetoothGatt) {
        bleFailed("-5005", "设置设备WiFi模式失败")
        return
    }
    delay(500)
    val wifiModeSet = BleConfigService.get().setWifiMode(bluetoothGatt, BleDeviceWifiMode.STA)
    if (!wifiModeSet)
        bleFailed("-5005", "设置设备WiFi模式失败")
}
