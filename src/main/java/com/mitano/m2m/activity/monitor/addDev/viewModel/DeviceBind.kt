/*
 * Posts a device-bind body and converts the call's response. A null result closes the wait dialog.
 */
package com.mitano.m2m.activity.monitor.addDev.viewModel

import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.HttpResult
import com.kongzue.dialogx.dialogs.WaitDialog
import okhttp3.RequestBody

//绑定设备
suspend fun ConnectModel.deviceBindRequest(body:RequestBody): HttpResult<String> {
    val apiCall = ApiServiceManager.getSharedInstance().monitorService.postDeviceBind(body)
    val result = apiCall.convertOf()
    if (null == result) {
        WaitDialog.dismiss()
    }
    // An empty HttpResult stands in for null, so callers never get null.
    return result?:HttpResult()
}
