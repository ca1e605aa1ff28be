/*
 * Reports a share task for the user by sending the user id and today's date to
 * sendTaskShareFinish. No view model state changes and no reload follows, whatever comes back.
 */
package com.mitano.m2m.fragment.viewModel

import io.reactivex.rxjava3.core.Observable
import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.HttpResult
import com.fasterxml.jackson.databind.ObjectMapper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.text.SimpleDateFormat
import java.util.Date

suspend fun MemberCenterVM.sendTaskShareFinishRequest(userId: String) {

    val map = HashMap<String, String>()
    map["user_id"] = userId
    val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
    // The date goes under the key operat_time, not today, in zero-padded year-month-day form from
    // the device clock.
    map["operat_time"] = today
    val jsonMap = ObjectMapper().writeValueAsString(map)
    val requestBody = jsonMap.toRequestBody("application/json; charset=utf-8".toMediaType())
    val data: Observable<HttpResult<Any>> = ApiServiceManager.getSharedInstance().getCardService().sendTaskShareFinish(requestBody)

    val result = data.convertOf()

}
