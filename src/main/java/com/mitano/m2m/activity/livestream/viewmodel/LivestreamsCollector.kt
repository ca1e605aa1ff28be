/*
 * Terminal collector that writes each emitted livestream list straight into the view model's
 * livestreams value, replacing it.
 */
package com.mitano.m2m.activity.livestream.viewmodel

import com.mitano.m2m.net.data.livestream.Livestream
import kotlinx.coroutines.flow.FlowCollector

internal class LivestreamsCollector(private val vm: LivestreamRoomVM) : FlowCollector<List<Livestream>> {
    override suspend fun emit(value: List<Livestream>) {
        vm.livestreams.value = value
    }
}
