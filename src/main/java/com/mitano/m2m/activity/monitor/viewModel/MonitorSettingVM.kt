/*
 * Wraps the monitor-device calls of ApiServiceManager's monitor service for a settings screen.
 * Each request runs in viewModelScope, so it is cancelled when the ViewModel is cleared and its
 * result arrives on the main thread. Reads either push results into LiveData fields (settings
 * list, physical model) or pass them to a caller callback (firmware data). Writes turn a map into
 * a JSON body with Jackson and hand the converted HttpResult to the caller's action. The user id
 * is read from Global.userdata at call time, so it is null when no user is loaded.
 */
package com.mitano.m2m.activity.monitor.viewModel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.HttpResult
import com.mitano.m2m.net.data.MonitorDeviceModel
import com.mitano.m2m.net.data.MonitorSettingData
import com.mitano.m2m.net.data.MonitorVersionData
import com.mitano.m2m.utils.Global
import com.mitano.m2m.utils.MWaitDialog
import com.fasterxml.jackson.databind.ObjectMapper
import java.util.HashMap
import java.util.TreeMap
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.launch

class MonitorSettingVM : ViewModel() {

    /**
     * Filled only by getDeviceSettings, which always posts a list and never null.
     */
    var monitorSettingData = MutableLiveData<MutableList<MonitorSettingData>>()
    /**
     * Filled by getDevicePhysicalModelData, and set to null when the response carries no data.
     */
    var monitorDeviceModelData = MutableLiveData<MonitorDeviceModel>()
    var monitorVersionData = MutableLiveData<MonitorVersionData?>()

    /**
     * userId defaults to 0 when the caller leaves it out.
     */
    fun deviceUnbind(
        userId: Int = 0, deviceName: String,
        action: (HttpResult<Any>?) -> Unit
    ) {
        viewModelScope.launch {
            // The TreeMap sorts keys, so the JSON is always written as deviceName then userId,
            // e.g. {"deviceName":"cam1","userId":0}.
            val params = TreeMap<String, Any?>()
            params["userId"] = userId
            params["deviceName"] = deviceName
            val paramsData = ObjectMapper().writeValueAsString(params)
            // No media type is given here, unlike the other write methods, so this body has no
            // content type.
            val body = paramsData.toRequestBody()
            // Unlike the other write methods, no wait dialog is shown before this request.
            action(
                ApiServiceManager.getSharedInstance().getMonitorService()
                    .deviceUnbind(body).convertOf()
            )
        }
    }

    fun getDeviceFirmwareUpdateData(
        deviceName: String,
        action: (HttpResult<MonitorVersionData>?) -> Unit
    ) {
        viewModelScope.launch {
            // A null Global.userdata passes a null id to the service call.
            val data = ApiServiceManager.getSharedInstance().getMonitorService()
                .getDeviceFirmwareUpdateData(
                    deviceName,
                    Global.userdata?.id
                ).convertOf()
            // The result is handed to the caller rather than stored in monitorVersionData.
            action(data)
            // Diagnostic text is built but not output anywhere
            "getDeviceUpdateData: ${data?.data}"
        }
    }

    fun getDevicePhysicalModelData(deviceName: String) {
        viewModelScope.launch {
            val data = ApiServiceManager.getSharedInstance().getMonitorService()
                .getDevicePhysicalModelData(
                    deviceName,
                    Global.userdata?.id,
                ).convertOf()
            monitorDeviceModelData.value = data?.data
            // Diagnostic text is built but not output anywhere
            "getDevicePhysicalModelData: ${data?.data}"
        }
    }

    @SuppressLint("CheckResult")
    fun getDeviceSettings(deviceName: String) {
        viewModelScope.launch {
            val data = ApiServiceManager.getSharedInstance().getMonitorService()
                .getDeviceSettings(deviceName).convertOf()
            // A missing response or missing data becomes an empty list, so observers can iterate
            // without null checks.
            val list = data?.data?.toMutableList() ?: mutableListOf()
            monitorSettingData.value = list
            // Diagnostic text is built but not output anywhere
            "getDeviceSettings: ${monitorSettingData.value}"
        }
    }

