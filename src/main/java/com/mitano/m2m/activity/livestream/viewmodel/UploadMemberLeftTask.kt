package com.mitano.m2m.activity.livestream.viewmodel

import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.HttpResult
import com.mitano.m2m.utils.ext.toRequestBody

/**
 * Sends views -1 for the same roomId, offsetting one UploadMemberJoinTask report; the response is
 * discarded.
 */
internal class UploadMemberLeftTask(private val roomId: String) {
    suspend fun run() {
        // leaving is reported through the join endpoint with a negative view count
        ApiServiceManager.getSharedInstance().livestreamService
            .uploadMemberJoin(
                mapOf("views" to -1, "roomId" to roomId).toRequestBody()
            )
            .convertOf<HttpResult<Any>>()
    }
}
