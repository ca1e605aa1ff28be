/*
 * Reports a finished task by user id and task id. On a non-null result it reloads the task list
 * and then the gold sign-in info for that user. isFinishAds is set to true whether or not a result
 * came back.
 */
package com.mitano.m2m.fragment.viewModel

import io.reactivex.rxjava3.core.Observable
import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.HttpResult
import com.fasterxml.jackson.databind.ObjectMapper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun MemberCenterVM.sendMCTaskFinishRequest(userId: String, taskId: Int) {

    val map = HashMap<String, String>()
    map["user_id"] = userId
    // The id is sent as a JSON string, so task 7 becomes "task_id":"7".
    map["task_id"] = taskId.toString()
    val jsonMap = ObjectMapper().writeValueAsString(map)
    val requestBody = jsonMap.toRequestBody("application/json; charset=utf-8".toMediaType())
    val data: Observable<HttpResult<Any?>> = ApiServiceManager.getSharedInstance().getCardService().sendMCTaskFinish(requestBody)

    val result = data.convertOf()
    // A null result skips both reloads and leaves the shown task and gold data as they were.
    if (result != null) {
        getTasks(userId)
        getGoldSignInfo(userId)
    }
    isFinishAds.value = true

}
