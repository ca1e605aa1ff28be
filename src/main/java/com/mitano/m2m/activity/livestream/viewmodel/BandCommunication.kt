/*
 * Requests band communication for a user in the current room, and only on success publishes the
 * nickname and id to bandCommunicationResult.
 */
package com.mitano.m2m.activity.livestream.viewmodel

import com.mitano.m2m.activity.livestream.message.BandCommunicationMessage
import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.utils.ext.toRequestBody

suspend fun LivestreamRoomVM.bandCommunicationTask(userId: String, nickname: String) {
    val res = ApiServiceManager.getSharedInstance().livestreamService.requestBandCommunication(
        mapOf("userId" to userId, "roomId" to currentLivestream.value?.roomId).toRequestBody()).convertOf()
    if (res?.isSuccess() == true) bandCommunicationResult.value =
        BandCommunicationMessage(nickname, userId)
}
