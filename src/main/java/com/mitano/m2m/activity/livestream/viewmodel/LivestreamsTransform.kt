/*
 * Collects this flow through LivestreamsMergeCollector, so every list reaching downstream is
 * merged with vm.livestreams, and suspends until the flow completes.
 */
package com.mitano.m2m.activity.livestream.viewmodel

import com.mitano.m2m.net.data.livestream.Livestream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun Flow<List<Livestream>>.transformLivestreams(
    downstream: FlowCollector<List<Livestream>>,
    vm: LivestreamRoomVM,
) {
    collect(LivestreamsMergeCollector(downstream, vm))
}
