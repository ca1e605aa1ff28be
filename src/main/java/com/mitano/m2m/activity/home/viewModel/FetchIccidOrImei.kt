/*
 * Looks up ICCID or IMEI data for the given string and returns the response data, or null.
 */
package com.mitano.m2m.activity.home.viewModel

import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.IccidOrImei
import com.mitano.m2m.utils.ToastUtils
import com.kongzue.dialogx.dialogs.WaitDialog

suspend fun getIccidsOrImei(iccid: String) = run {
    ApiServiceManager.getSharedInstance().cardService.getIccids(iccid).convertOf().apply {
        // Any state other than 1, including a null result, shows the message and closes the wait
        // dialog.
        if (this?.state != 1) {
            ToastUtils.showLongToast(this?.msg)
            WaitDialog.dismiss()
        }
    }?.data
}
