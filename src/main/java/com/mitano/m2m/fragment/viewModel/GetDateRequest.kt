/*
 * Fetches a date string and always passes it to action, giving an empty string on failure or null
 * data.
 */
package com.mitano.m2m.fragment.viewModel

import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager

suspend fun getDateRequest(action: (String) -> Unit) {
    val result = ApiServiceManager.getSharedInstance().udeviceNoAuthService.getDate().convertOf()
    action.invoke(if (result != null && result.isSuccess) result.data ?: "" else "")
}
