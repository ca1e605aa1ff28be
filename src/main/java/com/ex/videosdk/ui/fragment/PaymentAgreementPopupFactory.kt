/*
 * Builds a new payment-agreement centre popup for the ad-mask fragment each time it is invoked,
 * and returns it without showing it. The title and body come from the SDK config. A missing title
 * falls back to a fixed label, and a missing body leaves the layout's own text. The close button
 * dismisses the popup.
 */
package com.ex.videosdk.ui.fragment

import com.ex.videosdk.bean.SDKConfig
import com.ex.videosdk.databinding.DialogPaymentAgreementBinding
import com.ex.videosdk.ext.util.toHtml
import com.ex.videosdk.ext.view.clickNoRepeat
import com.ex.videosdk.ui.SdkConfigAccess
import com.ex.videosdk.veiw.xpop.CenterPopupViewEx
import com.ex.videosdk.veiw.xpop.XPopup
import com.ex.videosdk.veiw.xpop.core.BasePopupView

/**
 * 支付协议弹窗（dialog_payment_agreement）构造与绑定工厂。
 */
internal class PaymentAgreementPopupFactory(
    private val fragment: VideoAdvMaskFragment,
) : () -> BasePopupView {
    override fun invoke(): BasePopupView {
        var binding = DialogPaymentAgreementBinding.inflate(fragment.layoutInflater)
        val dialog = CenterPopupViewEx(fragment.requireContext(), binding.root)
        // The config is fetched again for each read and not cached.
        if ((SdkConfigAccess.getSdkConfig() as SDKConfig?)?.payment_agreement_title != null) {
            // The configured title is used verbatim, so a percent sign needs no escaping.
            binding.tvAgreementTitle.text = (SdkConfigAccess.getSdkConfig() as SDKConfig?)?.payment_agreement_title as String
        } else {
            binding.tvAgreementTitle.text = String.format("充值协议")
        }
        if ((SdkConfigAccess.getSdkConfig() as SDKConfig?)?.payment_agreement != null) {
            // Every {{app_name}} placeholder is replaced before the text is parsed as HTML. For
            // example, "欢迎{{app_name}}" becomes "欢迎本剧场".
            binding.tvAgreementContent.text =
                ((SdkConfigAccess.getSdkConfig() as SDKConfig?)?.payment_agreement as String)
                    .replace("{{app_name}}", "本剧场").toHtml()
        }
        // clickNoRepeat guards the close button against repeated taps.
        binding.tvPaymentAgreementClose.clickNoRepeat {
            dialog.dismiss()
        }
        // Outside taps dismiss this popup, and the shadow background is shown. The caller must
        // call show() itself.
        return XPopup.Builder(fragment.requireContext())
            .isDestroyOnDismiss(false)
            .dismissOnTouchOutside(true).hasShadowBg(true)
            .asCustom(dialog)
    }
}
