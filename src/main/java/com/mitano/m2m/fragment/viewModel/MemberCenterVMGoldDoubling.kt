/*
 * Posts the user id as a JSON body to the gold-doubling endpoint, shows the response message as a
 * long toast, then passes the possibly null result to the caller's callback.
 */
package com.mitano.m2m.fragment.viewModel

import io.reactivex.rxjava3.core.Observable
import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.HttpResult
import com.mitano.m2m.utils.ToastUtils
import com.fasterxml.jackson.databind.ObjectMapper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun MemberCenterVM.doGoldDoubling(userId: String, action: ((HttpResult<Any>?) -> Unit)) {

    val map = HashMap<String, String>()
    map["user_id"] = userId
    // A map holding user id "42" serialises to {"user_id":"42"}.
    val jsonMap = ObjectMapper().writeValueAsString(map)
    val requestBody = jsonMap.toRequestBody("application/json; charset=utf-8".toMediaType())
    val data: Observable<HttpResult<Any>> = ApiServiceManager.getSharedInstance().getCardService().goldDoubling(requestBody)

    val result = data.convertOf()
    // The toast runs before the action, so it is shown even if the callback fails. A null result
    // gives a null message.
    ToastUtils.showLongToast(result?.msg)
    action(result)
}
