/*
 * Flow that turns a flow of joining users into join barrage messages; nothing runs until it is
 * collected, and each collection collects the source again.
 */
package com.mitano.m2m.activity.livestream

import im.zego.zegoexpress.entity.ZegoUser
import im.zego.zim.entity.ZIMBarrageMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UploadMemberJoinFlow(private val source: Flow<ZegoUser>) : Flow<ZIMBarrageMessage> {
    override suspend fun collect(collector: FlowCollector<ZIMBarrageMessage>) {
        source.collect(UploadMemberJoinCollector(collector))
    }
}
