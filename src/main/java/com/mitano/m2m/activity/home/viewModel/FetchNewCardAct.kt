/*
 * Requests a new card activity with the body and passes only the response message, or null, to the
 * callback.
 */
package com.mitano.m2m.activity.home.viewModel

import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import okhttp3.RequestBody

suspend fun getNewCardAct(
    body: RequestBody,
    action: (String?) -> Unit
) {
    ApiServiceManager.getSharedInstance().cardService.getNewCardAct(body).convertOf(false).apply {
        action.invoke(this?.msg)
    }
}