    fun postFirmwareUpdate(deviceName: String, action: (HttpResult<Any>?) -> Unit) {
        // The dialog is shown before the body is built and the request starts. Nothing in this
        // method closes it, so the caller's action has to.
        MWaitDialog.show("")
        val params = HashMap<String, Any?>()
        params["deviceName"] = deviceName
        // A null id stays in the map and is serialized as "userId":null.
        params["userId"] = Global.userdata?.id
        val paramsData = ObjectMapper().writeValueAsString(params)
        val body = paramsData.toRequestBody("application/json; charset=utf-8".toMediaType())
        viewModelScope.launch {
            val data = ApiServiceManager.getSharedInstance().getMonitorService()
                .postFirmwareUpdate(body).convertOf()
            action(data)
        }
    }

    fun postSetDevice(setType: String, value: Int, deviceName: String, action: (HttpResult<Any>?) -> Unit) {
        MWaitDialog.show("")
        val params = HashMap<String, Any?>()
        // EVENT requests carry a setType with an integer value, for example
        // {"controlType":"EVENT","setType":"x","value":1,...}. HashMap does not fix the key order.
        params["controlType"] = "EVENT"
        params["setType"] = setType
        params["value"] = value
        params["deviceName"] = deviceName
        params["userId"] = Global.userdata?.id
        val paramsData = ObjectMapper().writeValueAsString(params)
        val body = paramsData.toRequestBody("application/json; charset=utf-8".toMediaType())
        viewModelScope.launch {
            val data = ApiServiceManager.getSharedInstance().getMonitorService()
                .postSetDevice(body).convertOf()
            action(data)
        }
    }

    fun postSetDeviceChangeNetWork(
        wifiName: String,
        wifiPassword: String,
        deviceName: String,
        action: (HttpResult<Any>?) -> Unit
    ) {
        MWaitDialog.show("")
        val params = HashMap<String, Any?>()
        // This sends the same BEHAVIOR request as postSetDeviceType with actionId "SwitchWifi",
        // but adds a wifiPassword field, and the SSID goes in actValue.
        params["controlType"] = "BEHAVIOR"
        params["actValue"] = wifiName
        params["wifiPassword"] = wifiPassword
        params["deviceName"] = deviceName
        params["actionId"] = "SwitchWifi"
        params["userId"] = Global.userdata?.id
        val paramsData = ObjectMapper().writeValueAsString(params)
        val body = paramsData.toRequestBody("application/json; charset=utf-8".toMediaType())
        // It posts to the same postSetDevice endpoint as the EVENT request, and only controlType
        // and the other fields tell the two apart.
        viewModelScope.launch {
            val data = ApiServiceManager.getSharedInstance().getMonitorService()
                .postSetDevice(body).convertOf()
            action(data)
        }
    }


    fun postSetDeviceType(type: String, actValue: Any?, deviceName: String, action: (HttpResult<Any>?) -> Unit) {
        MWaitDialog.show("")
        val params = HashMap<String, Any?>()
        params["controlType"] = "BEHAVIOR"
        // actValue can be any object Jackson can serialize. A null value is still written as
        // "actValue":null.
        params["actValue"] = actValue
        params["deviceName"] = deviceName
        // The caller's type becomes actionId, so this is the general form of the SwitchWifi
        // request.
        params["actionId"] = type
        params["userId"] = Global.userdata?.id
        val paramsData = ObjectMapper().writeValueAsString(params)
        val body = paramsData.toRequestBody("application/json; charset=utf-8".toMediaType())
        viewModelScope.launch {
            val data = ApiServiceManager.getSharedInstance().getMonitorService()
                .postSetDevice(body).convertOf()
            action(data)
        }
    }
}
