/*
 * Sends the same {"userId":42} body as getHomeDeviceList, but to getDeviceLists2, whose result
 * reports success through isSuccess.
 */
package com.mitano.m2m.fragment.viewModel

import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.HomeDeviceData2
import com.fasterxml.jackson.databind.ObjectMapper
import java.util.TreeMap
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun getHomeDeviceList2(uid:String, action: (MutableList<HomeDeviceData2>) -> Unit){
    val params: MutableMap<String, Int> = TreeMap()

    // A non-numeric uid makes toInt throw before any request is sent.
    params["userId"] = uid.toInt()

    //获取转为json格式的string参数
    val json = ObjectMapper().writeValueAsString(params)
    //创建requestBody
    val body = json.toRequestBody()
    val result = ApiServiceManager.getSharedInstance().udeviceService.getDeviceLists2(body).convertOf()
    var deviceList = mutableListOf<HomeDeviceData2>()

    // A null result, a failed call or missing data all leave an empty list, and action is invoked
    // in every case.
    if (result?.isSuccess==true){
        deviceList = result?.data?:mutableListOf()
    }
    action.invoke(deviceList)

}
