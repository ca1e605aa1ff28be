/*
 * Serves the member gift screen: it loads the gift list into LiveData for observers and redeems a
 * gift with a JSON request whose outcome appears in a tip dialog. Both calls show a wait dialog
 * first and dismiss it once the card service replies inside viewModelScope.
 */
package com.mitano.m2m.activity.member.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.MemberEquityData
import com.mitano.m2m.net.data.MemberGiftData
import com.mitano.m2m.utils.MWaitDialog
import com.fasterxml.jackson.databind.ObjectMapper
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import kotlinx.coroutines.launch
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.TreeMap

class MemberGiftVM : ViewModel() {

    var isMember: Boolean = false
    // 会员礼品列表
    var memberGiftData = MutableLiveData<List<MemberGiftData>>()
    // 会员权益信息
    var memberEquityData: MemberEquityData = MemberEquityData()
    //兑换礼品
    fun convertGifts(userId: String, goodsId: Int, mobile: String, giftNo: String){
        MWaitDialog.show("")
        viewModelScope.launch {
            // A TreeMap sorts its keys, so the JSON fields are written in the order gift_no,
            // goods_id, mobile, user_id.
            val params = TreeMap<String, Any?>()
            params["user_id"] = userId
            params["goods_id"] = goodsId
            params["mobile"] = mobile
            params["gift_no"] = giftNo
            val om = ObjectMapper()
            val jsonString = om.writeValueAsString(params)
            val body = jsonString.toRequestBody()
            val result = ApiServiceManager.getSharedInstance().getCardService()
                .convertGifts(body).convertOf()
            WaitDialog.dismiss()
            // Only state 1 is success. Any other state or a null result shows the server message
            // for 2000 ms.
            if (result?.state == 1){
                TipDialog.show("兑换成功！", WaitDialog.TYPE.SUCCESS, 2000)
            }else{
                TipDialog.show(result?.msg, WaitDialog.TYPE.ERROR, 2000)
            }
        }
    }
    // 获取礼品列表
    fun getMemberGiftList(userId: String, type: Int) {
        MWaitDialog.show("", "#F9F8F8", false)
        viewModelScope.launch {
            val result = ApiServiceManager.getSharedInstance().getCardService()
                .getMemberGiftList(userId, type).convertOf()
            WaitDialog.dismiss()
            if (result?.state == 1) {
                // Setting value is allowed here because the coroutine runs on the main thread. On
                // failure the list keeps its previous value and observers are not notified.
                memberGiftData.value = result.data
            }
        }
    }
}
