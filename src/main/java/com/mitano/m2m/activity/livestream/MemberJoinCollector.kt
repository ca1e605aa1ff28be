/*
 * Wraps each upstream value in an LVMessage with a random UUID id and false flag.
 */
package com.mitano.m2m.activity.livestream

import com.mitano.m2m.net.data.livestream.LVMessage
import im.zego.zim.entity.ZIMBarrageMessage
import java.util.UUID
import kotlinx.coroutines.flow.FlowCollector

class MemberJoinCollector(val collector: FlowCollector<LVMessage>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Throws ClassCastException for null or any non-barrage value.
        val zimMessage = value as ZIMBarrageMessage
        collector.emit(LVMessage(UUID.randomUUID().toString(), zimMessage, false))
    }
}
