/*
 * Cold wrapper flow: each collect re-collects the source through PositiveFilterCollector, so
 * collectors see only positive values.
 */
package com.mitano.m2m.activity.livestream.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PositiveFilterFlow(private val flow: Flow<Int>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(PositiveFilterCollector(collector))
    }
}
