/*
 * Lazily wraps a source flow: each collection pulls from the source again and passes every element
 * through LVMessageCollector.
 */
package com.mitano.m2m.activity.livestream

import com.mitano.m2m.net.data.livestream.LVMessage
import im.zego.zim.entity.ZIMMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LVMessageFlow<T : ZIMMessage>(private val source: Flow<T>) : Flow<LVMessage> {

    override suspend fun collect(collector: FlowCollector<LVMessage>) {
        source.collect(LVMessageCollector(collector))
    }
}
