/*
 * Deletes a device by posting a JSON body built from the arguments to the device service, then
 * shows the outcome as a long toast.
 */
package com.mitano.m2m.fragment.viewModel

import com.alibaba.fastjson.JSON
import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.utils.ToastUtils
import com.fasterxml.jackson.databind.ObjectMapper
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.TreeMap

suspend fun deleteDeviceRequest(userId: Int, id: Int, platform: Int, deviceNumber: String) {
    val map: TreeMap<String, Any> = TreeMap<String, Any>()
    // userId and id are sent only when non-zero, so a 0 leaves the key out; the TreeMap writes
    // keys alphabetically, e.g. deviceNumber, id, platform, userId.
    if (userId != 0) {
        map["userId"] = userId
    }
    if (id != 0) {
        map["id"] = id
    }
    map["platform"] = platform
    map["deviceNumber"] = JSON.toJSONString(deviceNumber)
    val body = ObjectMapper().writeValueAsString(map).toRequestBody()
    val result = ApiServiceManager.getSharedInstance().udeviceService.deleteDevice(body).convertOf()
    if (result != null && result.isSuccess) {
        ToastUtils.showLongToast("删除成功")
    } else {
        ToastUtils.showLongToast(result?.msg?:"删除失败")
    }
}
