/*
 * Activates a member card for the logged-in user and reports the outcome in a tip dialog instead
 * of returning it. The request body is a JSON map of user_id and member_card_no, sent through the
 * card service inside viewModelScope.
 */
package com.mitano.m2m.activity.member.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.utils.Global
import com.fasterxml.jackson.databind.ObjectMapper
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import kotlinx.coroutines.launch
import okhttp3.RequestBody.Companion.toRequestBody

class MemberExchangeVM : ViewModel() {

    var exchangeNo = MutableLiveData<String>()
    fun memberCardActivate(memberCardNo: String?){
        viewModelScope.launch {
            val params = hashMapOf<String, Any?>()

            // With no stored user data, user_id is still sent, as JSON null.
            params["user_id"] = Global.userdata?.id
            params["member_card_no"] = memberCardNo

            val om = ObjectMapper()
            val jsonString = om.writeValueAsString(params)
            val body = jsonString.toRequestBody()
            val result = ApiServiceManager.getSharedInstance().getCardService()
                .memberCardActivate(body).convertOf()

            // Only state 1 counts as success. A null result or any other state shows the server
            // message, or fallback text when msg is null, for 2000 ms.
            if (result?.state == 1){
                TipDialog.show("兑换成功！", WaitDialog.TYPE.SUCCESS, 2000)
            }else{
                TipDialog.show(result?.msg ?: "兑换失败", WaitDialog.TYPE.ERROR, 2000)
            }
        }
    }
}
