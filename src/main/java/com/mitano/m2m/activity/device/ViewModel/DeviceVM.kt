/*
 * Wraps device and card network calls for one screen: each public method launches a coroutine in
 * viewModelScope, calls one service from ApiServiceManager and unwraps the reply with convertOf,
 * which can yield null. Query methods hand results to the UI either through the LiveData fields or
 * through a callback. The four change methods show a wait dialog, dismiss it once the reply
 * arrives and then show a two-second success or error tip. Each service signals success
 * differently: status 1, code 0, or state 1 together with data true.
 */
package com.mitano.m2m.activity.device.ViewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.CardAuth
import com.mitano.m2m.net.data.DeviceInfoYizheng
import com.mitano.m2m.net.data.DeviceInfoZiyou
import com.mitano.m2m.utils.MWaitDialog
import com.fasterxml.jackson.databind.ObjectMapper
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class DeviceVM : ViewModel() {
    /**
     * Written only by yunKaChiDevice, and set to null when that call yields no result.
     */
    var deviceInfoYizheng: MutableLiveData<DeviceInfoYizheng> = MutableLiveData()
    /**
     * Written only by ziYouKaChiDevice, and set to null when that call yields no result.
     */
    var deviceInfoZiyou: MutableLiveData<DeviceInfoZiyou> = MutableLiveData()
    /**
     * Updated only by loadIpAddress, and only when the reply's error field is 0.
     */
    var ipAddress: MutableLiveData<Int> = MutableLiveData()
    fun loadIpAddress() {
        viewModelScope.launch {
            val response = ApiServiceManager.getSharedInstance().getUcService().getIpAddress(1).convertOf()
            // A null reply ends the coroutine and leaves ipAddress unchanged.
            response ?: return@launch
            if (response.error == 0) {
                // Assumes data is a map holding an Int under "addr"; any other shape makes these
                // casts throw inside the coroutine.
                val data = response.data as LinkedHashMap<*, *>
                ipAddress.value = data["addr"] as Int
            }
        }
    }


      //易正卡修改WiFi名称和密码
    fun  YunKaChiChangeWifiSsidPwd(deviceNumberStr: String,deviceMsisdn:String,wifiName:String,wifiPwd:String){
        viewModelScope.launch {
            MWaitDialog.show("")
            val response = ApiServiceManager.getSharedInstance().getOperatorService().YunKaChiChangeWifiSsidPwd(deviceNumberStr,deviceMsisdn,wifiName,wifiPwd,25).convertOf()
            WaitDialog.dismiss()
            // A null reply is treated the same as any status other than 1, so it shows the error
            // tip with the default text.
            if(response?.status == 1){
            TipDialog.show("修改设备信息成功，请稍后查询", WaitDialog.TYPE.SUCCESS, 2000)
            }else{
                TipDialog.show(response?.msg?:"请稍后再试！", WaitDialog.TYPE.ERROR, 2000)
            }


        }
    }
    //易正卡切换网络
    fun  YunKaChifirstmnc(deviceNumberStr: String,deviceMsisdn:String,network:Int){
        viewModelScope.launch {
            MWaitDialog.show("")
           val response= ApiServiceManager.getSharedInstance().getOperatorService().YunKaChifirstmnc(deviceNumberStr,deviceMsisdn,25,network).convertOf()
            WaitDialog.dismiss()

                // As with the WiFi change, only status 1 counts as success; a null reply or a
                // missing msg falls back to the default error text.
                if(response?.status == 1){
                    TipDialog.show("切换成功，请稍后查询", WaitDialog.TYPE.SUCCESS, 2000)
                }else{
                    TipDialog.show(response?.msg?:"请稍后再试！", WaitDialog.TYPE.ERROR, 2000)
                }


        }
    }

    //自有卡修改WiFi名称和密码
    fun ZiYouChangeWifiSsidPwd(deviceNumberStr: String,wifiName:String,wifiPwd:String){
        viewModelScope.launch {
            MWaitDialog.show("")
            val response = ApiServiceManager.getSharedInstance().getPushService().ZiYouChangeWifiSsidPwd(deviceNumberStr,wifiName,wifiPwd).convertOf()
            WaitDialog.dismiss()
            // This push service reports success as code 0 rather than status 1.
            if(response?.code == 0){
                TipDialog.show("修改设备信息成功，请稍后查询", WaitDialog.TYPE.SUCCESS, 2000)
            }else{
                TipDialog.show(response?.msg?:"请稍后再试！", WaitDialog.TYPE.ERROR, 2000)
            }


        }
    }
    //自有卡切换网络
    fun ZiYouKaChifirstmnc(ziyouTsid :String,network: Int){
        // Unlike the other change methods, the dialog is shown and the JSON body is built before
        // the coroutine starts. The network is sent as a string, so network 2 becomes
        // "operatorId":"2".
        MWaitDialog.show("")
        val param = HashMap<String, String>()
        param["tsid"] = ziyouTsid
        param["operatorId"] = network.toString()
        val body = ObjectMapper().writeValueAsString(param).toRequestBody("application/json; charset=utf-8".toMediaType())
        viewModelScope.launch {
            val response =ApiServiceManager.getSharedInstance().getIpService().ZiYouKaChifirstmnc(body).convertOf()
            WaitDialog.dismiss()

            if(response?.status == 1){
                TipDialog.show("切换成功，请稍后查询", WaitDialog.TYPE.SUCCESS, 2000)
            }else{
                TipDialog.show(response?.msg?:"请稍后再试！", WaitDialog.TYPE.ERROR, 2000)
            }
        }
    }

    fun checkRealName(iccid:String, action: (CardAuth?) -> Unit){
        val param = HashMap<String, String>()
        param["iccid"] = iccid
        // The body is a one-field JSON object, for example {"iccid":"..."}, sent with a UTF-8 JSON
        // content type.
        val body = ObjectMapper().writeValueAsString(param).toRequestBody("application/json; charset=utf-8".toMediaType())
        viewModelScope.launch {
            var data: CardAuth? = null
            val dataResource = ApiServiceManager.getSharedInstance().getCardService().getCheck(body).convertOf()
            dataResource?.also {
                data = it.data
            }
            // The callback receives null both when the reply is null and when its data is null.
            action.invoke(data)
        }
    }

    fun getRemoteRealName(iccid:String,action: (Boolean) -> Unit){
        viewModelScope.launch {
            val response = ApiServiceManager.getSharedInstance().getCardService().getRemoteRealName(iccid).convertOf()
            var canRealName = false
            response?.also {
               // Only state 1 together with data exactly true enables real-name; a null or false
               // data leaves the result false.
               if( it.state==1 && it.data == true)
                   canRealName =true
            }
            action.invoke(canRealName)
        }
    }

    fun getSecondAuth(imei:String,action: (Boolean) -> Unit){
        viewModelScope.launch {
            val response = ApiServiceManager.getSharedInstance().getCardService().getSecondAuth(imei).convertOf()
            var canRealName = false
            response?.also {
                // Uses the same rule as getRemoteRealName, but the request is keyed by IMEI.
                if( it.state==1 && it.data == true)
                    canRealName =true
            }
            action.invoke(canRealName)
        }
    }

    fun yunKaChiDevice(deviceNumber: String?,deviceMsisdn:String?) {
        viewModelScope.launch(){
          val dataResource =  ApiServiceManager.getSharedInstance().getOperatorService().YunKaChiGetDeviceInfo(deviceNumber,deviceMsisdn,25).convertOf()
            // The result is assigned without a null check, so observers also get null when the
            // call yields nothing.
            deviceInfoYizheng.value = dataResource
        }
    }
    fun ziYouKaChiDevice(deviceNumber: String?) {
        viewModelScope.launch(){
            val dataResource = ApiServiceManager.getSharedInstance().getPushService().ZiYouKaChiGetDeviceInfo(deviceNumber).convertOf()
            deviceInfoZiyou.value = dataResource
        }
    }
}
