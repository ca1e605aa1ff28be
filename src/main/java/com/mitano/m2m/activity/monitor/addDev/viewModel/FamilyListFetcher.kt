/*
 * Fetches the monitor family list for one user through the shared API service's monitor endpoint.
 */
package com.mitano.m2m.activity.monitor.addDev.viewModel

import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.MonitorFamilyData

internal class FamilyListFetcher(
    private val userId: String,
    private val model: ConnectModel
) {
    suspend fun invoke(): List<MonitorFamilyData>? {
        val result = ApiServiceManager.getSharedInstance().monitorService
            .getFamilyList(userId).convertOf()
        if (result == null) {
            model.TAG
        }
        // Null comes back both when the converted response is null and when its data is null.
        return result?.data
    }
}
