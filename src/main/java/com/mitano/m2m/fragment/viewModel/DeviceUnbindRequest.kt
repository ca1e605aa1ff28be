/*
 * Unbinds a named device from a user by posting a two-key JSON body to the monitor service and
 * toasting the result.
 */
package com.mitano.m2m.fragment.viewModel

import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.utils.ToastUtils
import com.fasterxml.jackson.databind.ObjectMapper
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.TreeMap

suspend fun deviceUnbindRequest(userId: Int, deviceName: String) {
    val map = TreeMap<String, Any>()
    map["userId"] = userId
    map["deviceName"] = deviceName

    val body = ObjectMapper().writeValueAsString(map).toRequestBody()
    val result = ApiServiceManager.getSharedInstance().monitorService.deviceUnbind(body).convertOf()
    // Success here means response code 1; otherwise the server message, or a fixed fallback text,
    // is toasted.
    if (result != null && result.code == 1) {
        ToastUtils.showLongToast("删除成功")
    } else {
        ToastUtils.showLongToast(result?.msg?:"删除失败")
    }
}
