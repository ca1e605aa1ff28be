/*
 * Sends one-shot device commands (restart, factory restore, shut down) for an imei, each as a JSON
 * body holding only the imei. All three methods follow the same order: show a wait dialog, build
 * the body, call the endpoint in viewModelScope, dismiss the dialog, then show the server's msg as
 * a two-second tip. The outcome is only shown to the user; nothing is returned or stored.
 */
package com.mitano.m2m.activity.newDeviceFive.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.utils.MWaitDialog
import com.fasterxml.jackson.databind.ObjectMapper
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.HashMap

class DeviceFiveRemoteVM : ViewModel() {
    fun restart(imei: String) {
        MWaitDialog.show("")
        val map = HashMap<String, String>()
        map["imei"] = imei
        val body = ObjectMapper().writeValueAsString(map)
            .toRequestBody("application/json; charset=utf-8".toMediaType())
        viewModelScope.launch {
            val result = ApiServiceManager.getSharedInstance().iotFiveService.restart(body).convertOf()
            WaitDialog.dismiss()
            // A null result skips any tip, so the user gets no feedback after the wait dialog
            // closes.
            if (result == null) return@launch
            // Only status 1 counts as success. Any other value, such as 0, shows msg as an error
            // tip for 2000 ms.
            if (result.status == 1) {
                TipDialog.show(result.msg, WaitDialog.TYPE.SUCCESS, 2000)
            } else {
                TipDialog.show(result.msg, WaitDialog.TYPE.ERROR, 2000)
            }
        }
    }


    fun restoreFactory(imei: String) {
        MWaitDialog.show("")
        val map = HashMap<String, String>()
        map["imei"] = imei
        val body = ObjectMapper().writeValueAsString(map)
            .toRequestBody("application/json; charset=utf-8".toMediaType())
        viewModelScope.launch {
            val result = ApiServiceManager.getSharedInstance().iotFiveService.restoreFactory(body).convertOf()
            WaitDialog.dismiss()
            // As in restart, a null result returns silently after the dialog is dismissed.
            if (result == null) return@launch
            if (result.status == 1) {
                TipDialog.show(result.msg, WaitDialog.TYPE.SUCCESS, 2000)
            } else {
                TipDialog.show(result.msg, WaitDialog.TYPE.ERROR, 2000)
            }
        }
    }

    fun shutDown(imei: String) {
        MWaitDialog.show("")
        val map = HashMap<String, String>()
        map["imei"] = imei
        val body = ObjectMapper().writeValueAsString(map)
            .toRequestBody("application/json; charset=utf-8".toMediaType())
        viewModelScope.launch {
            val result = ApiServiceManager.getSharedInstance().iotFiveService.shutDown(body).convertOf()
            WaitDialog.dismiss()
            if (result == null) return@launch
            // Tip type follows status as in restart; only the endpoint differs between the three
            // methods.
            if (result.status == 1) {
                TipDialog.show(result.msg, WaitDialog.TYPE.SUCCESS, 2000)
            } else {
                TipDialog.show(result.msg, WaitDialog.TYPE.ERROR, 2000)
            }
        }
    }


}
