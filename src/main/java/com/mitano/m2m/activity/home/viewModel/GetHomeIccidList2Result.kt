/*
 * Loads the ICCID list for a user id. It returns an empty list when the response is null,
 * unsuccessful or has no data, so callers never get null.
 */
package com.mitano.m2m.activity.home.viewModel

import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.HomeICCIDData
import com.fasterxml.jackson.databind.ObjectMapper
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.TreeMap

suspend fun getHomeIccidList2Result(userId: String): List<HomeICCIDData> {
    val paramsMap = TreeMap<String, Int>()
    // A non-numeric userId throws NumberFormatException before any request is sent.
    paramsMap["uid"] = Integer.parseInt(userId)
    val obj = ObjectMapper().writeValueAsString(paramsMap)
    val body: RequestBody = obj.toRequestBody()
    // The request body is serialised as {"uid": n}.
    return ApiServiceManager.getSharedInstance().udeviceService.getICCIDLists2(body).convertOf()
        .run {
            if (this == null || !isSuccess()) {
                mutableListOf()
            } else {
                data ?: mutableListOf()
            }
        }
}
