/*
 * Backs a gold-product screen by launching coroutines in viewModelScope. Each coroutine serializes
 * a map to JSON with Jackson, calls the card service from the shared ApiServiceManager and
 * converts the call with convertOf. Goods details and user gold data reach the screen through
 * LiveData fields, while feedback results and promotion text go to callbacks. Promotion text is
 * cached in a field, so later requests with non-empty text skip the network.
 */
package com.mitano.m2m.activity.gold.viewModel

import android.util.Base64
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.FeedbackData
import com.mitano.m2m.net.data.GoldDetailsData
import com.mitano.m2m.net.data.HttpResult
import com.mitano.m2m.net.data.UserGoldData
import com.mitano.m2m.utils.BaseUtils
import com.mitano.m2m.utils.Global
import com.mitano.m2m.utils.MWaitDialog
import com.mitano.m2m.utils.ToastUtils
import com.fasterxml.jackson.databind.ObjectMapper
import com.kongzue.dialogx.dialogs.WaitDialog
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class GoldProductVM : ViewModel() {
    /**
     * Holds the whole HttpResult rather than only its data, so observers can check state and
     * message themselves.
     */
    var goodsDetailData = MutableLiveData<HttpResult<GoldDetailsData>?>()
    var userGoldData = MutableLiveData<UserGoldData?>()
    var selectPositionArr = arrayListOf<Int>()
    var isChangeSpecification = MutableLiveData<Boolean>()
    /**
     * Starts at false so observers get a defined value before anything changes it.
     */
    init {
        isChangeSpecification.value = false
    }

    var promotion = ""

    /**
     * Null optional fields are sent as "" or 0, and nicknames and order names lose every space, so
     * "A B" is sent as "AB". The converted result, which may be null, reaches action only after
     * the dialog is dismissed.
     */
    fun createFeedBackCommodity(feedbackData: FeedbackData,userAddressId:Int?, goods_id: Int,action: (HttpResult<Any?>?) -> Unit){
        viewModelScope.launch {
            MWaitDialog.show("")
            val map = hashMapOf<String, Any?>()

            map["goods_id"] = goods_id
            map["user_id"] = Global.userdata?.id
            map["number"] = feedbackData.number ?: ""
            map["partner_1_id"] = feedbackData.partnerId1 ?: 0
            map["partner_1_nickname"] = feedbackData.partnerNickname1?.replace(" ", "") ?: ""
            map["partner_2_id"] = feedbackData.partnerId2 ?: 0
            map["partner_2_nickname"] = feedbackData.partnerNickname2?.replace(" ", "") ?: ""
            map["last_order_name"] = feedbackData.lastOrderName?.replace(" ", "") ?: ""
            map["last_order_expired_at"] = feedbackData.lastOrderExpiredAt ?: ""
            map["type"] = feedbackData.type
            map["device_type"] = feedbackData.deviceType ?: 0
            map["user_address_id"] = userAddressId ?: 0
            val mapperParams = ObjectMapper().writeValueAsString(map)
            val params: RequestBody = mapperParams.toRequestBody()
            val call = ApiServiceManager.getSharedInstance().getCardService().createFeedBackCommodity(params)
            val data = call.convertOf()
            WaitDialog.dismiss()
            action.invoke(data)
        }
    }

    fun getGoodsDetail(goodsId:Int){
        viewModelScope.launch {
            // Global.userdata must be set before this call, since !! throws otherwise. A null
            // conversion result is still posted, so observers must handle null.
            val data = ApiServiceManager.getSharedInstance().getCardService().getGoodsDetails(goodsId, Global.userdata!!.id).convertOf()
            goodsDetailData.value = data
        }
    }

    fun getProductPromotion(userId:String, goodsId:Int,action: (String) -> Unit){
        // Any non-empty cached promotion is returned at once, whatever userId or goodsId are
        // passed.
        if (BaseUtils.notEmpty(promotion)) {
            action.invoke(promotion)
            return
        }
        viewModelScope.launch {
            val map = hashMapOf<String, Any>()

            map["user_id"] = userId
            map["goods_id"] = goodsId
            val mapperParams = ObjectMapper().writeValueAsString(map)
            val params: RequestBody = mapperParams.toRequestBody(
                "application/json; charset=utf-8".toMediaType()
            )
            val rsp = ApiServiceManager.getSharedInstance().getCardService().getProductPromotion(params).convertOf()
            // The cache is filled only when state is 1. Otherwise a toast shows the response
            // message and action is never called.
            if(rsp != null && rsp.state == 1){
                promotion = rsp.dataMsg
                action.invoke(rsp.dataMsg)
            } else {
                ToastUtils.showLongToast(rsp?.msg)
            }
        }
    }

    fun getUserGoldInfo(userId:String,age:Int,portrait:String,gender:Int,nickname:String,mobile:String,created:String){
        viewModelScope.launch {
            val map = hashMapOf<String, Any>()
            map["user_id"] = userId
            map["age"] = age
            map["portrait"] = portrait
            map["gender"] = gender
            // The nickname bytes are sent Base64-encoded with DEFAULT flags, which end the encoded
            // text with a line break.
            val encodeStr = Base64.encodeToString(nickname.toByteArray(), Base64.DEFAULT)
            map["nickname"] = encodeStr
            map["mobile"] = mobile
            map["created"] = created

            val mapperParams = ObjectMapper().writeValueAsString(map)
            val params: RequestBody = mapperParams.toRequestBody(
                "application/json; charset=utf-8".toMediaType()
            )
            val rsp = ApiServiceManager.getSharedInstance().getCardService().getUserGoldInfo(params).convertOf()
            // On state 1 the same data goes to both the LiveData and Global.userGoldData. On any
            // other result neither changes and nothing is shown.
            if(rsp != null && rsp.state == 1){
                userGoldData.value = rsp.data
                Global.userGoldData = rsp.data
            }
        }
    }
}
