/*
 * A cold flow: each collect re-collects upstream, converting values through MemberJoinCollector.
 */
package com.mitano.m2m.activity.livestream

import com.mitano.m2m.net.data.livestream.LVMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MemberJoinLVMessageFlow(val upstream: Flow<Any?>) : Flow<LVMessage> {
    override suspend fun collect(collector: FlowCollector<LVMessage>) {
        upstream.collect(MemberJoinCollector(collector))
    }
}
