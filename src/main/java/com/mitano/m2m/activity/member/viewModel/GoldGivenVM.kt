/*
 * Sends gold from one member phone number to another and hands the converted result to the
 * caller's callback. The method builds a parameter map, serializes it to JSON with Jackson and
 * posts it through the card service inside viewModelScope. It dismisses the wait dialog before
 * calling back.
 */
package com.mitano.m2m.activity.member.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.HttpResult
import com.mitano.m2m.utils.MWaitDialog
import com.fasterxml.jackson.databind.ObjectMapper
import com.kongzue.dialogx.dialogs.WaitDialog
import kotlinx.coroutines.launch
import okhttp3.RequestBody.Companion.toRequestBody

class GoldGivenVM : ViewModel() {

    fun memberGoldGiven(
        source_user_phone: String?, target_user_phone: String, gold: Int,
        action: (value: HttpResult<Any?>?) -> Unit
    ){
        MWaitDialog.show("")
        viewModelScope.launch {
            val params = hashMapOf<String, Any?>()
            params["source_user_phone"] = source_user_phone
            params["target_user_phone"] = target_user_phone
            // The amount is sent as a string, so 50 becomes "50". A null source_user_phone is
            // written as JSON null.
            params["gold"] = gold.toString()

            val om = ObjectMapper()
            val jsonString = om.writeValueAsString(params)
            val body = jsonString.toRequestBody()
            val result = ApiServiceManager.getSharedInstance().getCardService()
                .memberGoldGiven(body).convertOf()

            WaitDialog.dismiss()
            // viewModelScope runs on the main dispatcher, so the callback may update UI. It
            // receives a null result unchanged.
            action.invoke(result)
        }
    }
}
