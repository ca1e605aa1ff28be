/*
 * Binds the device with this IMEI to the logged-in user, sending the user's uuid and mobile
 * (either may be null) and the source "app".
 */
package com.mitano.m2m.activity.home.viewModel

import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.IotFiveResult
import com.mitano.m2m.utils.Global
import com.mitano.m2m.utils.ToastUtils
import com.kongzue.dialogx.dialogs.WaitDialog

/**
 * 绑定设备时接口请求
 */
class BindNewDeviceFetcher(
    private val imei: String
) {
    suspend fun fetch(): IotFiveResult<String>? {
        val res = ApiServiceManager.getSharedInstance().iotFiveService.deviceBind(
            imei,Global.userdata?.uuid,Global.userdata?.mobile,"app").convertOf()
        // On a null result, the wait dialog is closed and an error toast shown before null is
        // returned.
        if (res == null) {
            WaitDialog.dismiss()
            ToastUtils.showLongToast("数据出错")
        }
        return res
    }
}
