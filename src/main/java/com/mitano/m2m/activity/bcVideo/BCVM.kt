/*
 * Starts WeChat and Alipay payments for a video order by posting the order as JSON to the card
 * service and handing the server's reply to PayHelper. Both methods run in viewModelScope and
 * build the same six-field map, which differs only in payment_type. They serialize it with
 * Jackson, await the reply through convertOf and dismiss the global WaitDialog. They then either
 * launch the payment SDK or toast the server message.
 */
package com.mitano.m2m.activity.bcVideo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitano.m2m.activity.pay.PayHelper
import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.utils.ToastUtils
import com.fasterxml.jackson.databind.ObjectMapper
import com.kongzue.dialogx.dialogs.WaitDialog
import com.tencent.mm.opensdk.modelpay.PayReq
import com.alipay.sdk.app.AuthTask
import com.mitano.m2m.GlobalApplication
import kotlinx.coroutines.launch
import okhttp3.RequestBody.Companion.toRequestBody

class BCVM: ViewModel() {
    // 微信
    fun wxBCVideoPay(
        userId: String,
        orderNo: String,
        price: Double,
        goodsInfo: String,
    ) {
        // viewModelScope is cancelled when the ViewModel is cleared, so an unfinished request is
        // abandoned if the pay screen goes away.
        viewModelScope.launch {
            //创建入参map
            val info = HashMap<String, Any>().apply {
                put("user_id", userId)
                put("payment_type", "WXCZAPP")
                put("order_no", orderNo)
                // price is put in as a Double, so Jackson writes it as a JSON number such as
                // 19.99, not as a string.
                put("paid_fee", price)
                put("env", "android")
                put("goods_info", goodsInfo)
            }

            //将map 转为 String 并且封装
            val requestBody = ObjectMapper()
                .writeValueAsString(info)
                .toRequestBody()

            //请求参数
            val request =
                ApiServiceManager.getSharedInstance().getCardService().wxBCVideoPay(requestBody)

            //将请求参数发送
            val response = request.convertOf()

            //返回结果到此说明请求结束,关闭加载框
            WaitDialog.dismiss()
            // response is nullable; a null response and any state other than 1 both take the else
            // branch.
            if (response?.state == 1) {
                val wxpay = PayReq()
                // data is required when state is 1; `!!` throws if the reply leaves it out.
                PayHelper.payWeiXin(wxpay, response.data!!)
            } else {
                ToastUtils.showLongToast(response?.msg)
            }
        }
    }

    /**
     * Same flow as wxBCVideoPay, but it tags the request ALIPAY_CZ, calls zfbBCVideoPay, and on
     * success passes the reply's sdk field to the Alipay path.
     */
    fun zfbBCVideoPay(
        userId: String,
        orderNo: String,
        price: Double,
        goodsInfo: String,
    ) {
        viewModelScope.launch {
            //创建入参map
            val info = HashMap<String, Any>().apply {
                put("user_id", userId)
                put("payment_type", "ALIPAY_CZ")
                put("order_no", orderNo)
                put("paid_fee", price)
                put("env", "android")
                put("goods_info", goodsInfo)
            }

            //将map 转为 String 并且封装
            val requestBody = ObjectMapper()
                .writeValueAsString(info)
                .toRequestBody()

            //请求参数
            val request =
                ApiServiceManager.getSharedInstance().getCardService().zfbBCVideoPay(requestBody)

            //将请求参数发送
            val response = request.convertOf()

            //返回结果到此说明请求结束,关闭加载框
            WaitDialog.dismiss()
            if (response?.state == 1) {
                // AuthTask is built on the activity GlobalApplication reports as current, not on a
                // context held by the ViewModel.
                val alipay = AuthTask(GlobalApplication.getInstance().currentActivity)
                // Both data and its sdk field must be present; if either is missing, `!!` throws.
                PayHelper.payAlipay(alipay, response.data?.sdk!!)
            } else {
                ToastUtils.showLongToast(response?.msg)
            }
        }
    }
}
