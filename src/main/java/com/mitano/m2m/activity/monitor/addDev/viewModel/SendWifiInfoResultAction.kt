/*
 * Waits 500 ms, then asks the device over the model's GATT connection to join Wi-Fi, reporting
 * -5008 via bleFailed on failure.
 */
package com.mitano.m2m.activity.monitor.addDev.viewModel

import com.tencent.iot.explorer.link.core.link.service.BleConfigService
import kotlinx.coroutines.delay

internal class SendWifiInfoResultAction(private val model: ConnectModel) {
    suspend fun invoke() {
        delay(500)
        // With no GATT connection, nothing is sent or reported.
        model.bluetoothGatt?.let {
            if (BleConfigService.get().requestConnectWifi(it)) { //请求设备连接wifi

            } else {
                model.bleFailed("-5008", "请求设备连接wifi失败")
            }
        }
    }
}
