/*
 * Forwards only values greater than zero to the wrapped collector, so zero and negatives are
 * dropped.
 */
package com.mitano.m2m.activity.livestream.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class PositiveFilterCollector(
    private val collector: FlowCollector<Int>,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (value > 0) {
            collector.emit(value)
        }
    }
}
