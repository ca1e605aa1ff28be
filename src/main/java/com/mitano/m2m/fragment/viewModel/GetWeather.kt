/*
 * Posts the coordinates, e.g. {"latitude":"31.2","longitude":"121.5"}, to the weather endpoint of
 * the no-auth service and passes the data to the callback.
 */
package com.mitano.m2m.fragment.viewModel

import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.WeatherData
import com.fasterxml.jackson.databind.ObjectMapper
import java.util.TreeMap
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun getWeather(longitude:String,latitude:String, action: (WeatherData?) -> Unit){
    // TreeMap keeps its keys sorted, so latitude is written before longitude in the JSON.
    val params: MutableMap<String, String> = TreeMap()
    params["longitude"] = longitude
    params["latitude"] = latitude

    //获取转为json格式的string参数
    val json = ObjectMapper().writeValueAsString(params)
    //创建requestBody
    val body = json.toRequestBody()
    val weatherResult = ApiServiceManager.getSharedInstance().udeviceNoAuthService.getWeather(body).convertOf()

    // action is always called, with null when the result or its data is missing.
    action.invoke(weatherResult?.data)

}
