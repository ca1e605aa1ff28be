/*
 * Checks whether the given IMEI has new activity qualifications for the current user, and passes
 * the converted result, which may be null, to the callback.
 */
package com.mitano.m2m.activity.home.viewModel

import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.FiveNewCoupon
import com.mitano.m2m.net.data.HttpResult
import com.mitano.m2m.utils.Global

suspend fun haveNewActQualifications(
    imei: String,
    action: (HttpResult<FiveNewCoupon>?) -> Unit
) {
    ApiServiceManager.getSharedInstance().iotFiveService.haveNewActQualifications(imei, Global.userdata?.id)
        .convertOf().apply {
            action.invoke(this)
        }
}
