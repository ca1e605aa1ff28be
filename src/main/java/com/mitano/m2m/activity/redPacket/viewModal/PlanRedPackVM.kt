/*
 * A ViewModel that calls the card service's gold-info, money-plan list, balance-record and
 * plan-create endpoints, and publishes each result through its own LiveData field. Each public
 * method starts a coroutine in viewModelScope and awaits the service call. It passes the response
 * through convertOf and assigns the result on the main dispatcher, so observers get updates on the
 * UI thread. The POST methods first serialize a parameter map to JSON with Jackson.
 */
package com.mitano.m2m.activity.redPacket.viewModal

import android.util.Base64
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.HttpResult
import com.mitano.m2m.net.data.PlanRedPackData
import com.mitano.m2m.net.data.RedPackBalanceData
import com.mitano.m2m.net.data.UserGoldData
import com.mitano.m2m.utils.Global
import com.mitano.m2m.utils.MWaitDialog
import com.fasterxml.jackson.databind.ObjectMapper
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.TreeMap

class PlanRedPackVM : ViewModel() {
    // 用户信息
    var userGoldData:MutableLiveData<UserGoldData> = MutableLiveData()
    /**
     * Holds plan entries with null items removed, or null when the response or its data is
     * missing.
     */
    var planRedPackData:MutableLiveData<List<PlanRedPackData>> = MutableLiveData()
    var redPackBalanceData:MutableLiveData<List<RedPackBalanceData>> = MutableLiveData()
    var resultPostMoneyPlanCreate:MutableLiveData<HttpResult<Any>> = MutableLiveData()


    fun getUserGoldInfo(
        userId:String,
        age:Int,
        portrait:String,
        gender:Int,
        nickname:String,
        mobile:String,
        created:String
    ){
        viewModelScope.launch {
            val parameMap = HashMap<String,Any?>()
            parameMap["user_id"] = userId
            parameMap["age"] = age
            parameMap["portrait"] = portrait
            parameMap["gender"] = gender
            // Encodes the nickname using the platform default charset. Base64.DEFAULT adds line
            // breaks, so the encoded value always ends with a newline.
            val nickName = Base64.encodeToString(nickname.toByteArray(),Base64.DEFAULT)
            parameMap["nickname"] = nickName
            parameMap["mobile"] = mobile
            parameMap["created"] = created

            val jMapper = ObjectMapper()
            val strJson = jMapper.writeValueAsString(parameMap)
            val requestBody = strJson.toRequestBody("application/json; charset=utf-8".toMediaType())
            val result = ApiServiceManager.getSharedInstance().cardService.getUserGoldInfo(requestBody).convertOf()
            // The response is published only when state is 1. Otherwise, both this LiveData and
            // Global keep their previous values and observers are not notified.
            if(result?.state == 1){
                userGoldData.value = result!!.data
                // Also copied into Global, so code outside this ViewModel can read it.
                Global.userGoldData = result!!.data
            }
         }
    }
    // 加载数据
    fun loadData(){
        MWaitDialog.show("")
        viewModelScope.launch {
            val result = ApiServiceManager.getSharedInstance().cardService.getMoneyPlanList().convertOf()
            planRedPackData.value = result?.data?.filterNotNull()
        }
    }
    // 加载数据
    fun loadBalanceRecords(){
        MWaitDialog.show("")
        viewModelScope.launch {
            // When Global.userdata is null, a null id is passed to the record query.
            val result = ApiServiceManager.getSharedInstance().cardService.getMoneyPlanRecord(Global.userdata?.id).convertOf()
            redPackBalanceData.value = result?.data
        }
    }

    /// 领取现金
    fun postMoneyPlanCreate(planRedPackData: PlanRedPackData,device:String){
        MWaitDialog.show("")
        viewModelScope.launch {
            // A TreeMap writes keys in sorted order: device, money_plan_id, user_id.
            val resultMap = TreeMap<String,Any?>()
            resultMap["user_id"] = Global.userdata?.id
            resultMap["money_plan_id"] = planRedPackData.id
            resultMap["device"] = device

            val strData = ObjectMapper().writeValueAsString(resultMap)
            // Unlike the gold-info request, this body is created without a media type.
            val data = strData.toRequestBody()

            val result = ApiServiceManager.getSharedInstance().cardService.postMoneyPlanCreate(data).convertOf()

            // Assigned unconditionally, even when it is null or a failure state, so observers must
            // check state themselves.
            resultPostMoneyPlanCreate.value = result
        }
    }
}
