/*
 * Sends a member card activation request and hands the converted reply to a caller callback. The
 * JSON body is built from a string map and posted through the shared card service inside
 * viewModelScope, so the request is cancelled once the ViewModel is cleared.
 */
package com.mitano.m2m.activity.member.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.HttpResult
import com.fasterxml.jackson.databind.ObjectMapper
import kotlinx.coroutines.launch
import okhttp3.RequestBody.Companion.toRequestBody

class MemberOrderDetailVM : ViewModel() {

    //账户激活卡
    fun memberCardActivate(user_id:String,member_card_no:String,action:(HttpResult<Any>?)->Unit){
        viewModelScope.launch {
            val map=HashMap<String,String>()
            map["user_id"]=user_id
            map["member_card_no"]=member_card_no
            // Jackson turns the map into one JSON object, such as
            // {"user_id":"u1","member_card_no":"c9"}, and toRequestBody is given no media type.
            val body=ObjectMapper().writeValueAsString(map).toRequestBody()
            val request=ApiServiceManager.getSharedInstance().cardService.memberCardActivate(body)
            val result= request.convertOf()
            // The result reaches the callback unchecked, even when null, so callers must handle
            // failure themselves.
            action(result)
        }
    }
}
