/*
 * Sends the same task-finish body as sendTaskFinishRequest: user id, task id as a string and
 * today's date. It does no reload and leaves isFinishAds untouched.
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

suspend fun MemberCenterVM.sendTaskFinishWithoutRefreshRequest(userId: String, taskId: Int) {

    val map = HashMap<String, String>()
    map["user_id"] = userId
    map["task_id"] = taskId.toString()
    // Zero-padded year-month-day in the device's default time zone.
    val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
    map["today"] = today
    val jsonMap = ObjectMapper().writeValueAsString(map)
    val requestBody = jsonMap.toRequestBody("application/json; charset=utf-8".toMediaType())
    val data: Observable<HttpResult<Any>> = ApiServiceManager.getSharedInstance().getCardService().sendTaskFinish(requestBody)

    // The converted result is discarded, so callers get no signal of whether the request returned
    // anything.
    data.convertOf()

}
