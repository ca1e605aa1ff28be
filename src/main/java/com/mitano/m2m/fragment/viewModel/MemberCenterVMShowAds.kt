/*
 * Runs only when isMCType is true. It builds a body from the logged-in user's id and the task id
 * of the video task at currentPosition, checks it with checkMemberTask, and stores the converted
 * result in adsData. Otherwise it does nothing.
 */
package com.mitano.m2m.fragment.viewModel

import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.utils.Global
import com.fasterxml.jackson.databind.ObjectMapper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun MemberCenterVM.showAdsRequest(isMCType: Boolean, currentPosition: Int) {
    if (isMCType) {
        val map = HashMap<String, String>()
        // With no user data loaded, user_id is sent as an empty string.
        map["user_id"] = Global.userdata?.id ?: ""
        // currentPosition must point at an existing entry of getTaskVideoData(), because the task
        // id is read before any request is built.
        map["task_id"] = getTaskVideoData()[currentPosition].task_id.toString()
        val jsonMap = ObjectMapper().writeValueAsString(map)
        val requestBody = jsonMap.toRequestBody("application/json; charset=utf-8".toMediaType())
        adsData.value = ApiServiceManager.getSharedInstance().getCardService().checkMemberTask(requestBody).convertOf()
    }

}
