/*
 * Loads a user's member equity list into mcEquityData, and when memberStatus isn't 1 also copies
 * the response message into openMemberWord.
 */
package com.mitano.m2m.fragment.viewModel

import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager

internal suspend fun MemberCenterVM.loadMemberEquityList(userId: String, memberStatus: Int) {
    val result = ApiServiceManager.getSharedInstance().cardService.getMemberEquityList(userId)
        .convertOf()
    if (result != null && result.state == 1) {
        mcEquityData.value = result.data?.toMutableList()
        if (memberStatus != 1) {
            // A null msg becomes an empty string.
            openMemberWord.value = result.msg ?: ""
        }
    } else {
        // On failure openMemberWord keeps its previous value.
        mcEquityData.value = null
    }
}
