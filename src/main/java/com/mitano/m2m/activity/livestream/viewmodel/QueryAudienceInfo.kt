/*
 * Fetches info for the given viewer ids and publishes up to three avatars, padding toward the view
 * count.
 */
package com.mitano.m2m.activity.livestream.viewmodel

import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.utils.ext.toRequestBody

suspend fun LivestreamRoomVM.queryAudienceInfoTask(ids: List<String>) {
    val res = ApiServiceManager.getSharedInstance().livestreamService.
    fetchUserInfo(mapOf("userIds" to ids).toRequestBody()).convertOf()
    val avatars = res?.data?.map { it.avatar ?: "" }?.toMutableList() ?: mutableListOf()
    // Pad with placeholder avatars for viewers without fetched info, at most three
    val moreCount = Math.min((audienceCount.value?.views ?: 0) - avatars.size, 3)
    repeat(moreCount) {
        avatars.add("http://fake")
    }
    audienceAvatars.value = avatars.take(3)
}
