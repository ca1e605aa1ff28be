/*
 * Deletes an ICCID record by sending a JSON body holding its id, then toasts the result.
 */
package com.mitano.m2m.activity.home.viewModel

import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.utils.ToastUtils
import com.fasterxml.jackson.databind.ObjectMapper
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.TreeMap

/**
 * 删除ICCID
 **/
suspend fun deleteIccidRequest(id: Int) {
    val paramsMap = TreeMap<String, Int>()
    // The body is serialised as {"id": id}.
    paramsMap["id"] = id
    val obj = ObjectMapper().writeValueAsString(paramsMap)
    val body: RequestBody = obj.toRequestBody()

    ApiServiceManager.getSharedInstance().udeviceService.deleteICCID(body).convertOf().run {
        if (this != null && isSuccess()) {
            ToastUtils.showLongToast("删除成功")
        } else {
            // A null response toasts the fallback text. A failed response toasts the server's msg.
            ToastUtils.showLongToast(this?.msg ?: "删除失败")
        }
    }
}
