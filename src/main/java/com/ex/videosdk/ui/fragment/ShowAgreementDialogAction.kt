/*
 * Shows the member payment agreement dialog only when it is currently dismissed, so an open dialog
 * is not shown again.
 */
package com.ex.videosdk.ui.fragment

class ShowAgreementDialogAction(
    private val fragment: VideoAdvMaskFragment
) : () -> Unit {

    override fun invoke() {
        if (fragment.dialogMemberPaymentAgreement.isDismiss) {
            fragment.dialogMemberPaymentAgreement.show()
        }
    }
}
