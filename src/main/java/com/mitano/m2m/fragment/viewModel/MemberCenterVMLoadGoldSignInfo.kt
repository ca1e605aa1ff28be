/*
 * Fetches a user's gold sign-in info and publishes its data to mcSignInfoData, or null when
 * conversion fails or state isn't 1.
 */
package com.mitano.m2m.fragment.viewModel

import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager

internal suspend fun MemberCenterVM.loadGoldSignInfo(userId: String) {
    val result = ApiServiceManager.getSharedInstance().cardService.getNewSignGoldInfo(userId)
        .convertOf()
    if (result != null && result.state == 1) {
        mcSignInfoData.value = result.data
    } else {
        mcSignInfoData.value = null
    }
}
