/*
 * Builds JSON payment requests for card top-ups, device top-ups, member payments and order
 * inquiries, sends them through the shared ApiServiceManager, and passes the parsed results on.
 * Each method launches a coroutine in viewModelScope, fills a HashMap, serializes it with
 * Jackson's ObjectMapper into an OkHttp request body, and awaits the call through convertOf. The
 * card, device and inquiry results are posted to the three LiveData fields, while the member-pay
 * methods start WeChat or Alipay payment themselves through PayHelper. The global WaitDialog is
 * shown in cardPay, devicePay and getCardStock, and dismissed in getCardStock and the two
 * member-pay methods.
 */
package com.mitano.m2m.activity.pay.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alipay.sdk.app.AuthTask
import com.mitano.m2m.GlobalApplication
import com.mitano.m2m.activity.pay.PayHelper
import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.AllPlanData
import com.mitano.m2m.net.data.CardStock
import com.mitano.m2m.net.data.HttpResult
import com.mitano.m2m.net.data.UsageData
import com.mitano.m2m.net.data.WxNewPayData
import com.mitano.m2m.net.data.WxPayData2
import com.mitano.m2m.net.data.ZhifubaoPay
import com.mitano.m2m.utils.BaseUtils
import com.mitano.m2m.utils.Global
import com.mitano.m2m.utils.ToastUtils
import com.fasterxml.jackson.databind.ObjectMapper
import com.kongzue.dialogx.dialogs.WaitDialog
import com.tencent.mm.opensdk.modelpay.PayReq
import kotlinx.coroutines.launch
import okhttp3.RequestBody.Companion.toRequestBody

class PayVM : ViewModel() {

    /**
     * Receives only cardPay's result; it holds null when convertOf yields no result.
     */
    var wxNewPayData: MutableLiveData<HttpResult<WxNewPayData>?> = MutableLiveData()
    /**
     * Written by both devicePay (payType 0) and wxOrderPay, so an observer receives both kinds of
     * result on the same stream.
     */
    var wxOrderData: MutableLiveData<HttpResult<WxPayData2>?> = MutableLiveData()

    /**
     * Written by both devicePay (payType 1) and zfbOrderPay.
     */
    var zhiFuBaoOrderData: MutableLiveData<HttpResult<ZhifubaoPay>?> = MutableLiveData()

    /**
     * payType 0 selects WeChat (WXCZAPP plus app_yinlian 1), and any other value selects
     * ALIPAY_CZ. Either way the request goes to wxNewPay and the result lands in wxNewPayData.
     */
    fun cardPay(iccid: String?, payType: Int, chargeData: AllPlanData.PlanData?, band: UsageData.Plans?, timeType: Int, timeStr: String?, amountNo: String?) {
        viewModelScope.launch {
            WaitDialog.build().show()

            val map: HashMap<String, Any?> = HashMap()
            map["iccid"] = iccid
            if (payType == 0) {
                map["pay_type"] = "WXCZAPP"
                map["app_yinlian"] = (1)
            } else {
                map["pay_type"] = "ALIPAY_CZ"
            }
            // With a null chargeData, no rating_id, price or recharge_price is sent. The band ids
            // are added only when the plan type is 2 and band is non-null.
            chargeData?.let {
                map["rating_id"] = it.id.toString()
                map["price"] = it.price.toString()
                if (it.type == 2) {
                    band?.let { b ->
                        map["band_rating_id"] = b.id
                        map["band_order_id"] = b.order_id
                    }
                }
                // Here both price and recharge_price carry it.price, whereas devicePay sends
                // c_price as price.
                map["recharge_price"] = it.price.toString()
            }
            map["status"] = "0"
            map["recharge_type"] = "8"
            map["user_id"] = Global.userdata?.account?.user_id
            // A timeType of 0 omits start_time. Any other value sends timeStr, and Jackson writes
            // a null timeStr as JSON null.
            if (timeType != 0) map["start_time"] = timeStr
            // The coupon number is sent only when BaseUtils.notEmpty accepts it.
            if (BaseUtils.notEmpty(amountNo)) map["money_coupon_no"] = amountNo
            val jsonString = ObjectMapper().writeValueAsString(map)
            val body = jsonString.toRequestBody()
            val result: HttpResult<WxNewPayData>? = ApiServiceManager.getSharedInstance().getCardService().wxNewPay(body).convertOf()
            // Assigning value is done on the main thread, because viewModelScope dispatches on
            // Dispatchers.Main.
            wxNewPayData.value = result
        }
    }

