/*
 * Turns each joining user into a barrage message saying they joined, with extendedData as JSON
 * such as {"nickname":"x","type":1}, and passes it downstream.
 */
package com.mitano.m2m.activity.livestream

import com.mitano.m2m.net.mapper.JsonMapper
import im.zego.zegoexpress.entity.ZegoUser
import im.zego.zim.entity.ZIMBarrageMessage
import kotlinx.coroutines.flow.FlowCollector

class UploadMemberJoinCollector(private val downstream: FlowCollector<ZIMBarrageMessage>) :
    FlowCollector<ZegoUser> {
    /**
     * Suspends until the downstream collector has handled the message, so joins are forwarded in
     * order.
     */
    override suspend fun emit(value: ZegoUser) {
        downstream.emit(
            ZIMBarrageMessage("加入了直播间").apply {
                extendedData = JsonMapper.objectMapper.writeValueAsString(
                    mapOf(
                        "nickname" to value.userName,
                        "type" to 1
                    )
                )
            }
        )
    }
}
