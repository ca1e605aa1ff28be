/*
 * Fetches device data for the given string through iotService.getResByImei and returns the
 * response, which may be null. Any status other than 1 toasts msg and dismisses the wait dialog.
 * recordList(device, true) runs for every result.
 */
package com.mitano.m2m.activity.home.viewModel

import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.DeviceData
import com.mitano.m2m.utils.ToastUtils
import com.kongzue.dialogx.dialogs.WaitDialog

suspend fun LookUpVM.getDeviceRequest(device: String): DeviceData? =
    ApiServiceManager.getSharedInstance().iotService.getResByImei(device).convertOf()
        .apply {
            // A null response also fails this check and toasts a null msg.
            if (this?.status != 1) {
                ToastUtils.showLongToast(this?.msg)
                WaitDialog.dismiss()
            }
        }
        .also { recordList(device, true) }
