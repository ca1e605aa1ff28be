/*
 * Loads a monitor device's cloud storage plans and orders, and starts their purchase through
 * WeChat Pay or Alipay. Each method launches a coroutine in viewModelScope, calls the monitor
 * service and unwraps the reply with convertOf. Fetch results are written into MutableLiveData
 * fields for screens to observe. The two pay methods read the shared deviceName field rather than
 * a parameter, so it must be set before they run.
 */
package com.mitano.m2m.activity.monitor.cloud

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alipay.sdk.app.AuthTask
import com.mitano.m2m.GlobalApplication
import com.mitano.m2m.activity.pay.PayHelper
import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.CloudItemPlan
import com.mitano.m2m.net.data.CloudOrderData
import com.mitano.m2m.net.data.CloudPlanData
import com.mitano.m2m.net.data.CloudPlanDetail
import com.mitano.m2m.utils.Global
import com.mitano.m2m.utils.ToastUtils
import com.fasterxml.jackson.databind.ObjectMapper
import com.kongzue.dialogx.dialogs.WaitDialog
import com.tencent.mm.opensdk.modelpay.PayReq
import kotlinx.coroutines.launch
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 云存储的获取和使用相关功能
 */
class MonitorCloudVM : ViewModel() {

    /**
     * Used only by the pay methods. The fetch methods take their own deviceName parameter, which
     * shadows this field. If this is never assigned, the empty default is sent.
     */
    var deviceName: String = ""
    /**
     * Each LiveData can receive null, because the safe calls below post null when convertOf
     * returns null or the reply has no data.
     */
    var usePlanData = MutableLiveData<CloudPlanDetail>()
    var waitingUsePlanList = MutableLiveData<List<CloudPlanDetail>?>()
    var pastPlanList = MutableLiveData<List<CloudPlanDetail>?>()
    var planList = MutableLiveData<List<CloudPlanData>?>()
    var orderList = MutableLiveData<List<CloudOrderData>?>()

    /**
     * 请求历史云存储套餐
     */
    fun getPastPlanList(deviceName: String) {
        viewModelScope.launch {
            val result = ApiServiceManager.getSharedInstance()
                .getMonitorService()
                .getPastPlanList(deviceName)
                .convertOf()
            // A failed call and a reply without a list both post null, so observers must handle
            // null as well as an empty list.
            pastPlanList.value = result?.data?.list
        }
    }

    /**
     * 获取云存储套餐2
     */
    fun getPlanList() {
        viewModelScope.launch {
            val result = ApiServiceManager.getSharedInstance()
                .getMonitorService()
                .getPlanList()
                .convertOf()
            planList.value = result?.data
        }
    }

    /**
     * 请求待使用的云存储套餐
     */
    fun getWaitingUsePlanList(deviceName: String) {
        viewModelScope.launch {
            val result = ApiServiceManager.getSharedInstance()
                .getMonitorService()
                .getWaitingUsePlanList(deviceName)
                .convertOf()
            waitingUsePlanList.value = result?.data?.list
        }
    }

    /**
     * 云存储订单详情
     */
    fun getCloudOrderDetail(orderId: Int?) {
        viewModelScope.launch {
            val result = ApiServiceManager.getSharedInstance()
                .getMonitorService()
                .getCloudOrderDetail(orderId)
                .convertOf()
            // Only code 1 counts as success; any other outcome is dropped silently, with no
            // message shown.
            if (result != null && result.code == 1) {
                MonitorCloudOrderActivity.startAction(result.data)
            }
        }
    }

    /**
     * 获取所有云存储订单
     */
    fun getCloudOrderList() {
        viewModelScope.launch {
            val result = ApiServiceManager.getSharedInstance()
                .getMonitorService()
                .getCloudOrderList(Global.userdata?.id)
                .convertOf()
            orderList.value = result?.data
        }
    }

    /**
     * 请求正在使用的云存储套餐
     */
    fun getUsePlanList(deviceName: String) {
        viewModelScope.launch {
            val result = ApiServiceManager.getSharedInstance()
                .getMonitorService()
                .getUsePlanList(deviceName)
                .convertOf()
            usePlanData.value = result?.data
        }
    }

    /**
     * 微信支付购买云存储套餐
     */
    fun wxCloudPay(item: CloudItemPlan) {
        viewModelScope.launch {
            val params: MutableMap<String, Any?> = HashMap()
            // The !! throws inside the coroutine, before any request is made, if Global.userdata
            // is null.
            params["userId"] = Global.userdata!!.id
            params["deviceName"] = deviceName
            params["storageId"] = item.id
            params["payType"] = "WXCZAPP"
            // The map is serialized to JSON with Jackson, and the string becomes an OkHttp body
            // with no media type.
            val jsonStr = ObjectMapper().writeValueAsString(params)
            val requestBody = jsonStr.toRequestBody()

            val call = ApiServiceManager.getSharedInstance()
                .getMonitorService()
                .wxCloudPay(requestBody)
            val result = call.convertOf()
            // The dialog is dismissed before the result is checked, so it closes on both success
            // and failure.
            WaitDialog.dismiss()
            if (result != null && result.code == 1) {
                val req = PayReq()
                // A success code with null data throws here instead of showing a toast.
                PayHelper.payWeiXin(req, result.data!!)
            } else {
                // When convertOf returned null, the toast receives a null message.
                ToastUtils.showLongToast(result?.msg)
            }
        }
    }

    /**
     * 支付宝支付购买云存储套餐
     */
    fun zfbCloudPay(item: CloudItemPlan) {
        viewModelScope.launch {
            val params: MutableMap<String, Any?> = HashMap()
            params["userId"] = Global.userdata!!.id
            params["deviceName"] = deviceName
            params["storageId"] = item.id
            params["payType"] = "ALIPAY_CZ"
            val jsonStr = ObjectMapper().writeValueAsString(params)
            val requestBody = jsonStr.toRequestBody()

            val call = ApiServiceManager.getSharedInstance()
                .getMonitorService()
                .zfbCloudPay(requestBody)
            val result = call.convertOf()
            WaitDialog.dismiss()
            if (result != null && result.code == 1) {
                // AuthTask is built on the activity that GlobalApplication reports as current when
                // the reply arrives.
                val aliPay = AuthTask(GlobalApplication.getInstance().currentActivity)
                // The !! throws when a successful reply carries no data or no sdk string.
                PayHelper.payAlipay(aliPay, result.data?.sdk!!)
            } else {
                ToastUtils.showLongToast(result?.msg)
            }
        }
    }

}
