/*
 * Wraps a nullable-Int flow so each collection collects the source and emits 0 wherever it
 * produced null.
 */
package com.mitano.m2m.activity.livestream.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LivestreamRoomVMMapFlow(private val source: Flow<Int?>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) = source.collect(LivestreamRoomVMMapCollector(collector))
}
