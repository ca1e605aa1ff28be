/*
 * Posts the numeric user id as JSON, e.g. {"userId":42}, to getDeviceLists and passes the returned
 * devices to the callback.
 */
package com.mitano.m2m.fragment.viewModel

import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.HomeDeviceData2
import com.fasterxml.jackson.databind.ObjectMapper
import java.util.TreeMap
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun getHomeDeviceList(uid:String, action: (MutableList<HomeDeviceData2>) -> Unit){
    val params: MutableMap<String, Int> = TreeMap()

    // toInt throws NumberFormatException for a non-numeric uid, so no request is sent and action
    // is not called.
    params["userId"] = uid.toInt()

    //获取转为json格式的string参数
    val json = ObjectMapper().writeValueAsString(params)
    //创建requestBody
    val body = json.toRequestBody()
    val result = ApiServiceManager.getSharedInstance().udeviceService.getDeviceLists(body).convertOf()

    var deviceList = mutableListOf<HomeDeviceData2>()

    // A null result or a success value other than true keeps the empty list, so action always
    // receives a list.
    if (result?.success==true){
        deviceList = result?.data?:mutableListOf()
    }
    action.invoke(deviceList)

}
