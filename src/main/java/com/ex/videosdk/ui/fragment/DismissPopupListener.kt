/*
 * Dismisses the given centre popup on any click, whichever view the listener is attached to.
 */
package com.ex.videosdk.ui.fragment

import com.ex.videosdk.veiw.xpop.CenterPopupViewEx

/**
 * 协议弹窗关闭监听。
 * dialog_payment_agreement 的 tvPaymentAgreementClose 点击：
 *   dialog.dismiss()
 */
internal class DismissPopupListener(
    private val dialog: CenterPopupViewEx,
) : (android.view.View) -> Unit {
    override fun invoke(v: android.view.View) {
        dialog.dismiss()
    }
}
