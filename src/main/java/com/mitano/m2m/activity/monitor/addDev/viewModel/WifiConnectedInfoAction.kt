/*
 * Waits 500 ms, binds the model's device to the logged-in user on the server, stores the returned
 * token in the model, then sends it to the device over GATT.
 */
package com.mitano.m2m.activity.monitor.addDev.viewModel

import com.mitano.m2m.utils.BaseUtils
import com.mitano.m2m.utils.Global
import com.tencent.iot.explorer.link.core.link.service.BleConfigService
import kotlinx.coroutines.delay

internal class WifiConnectedInfoAction(private val model: ConnectModel) {
    suspend fun invoke() {
        delay(500)
        // A missing GATT connection or device info ends the method silently.
        val mBluetoothGatt = model.bluetoothGatt ?: return
        val deviceItemInfoEntity = model.deviceInfo ?: return
        // Global.userdata must be set here, or the !! throws.
        val result = model.deviceBind(deviceItemInfoEntity.deviceName, Global.userdata?.id!!)
        // Only code 1 counts as success; any other code is reported with the server message.
        if (result.code == 1) {
            model.tokenData = result.data
            if (BaseUtils.notEmpty(model.tokenData)) {
                if (BleConfigService.get().configToken(mBluetoothGatt, model.tokenData!!)) { //向设备下发绑定token
                    model.state.postValue(ConnectModel.ConnectProgressState.DeviceConnectServiceSuccess)
                } else {
                    model.bleFailed("-5010", "请求设备绑定token失败")
                }
            } else {
                model.bleFailed(result.code.toString(), "服务器错误，token数据为空")
            }
        } else {
            model.bleFailed(result.code.toString(), result.msg ?: "")
        }
    }
}
