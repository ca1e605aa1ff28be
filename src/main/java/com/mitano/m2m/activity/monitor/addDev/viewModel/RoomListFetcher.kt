/*
 * Fetches the monitor room list of one family from the shared API service's monitor endpoint.
 */
package com.mitano.m2m.activity.monitor.addDev.viewModel

import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.MonitorRoomData

internal class RoomListFetcher(
    private val familyId: Int,
    private val model: ConnectModel
) {
    suspend fun invoke(): List<MonitorRoomData>? {
        val result = ApiServiceManager.getSharedInstance().monitorService
            .getRoomList(familyId).convertOf()
        if (result == null) {
            model.TAG
        }
        // Yields null when the converted response or its data is null.
        return result?.data
    }
}
