/*
 * Cold flow that collects the source users again on each collection and passes them through
 * MemberLeftBarrageCollector, so it emits one barrage message per user.
 */
package com.mitano.m2m.activity.livestream

import im.zego.zegoexpress.entity.ZegoUser
import im.zego.zim.entity.ZIMBarrageMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MemberLeftBarrageFlow<T : ZegoUser>(
    private val source: Flow<T>
) : Flow<ZIMBarrageMessage> {

    override suspend fun collect(collector: FlowCollector<ZIMBarrageMessage>) {
        source.collect(MemberLeftBarrageCollector(collector))
    }
}
