/*
 * Posts a create-family body through the shared monitor service. Returns the converted HttpResult,
 * or null when the conversion gives nothing.
 */
package com.mitano.m2m.activity.monitor.addDev.viewModel

import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.HttpResult
import okhttp3.RequestBody

//创建家庭
suspend fun ConnectModel.createFamilyRequest(body:RequestBody): HttpResult<Any>? {
    val apiCall = ApiServiceManager.getSharedInstance().monitorService.postCreateFamily(body)
    val result = apiCall.convertOf()
    if (null == result) {
        TAG
    }
    return result
}
