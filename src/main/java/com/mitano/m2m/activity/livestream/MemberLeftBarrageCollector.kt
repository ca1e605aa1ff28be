/*
 * Turns each ZegoUser from the source into a barrage message with a fixed text, carrying the
 * user's name and a type tag as JSON extended data.
 */
package com.mitano.m2m.activity.livestream

import com.mitano.m2m.net.mapper.JsonMapper
import im.zego.zegoexpress.entity.ZegoUser
import im.zego.zim.entity.ZIMBarrageMessage
import kotlinx.coroutines.flow.FlowCollector

internal class MemberLeftBarrageCollector<T : ZegoUser>(
    private val collector: FlowCollector<ZIMBarrageMessage>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit(
            ZIMBarrageMessage("退出了直播间").apply {
                // Uses the shared mapper, and mapOf keeps insertion order. For example, user "Amy"
                // gives {"nickname":"Amy","type":1}.
                extendedData = JsonMapper.objectMapper.writeValueAsString(
                    mapOf("nickname" to value.userName, "type" to 1)
                )
            }
        )
    }
}
