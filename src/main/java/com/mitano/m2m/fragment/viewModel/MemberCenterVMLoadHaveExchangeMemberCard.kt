/*
 * Loads the user's exchanged member card number into memberCardNo.
 */
package com.mitano.m2m.fragment.viewModel

import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager

internal suspend fun MemberCenterVM.loadHaveExchangeMemberCard(userId: String) {
    // A null result, or a state other than 1, leaves memberCardNo unchanged.
    val result = ApiServiceManager.getSharedInstance().cardService.getHaveExchangeMemberCard(userId)
        .convertOf() ?: return

    if (result.state == 1) {
        memberCardNo.value = result.data?.member_card_no
    }
}
