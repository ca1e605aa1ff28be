/*
 * Requests the supported device types with an empty JSON object body and returns them, or an empty
 * list on failure or null data.
 */
package com.mitano.m2m.fragment.viewModel

import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.HomeDeviceTypeData
import com.fasterxml.jackson.databind.ObjectMapper
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.TreeMap

/**
 * 获取支持的设备类型
 */

suspend fun getDeviceTypeResult(): List<HomeDeviceTypeData> {
    // An empty map serializes to {}, which is sent as the whole request body.
    val map = TreeMap<String, Any?>()
    val body = ObjectMapper().writeValueAsString(map).toRequestBody()
    val result = ApiServiceManager.getSharedInstance().udeviceService.getUploadDeviceType(body).convertOf()
    return if (result != null && result.isSuccess) result.data ?: arrayListOf() else arrayListOf()
}
