/*
 * Merges each incoming livestream list into the view model's current list before handing it to the
 * downstream collector.
 */
package com.mitano.m2m.activity.livestream.viewmodel

import com.mitano.m2m.net.data.livestream.Livestream
import kotlinx.coroutines.flow.FlowCollector

internal class LivestreamsMergeCollector(
    private val downstream: FlowCollector<List<Livestream>>,
    private val vm: LivestreamRoomVM,
) : FlowCollector<List<Livestream>> {
    override suspend fun emit(value: List<Livestream>) {
        // Keep the current streams first and append new ones without duplicates
        val streams = linkedSetOf<Livestream>()
        streams.addAll(vm.livestreams.value ?: emptyList())
        streams.addAll(value)
        downstream.emit(streams.toList())
    }
}
