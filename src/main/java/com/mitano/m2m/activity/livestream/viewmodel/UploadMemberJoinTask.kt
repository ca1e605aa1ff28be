/*
 * Reports one viewer joining a room by posting a views count of 1 with the room id. The converted
 * response is not inspected.
 */
package com.mitano.m2m.activity.livestream.viewmodel

import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.HttpResult
import com.mitano.m2m.utils.ext.toRequestBody

internal class UploadMemberJoinTask(private val roomId: String) {
    suspend fun run() {
        ApiServiceManager.getSharedInstance().livestreamService
            .uploadMemberJoin(
                mapOf("views" to 1, "roomId" to roomId).toRequestBody()
            )
            .convertOf<HttpResult<Any>>()
    }
}
