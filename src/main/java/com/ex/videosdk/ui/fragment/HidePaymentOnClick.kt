package com.ex.videosdk.ui.fragment

import android.view.View

internal class HidePaymentOnClick(private val fragment: VideoAdvMaskFragment) : (View) -> Unit {
    override operator fun invoke(view: View) {
        fragment.hidePayment()
        // Restarts the timer only when the low two bits are 01, e.g. 5 (101) yes, 3 (011) no.
        if ((fragment.mActivityState and 3) == 1) {
            fragment.autoJumpTimerAdd()
        }
    }
}
