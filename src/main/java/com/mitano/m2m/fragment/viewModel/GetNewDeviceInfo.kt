/*
 * Loads the current user's device from iotFiveService and hands it to the callback only when one
 * is present.
 */
package com.mitano.m2m.fragment.viewModel

import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.NewDeviceData
import com.mitano.m2m.utils.Global
import com.kongzue.dialogx.dialogs.WaitDialog

suspend fun getNewDeviceInfo(action: (NewDeviceData.DeviceBean) -> Unit){
    val deviceInfo = ApiServiceManager.getSharedInstance().iotFiveService.getDeviceInfo(Global.userdata?.uuid).convertOf()

    // A missing result or device closes the wait dialog and skips action; on success the dialog is
    // not dismissed here.
    if (deviceInfo?.device==null){
        WaitDialog.dismiss()
        return
    }
    action.invoke(deviceInfo.device)
}
