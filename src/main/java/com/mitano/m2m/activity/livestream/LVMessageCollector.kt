/*
 * Adapts a flow of ZIM messages into a flow of LVMessage items, giving each incoming message a
 * fresh random UUID string as it is passed on.
 */
package com.mitano.m2m.activity.livestream

import com.mitano.m2m.net.data.livestream.LVMessage
import im.zego.zim.entity.ZIMBarrageMessage
import im.zego.zim.entity.ZIMMessage
import java.util.UUID
import kotlinx.coroutines.flow.FlowCollector

internal class LVMessageCollector<T : ZIMMessage>(
    private val collector: FlowCollector<LVMessage>
) : FlowCollector<T> {

    /**
     * Each value is cast to ZIMBarrageMessage, so any other message type throws ClassCastException
     * and ends the collection.
     */
    override suspend fun emit(value: T) {
        collector.emit(
            LVMessage(
                UUID.randomUUID().toString(),
                value as ZIMBarrageMessage,
                false
            )
        )
    }
}
