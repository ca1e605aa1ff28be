/*
 * Builds the bottom recharge popup from the dialog_payment layout with an AdvMaskListener bound to
 * the fragment, and returns it unshown. Unlike the agreement popup, it ignores taps outside it.
 */
package com.ex.videosdk.ui.fragment

import com.ex.videosdk.R
import com.ex.videosdk.veiw.xpop.BottomPopupViewEx
import com.ex.videosdk.veiw.xpop.XPopup
import com.ex.videosdk.veiw.xpop.core.BasePopupView

/**
 * 充值弹窗（dialog_payment）构建工厂。
 */
internal class PaymentPopupFactory(
    private val fragment: VideoAdvMaskFragment,
) : () -> BasePopupView {
    override fun invoke(): BasePopupView {
        val popup = BottomPopupViewEx(fragment.requireContext(), R.layout.dialog_payment).also {
            it.setListener(AdvMaskListener(fragment))
        }
        return XPopup.Builder(fragment.requireContext())
            .isDestroyOnDismiss(false)
            .dismissOnTouchOutside(false).hasShadowBg(true)
            .asCustom(popup)
    }
}
