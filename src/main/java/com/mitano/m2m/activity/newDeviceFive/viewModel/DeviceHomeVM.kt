/*
 * ViewModel for a device screen that talks to iotFiveService from coroutines in viewModelScope, so
 * pending requests are cancelled when the ViewModel is cleared. One call sends an SSID and
 * password change for an IMEI as JSON and shows progress and result dialogs. Two calls fetch
 * device info for the logged-in user's uuid: one publishes it to newDeviceData, the other hands it
 * to a callback.
 */
package com.mitano.m2m.activity.newDeviceFive.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.HttpResult
import com.mitano.m2m.net.data.NewDeviceData
import com.mitano.m2m.utils.Global
import com.mitano.m2m.utils.MWaitDialog
import com.fasterxml.jackson.databind.ObjectMapper
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.HashMap

class DeviceHomeVM : ViewModel() {

    /**
     * Filled by getNewDeviceInfo only; observers get whatever convertOf returns.
     */
    var newDeviceData = MutableLiveData<NewDeviceData>()

    //回调参数为接口返回的状态
    fun editWifiSsidPwd(
        wifiName: String,
        wifiPwd: String,
        imei: String,
        action: (Int) -> Unit
    ) {
        MWaitDialog.show("修改中")
        val map = HashMap<String, String>()
        map["imei"] = imei
        map["ssid"] = wifiName
        map["wifiPassword"] = wifiPwd
        // The map keys become the JSON field names imei, ssid and wifiPassword.
        val jsonStr = ObjectMapper().writeValueAsString(map)
        val requestBody =
            jsonStr.toRequestBody("application/json; charset=utf-8".toMediaType())
        viewModelScope.launch {
            val result =
                ApiServiceManager.getSharedInstance().iotFiveService.sendWifiEdit(requestBody)
                    .convertOf()
            // On a null result the callback is never called; only the wait dialog is closed.
            if (result == null) {
                WaitDialog.dismiss()
                return@launch
            }
            // The callback runs before the tip dialog, and status 1 counts as success.
            action(result.status)
            if (result.status == 1) {
                TipDialog.show("修改设备信息成功，请稍后查询", WaitDialog.TYPE.SUCCESS, 2000)
            } else {
                TipDialog.show(result.msg, WaitDialog.TYPE.ERROR, 2000)
            }
        }
    }

    fun getNewDeviceInfo() {
        viewModelScope.launch {
            val result =
                ApiServiceManager.getSharedInstance().iotFiveService.getDeviceInfo(Global.userdata?.uuid)
                    .convertOf<NewDeviceData>()
            // Setting value directly works because viewModelScope runs on the main dispatcher.
            newDeviceData.value = result
        }
    }

    fun getNewDeviceInfo2(action: (NewDeviceData?) -> Unit) {
        viewModelScope.launch {
            val result =
                ApiServiceManager.getSharedInstance().iotFiveService.getDeviceInfo(Global.userdata?.uuid)
                    .convertOf<NewDeviceData>()
            // The callback may receive null and runs on the main thread.
            action(result)
        }
    }
}
