/*
 * Waits 500 ms, then sends the SSID and password held by the MonitorData singleton to the device
 * over the model's GATT connection.
 */
package com.mitano.m2m.activity.monitor.addDev.viewModel

import com.mitano.m2m.activity.monitor.MonitorData
import com.tencent.iot.explorer.link.core.link.entity.BleDeviceWifiInfo
import com.tencent.iot.explorer.link.core.link.service.BleConfigService
import kotlinx.coroutines.delay

internal class SetWifiModeResultAction(private val model: ConnectModel) {
    suspend fun invoke() {
        delay(500)
        // With no GATT connection the method returns silently, posting neither progress nor
        // failure.
        model.bluetoothGatt?.let {
            val bleDeviceWifiInfo = BleDeviceWifiInfo(
                MonitorData.getInstance().ssid,
                MonitorData.getInstance().password,
            )
            // Success posts SendMessageToDeviceSuccess to model.state for its observers; failure
            // reports -5007.
            if (BleConfigService.get().sendWifiInfo(it, bleDeviceWifiInfo)) {//向设备发送wifi info
                model.state.postValue(ConnectModel.ConnectProgressState.SendMessageToDeviceSuccess)
            } else {
                model.bleFailed(
                    "-5007",
                    "向设备发送wifi info失败"
                )
            }
        }
    }
}
