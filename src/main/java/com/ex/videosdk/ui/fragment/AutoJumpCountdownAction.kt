/*
 * Runs one tick of the auto-jump countdown on VideoAdvMaskFragment: it writes the current value to
 * the tip label, then either passes the value minus one to autoJumpTask or ends the countdown.
 */
package com.ex.videosdk.ui.fragment

import com.ex.videosdk.ext.view.invisible

class AutoJumpCountdownAction(val fragment: VideoAdvMaskFragment, private val autoJumpTime: Int) :
    Function0<Unit> {
    override fun invoke() {
        // Once the timer is cancelled, the countdown stops without updating the label.
        if ((fragment.mOperationState and VideoAdvMaskFragment.OPERATION_STATE_INTERVAL_OVERED) == VideoAdvMaskFragment.OPERATION_STATE_INTERVAL_OVERED) {
            return
        }
        fragment.viewBinding.tvVideoAdvTipCountDown.text =
            fragment.createAutoSpannableString(autoJumpTime.toString())
        val time = autoJumpTime - 1
        // Zero or below ends the countdown, so the label shows 0 first; then the timer is
        // cancelled, the ad starts and the tip is hidden.
        if (autoJumpTime <= 0) {
            fragment.autoJumpTimerCancel()
            fragment.startAdv()
            fragment.viewBinding.layoutVideoAdvTip.invisible()
        } else {

            fragment.autoJumpTask(time)
        }
    }

}
