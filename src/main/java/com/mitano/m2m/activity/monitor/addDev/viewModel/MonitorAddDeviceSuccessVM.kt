/*
 * Builds JSON request bodies for binding a newly added monitor device and for setting its
 * nickname, serializing a HashMap with Jackson. deviceBind suspends and returns its result to the
 * caller, while uploadDevices launches its request in viewModelScope and reports through an
 * optional callback. The name LiveData starts with a preset default label.
 */
package com.mitano.m2m.activity.monitor.addDev.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.HttpResult
import com.mitano.m2m.utils.Global
import com.fasterxml.jackson.databind.ObjectMapper
import com.kongzue.dialogx.dialogs.WaitDialog
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class MonitorAddDeviceSuccessVM : ViewModel() {
    var name = MutableLiveData<String>()

    init {
        name.value = "我的设备"
    }

    suspend fun deviceBind(
        deviceName: String,
        userId: String
    ): HttpResult<String> {
        val reqMap: HashMap<String, String> = HashMap()
        reqMap["deviceName"] = deviceName
        reqMap["userId"] = userId
        val req = ObjectMapper().writeValueAsString(reqMap)
        val body = req.toRequestBody(
            "application/json; charset=utf-8".toMediaType()
        )
        // The request runs under viewModelScope's context, so it uses that scope's dispatcher and
        // is cancelled when the ViewModel is cleared.
        return withContext(this.viewModelScope.coroutineContext) {
            // The elvis fallback keeps the declared non-null return type even when convertOf
            // yields null.
            ApiServiceManager.getSharedInstance().monitorService.postDeviceBind(body).convertOf()
                ?: run {
                    // No result: close the loading dialog and hand back an empty result
                    WaitDialog.dismiss()
                    HttpResult()
                }
        }
    }

    fun uploadDevices(
        deviceName: String,
        name: String,
        action: ((res: HttpResult<Any>?) -> Unit)? = null
    ) {
        val reqMap: HashMap<String, Any?> = HashMap()
        // This is null when no user data or id is held, and Jackson then writes it as a JSON null.
        reqMap["userId"] = Global.userdata?.id?.toInt()
        reqMap["deviceName"] = deviceName
        reqMap["nickname"] = name
        val req = ObjectMapper().writeValueAsString(reqMap)
        val body = req.toRequestBody(
            "application/json; charset=utf-8".toMediaType()
        )
        // The callback runs on viewModelScope's dispatcher and may receive null, so callers must
        // handle a missing result.
        viewModelScope.launch {
            val res = ApiServiceManager.getSharedInstance().udeviceNoAuthService.setMonitorNickname(
                body
            ).convertOf(false)
            action?.invoke(res)
        }
    }

}
