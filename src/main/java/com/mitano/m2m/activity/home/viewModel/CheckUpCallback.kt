/*
 * Builds the completion callback for the checkUp request. The callback first dismisses the wait
 * dialog, then opens DeviceHomeActivity for number. Only five_new_coupon is copied from the
 * response into a new CardAuth. A null result or null data opens the page with an empty CardAuth.
 * With status 1 and need_guidance 1, the page opens only inside the getNewCardAct callback, after
 * the guidance dialog's action runs.
 */
package com.mitano.m2m.activity.home.viewModel

import com.mitano.m2m.activity.newDeviceFive.DeviceHomeActivity
import com.mitano.m2m.net.data.CardAuth
import com.mitano.m2m.net.data.FiveNewCoupon
import com.mitano.m2m.net.data.HttpResult
import com.mitano.m2m.utils.ToastUtils
import com.kongzue.dialogx.dialogs.WaitDialog

/**
 * checkUp 请求完成回调
 */
fun LookUpVM.checkUpCallback(number: String): (t: HttpResult<FiveNewCoupon>?) -> Unit =
    { result ->
        val coupon: FiveNewCoupon? = result?.data
        WaitDialog.dismiss()
        if (result != null && coupon != null) {
            val cardAuth = CardAuth().apply {
                this.five_new_coupon = coupon.five_new_coupon
            }
            // Both values must be 1. Any other status opens the page at once with the coupon.
            if (result.status == 1 && coupon.need_guidance == 1) {
                showDialogNewCardAct {
                    getNewCardAct { msg ->
                        ToastUtils.showLongToast(msg)
                        DeviceHomeActivity.startAction(number, cardAuth)
                    }
                }
            } else {
                DeviceHomeActivity.startAction(number, cardAuth)
            }
        } else {
            DeviceHomeActivity.startAction(number, CardAuth())
        }
    }
