/*
 * Uploads ICCID data from the request body and ignores the converted response.
 */
package com.mitano.m2m.activity.home.viewModel

import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import okhttp3.RequestBody

suspend fun uploadICCID(body: RequestBody) {
    ApiServiceManager.getSharedInstance().udeviceService.uploadICCID(body).convertOf(false)
}
