/*
 * Requests a recording for one room and writes the outcome into the given room view model's
 * LiveData.
 */
package com.mitano.m2m.activity.livestream.viewmodel

import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.HttpResult
import com.mitano.m2m.net.data.livestream.RecordTaskData
import com.mitano.m2m.utils.ext.toRequestBody

internal class StartRecordingTask(private val roomId: String, private val roomVM: LivestreamRoomVM) {
    suspend fun run() {
        val params = mapOf("roomId" to roomId)
        ApiServiceManager.getSharedInstance().livestreamService
            .startRecord(params.toRequestBody())
            .convertOf<HttpResult<RecordTaskData>>()
            ?.let {
                // Only code 1 counts as success. A null converted response leaves both values
                // untouched, and a missing task id posts an empty string.
                roomVM.startRecordLivestreamResult.value = it.code == 1
                if (it.code == 1) roomVM.taskId.value = it.data?.Data?.taskId ?: ""
            }
    }
}
