/*
 * Forwards each nullable Int to the downstream collector, replacing null with 0.
 */
package com.mitano.m2m.activity.livestream.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class LivestreamRoomVMMapCollector(private val downstream: FlowCollector<Int>) : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) = downstream.emit(value ?: 0)
}
