/*
 * Posts the body to the card qualification check and passes only the response state to the
 * callback, or null if the result is null.
 */
package com.mitano.m2m.activity.home.viewModel

import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import okhttp3.RequestBody

suspend fun haveNewActQualifications2(
    body: RequestBody,
    action: (Int?) -> Unit
) {
    ApiServiceManager.getSharedInstance().cardService.haveNewCardActQualification(body)
        .convertOf().apply {
            action.invoke(this?.state)
        }
}
