/*
 * Uploads device data from the request body; the converted response is discarded, so callers get
 * no result.
 */
package com.mitano.m2m.activity.home.viewModel

import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import okhttp3.RequestBody

suspend fun uploadDevices(body: RequestBody) {
    ApiServiceManager.getSharedInstance().udeviceService.uploadDevices(body).convertOf(false)
}
