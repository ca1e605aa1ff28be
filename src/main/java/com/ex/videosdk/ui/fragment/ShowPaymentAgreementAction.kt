/*
 * Shows the mask fragment's payment agreement popup only when it is dismissed, so calling this
 * while the popup is open does nothing.
 */
package com.ex.videosdk.ui.fragment

internal class ShowPaymentAgreementAction(private val fragment: VideoAdvMaskFragment) : () -> Unit {
    override operator fun invoke() {
        if (fragment.dialogRechargePaymentAgreement.isDismiss) {
            fragment.dialogRechargePaymentAgreement.show()
        }
    }
}
