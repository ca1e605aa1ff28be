/*
 * Posts the user id under the key uid, e.g. {"uid":42}, to getICCIDLists and returns the ICCID
 * list directly instead of through a callback.
 */
package com.mitano.m2m.fragment.viewModel

import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.HomeICCIDData
import com.fasterxml.jackson.databind.ObjectMapper
import java.util.TreeMap
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun getHomeICCIDList(uid:String):MutableList<HomeICCIDData>{
    val params: MutableMap<String, Int> = TreeMap()

    params["uid"] = uid.toInt()

    //获取转为json格式的string参数
    val json = ObjectMapper().writeValueAsString(params)
    //创建requestBody
    val body = json.toRequestBody()
    val result = ApiServiceManager.getSharedInstance().udeviceService.getICCIDLists(body).convertOf()
    var iccidList = mutableListOf<HomeICCIDData>()

    // Returns an empty list, never null, when the result is null, unsuccessful or carries no data.
    if (result?.isSuccess==true){
        iccidList = result?.data?:mutableListOf()
    }
    return iccidList
}
