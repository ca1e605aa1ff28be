/*
 * Sends a switch command for one imei to the five-device service and hands the raw result to the
 * caller's callback. The JSON body is built on the calling thread, and the request runs in
 * viewModelScope.
 */
package com.mitano.m2m.activity.newDeviceFive.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.HttpResult
import com.mitano.m2m.utils.MWaitDialog
import com.fasterxml.jackson.databind.ObjectMapper
import com.kongzue.dialogx.dialogs.WaitDialog
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.HashMap

class DeviceFiveNetVM : ViewModel() {
    fun operatorSwitch(type: Int, imei: String, action: (HttpResult<*>) -> Unit) {
        MWaitDialog.show("")
        val map = HashMap<String, String>()
        map["imei"] = imei
        // The caller's type becomes the opcode string, while the type field is always "1". For
        // example, type 2 sends opcode "2" with type "1".
        map["opcode"] = type.toString()
        map["type"] = "1"
        val body = ObjectMapper().writeValueAsString(map)
            .toRequestBody("application/json; charset=utf-8".toMediaType())
        viewModelScope.launch {
            val result = ApiServiceManager.getSharedInstance().iotFiveService.operatorSwitch(body).convertOf()
            WaitDialog.dismiss()
            // A null result ends the coroutine without calling action, so the caller hears nothing
            // even though the wait dialog has closed.
            action.invoke(result ?: return@launch)
        }
    }
}
