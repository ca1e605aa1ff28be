/*
 * Click handler that hides the payment panel on the mask fragment. It then restarts the auto-jump
 * timer only when the activity state flags call for it, as checked below.
 */
package com.ex.videosdk.ui.fragment

import android.view.View

internal class HidePaymentOnClick(private val fragment: VideoAdvMaskFragment) : (View) -> Unit {
    override operator fun invoke(view: View) {
        fragment.hidePayment()
        // Restarts the timer only when ads are needed but not preferred.
        if ((fragment.mActivityState and (VideoAdvMaskFragment.ACTIVITY_STATE_NEED_PLAY_INCENTIVE_ADV + VideoAdvMaskFragment.ACTIVITY_STATE_INCENTIVE_PRIORITY))
            == VideoAdvMaskFragment.ACTIVITY_STATE_NEED_PLAY_INCENTIVE_ADV
        ) {
            fragment.autoJumpTimerAdd()
        }
    }
}