    /**
     * This works like cardPay, but it is keyed by imei and adds env "app". It sends no status or
     * recharge_type, and it routes the request by payment type to a separate service.
     */
    fun devicePay(imei: String?, payType: Int, chargeData: AllPlanData.PlanData?, band: UsageData.Plans?, timeType: Int, timeStr: String?, amountNo: String?) {
        viewModelScope.launch {
            WaitDialog.build().show()

            val map: HashMap<String, Any?> = HashMap()
            map["imei"] = imei
            if (payType == 0) {
                map["pay_type"] = "WXCZAPP"
                map["app_yinlian"] = (1)
            } else {
                map["pay_type"] = "ALIPAY_CZ"
            }
            chargeData?.let {
                map["rating_id"] = it.id.toString()
                map["price"] = it.c_price.toString()
                if (it.type == 2) {
                    band?.let { b ->
                        map["band_rating_id"] = b.id
                        map["band_order_id"] = b.order_id
                    }
                }
                map["recharge_price"] = it.price.toString()
            }
            map["user_id"] = Global.userdata?.account?.user_id
            if (timeType != 0) map["start_time"] = timeStr
            map["env"] = ("app")
            if (BaseUtils.notEmpty(amountNo)) map["money_coupon_no"] = amountNo
            val jsonString = ObjectMapper().writeValueAsString(map)
            val body = jsonString.toRequestBody()

            // Only payType 0 or 1 sends a request. For any other value the body is built, but
            // nothing is sent or posted.
            if (payType == 0) {
                val result: HttpResult<WxPayData2>? = ApiServiceManager.getSharedInstance().getIotFiveService().payWeiXin(body).convertOf()
                wxOrderData.value = result
            } else if (payType == 1) {
                val result: HttpResult<ZhifubaoPay>? = ApiServiceManager.getSharedInstance().getIotFiveService().payZhiFuBao(body).convertOf()
                zhiFuBaoOrderData.value = result
            }
        }
    }

    /**
     * The result is returned through the callback rather than through LiveData. The dialog is
     * dismissed before action runs, so the callback runs with the dialog already closed.
     */
    fun getCardStock(userId: String?, cardId: String, action: (HttpResult<List<CardStock>>?) -> Unit) {
        viewModelScope.launch {
            WaitDialog.build().show()
            val result: HttpResult<List<CardStock>>? = ApiServiceManager.getSharedInstance().getCardService()
                .getNewCoupon(userId, "0", cardId).convertOf()
            WaitDialog.dismiss()
            action.invoke(result)
        }
    }

    fun wxMemberPay(userId: String) {
        viewModelScope.launch {
            val map: HashMap<String, Any?> = HashMap()
            map["user_id"] = userId
            map["payment_type"] = "WXCZAPP"
            val jsonString = ObjectMapper().writeValueAsString(map)
            val body = jsonString.toRequestBody()
            val result: HttpResult<WxPayData2>? = ApiServiceManager.getSharedInstance().getCardService().wxMemberPay(body).convertOf()
            WaitDialog.dismiss()
            // A state of 1 is treated as success. If state is 1 but data is null, data!! throws
            // inside the coroutine.
            if (result != null && result.state == 1) {
                val req = PayReq()
                PayHelper.payWeiXin(req, result.data!!)
            } else {
                // When result itself is null, a null message is passed to the toast.
                ToastUtils.showLongToast(result?.msg)
            }
        }
    }
    /**
     * This looks up an existing order by operation_key and set_msg_time and posts to wxOrderData.
     * No dialog is shown or dismissed.
     */
    fun wxOrderPay(operation_key: String?,set_msg_time: String?) {
        viewModelScope.launch {
            val map: HashMap<String, Any?> = HashMap()
            map["operation_key"] = operation_key
            map["set_msg_time"] = set_msg_time
            val jsonString = ObjectMapper().writeValueAsString(map)
            val body = jsonString.toRequestBody()
            val result: HttpResult<WxPayData2>? = ApiServiceManager.getSharedInstance().getCardService().wxInquiryOrder2(body).convertOf()
            wxOrderData.value = result

        }
    }


    fun zfbMemberPay(userId: String) {
        viewModelScope.launch {
            val map: HashMap<String, Any?> = HashMap()
            map["user_id"] = userId
            map["payment_type"] = "ALIPAY_CZ"
            val jsonString = ObjectMapper().writeValueAsString(map)
            val body = jsonString.toRequestBody()
            val result: HttpResult<ZhifubaoPay>? = ApiServiceManager.getSharedInstance().getCardService().zfbMemberPay(body).convertOf()
            WaitDialog.dismiss()
            if (result != null && result.state == 1) {
                val zhifubaoPay = result.data
                // AuthTask is bound to whatever activity GlobalApplication reports as current, and
                // the payment is started with the sdk string from the response.
                val alipay = AuthTask(GlobalApplication.getInstance().currentActivity)
                PayHelper.payAlipay(alipay, zhifubaoPay!!.sdk!!)
            } else {
                ToastUtils.showLongToast(result?.msg)
            }
        }
    }


    /**
     * This is the Alipay counterpart of wxOrderPay: the same inquiry body goes to zfbInquiryOrder,
     * and the result goes to zhiFuBaoOrderData.
     */
    fun zfbOrderPay(operation_key: String?,set_msg_time: String?) {
        viewModelScope.launch {
            val map: HashMap<String, Any?> = HashMap()
            map["operation_key"] = operation_key
            map["set_msg_time"] = set_msg_time
            val jsonString = ObjectMapper().writeValueAsString(map)
            val body = jsonString.toRequestBody()
            val result: HttpResult<ZhifubaoPay>? = ApiServiceManager.getSharedInstance().getCardService().zfbInquiryOrder(body).convertOf()
            zhiFuBaoOrderData.value = result

        }
    }


}
