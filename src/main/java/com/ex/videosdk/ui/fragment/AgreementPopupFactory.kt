/*
 * Builds the member agreement popup for a VideoAdvMaskFragment each time it is invoked. It
 * inflates the agreement layout, fills the title and content from the SDK config, wires the close
 * button, and wraps the view in a centered XPopup. The popup is built with
 * isDestroyOnDismiss(false), so it is not destroyed on dismiss.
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

internal class AgreementPopupFactory(private val fragment: VideoAdvMaskFragment) : () -> BasePopupView {
    override operator fun invoke(): BasePopupView {
        val binding = DialogPaymentAgreementBinding.inflate(fragment.layoutInflater)
        val context = fragment.requireContext()
        val popupView = CenterPopupViewEx(context, binding.root)
        // Falls back to a fixed title when the config or its title is null. The configured
        // title is used verbatim, so a % needs no escaping.
        val title = if ((SdkConfigAccess.getSdkConfig() as SDKConfig?)?.member_agreement_title != null) {
            (SdkConfigAccess.getSdkConfig() as SDKConfig?)?.member_agreement_title as String
        } else {
            String.format("会员协议")
        }
        binding.tvAgreementTitle.text = title
        // When the config or member_agreement is null, the content keeps whatever the layout
        // defines. Otherwise each {{app_name}} is replaced with a fixed name, matching case
        // exactly, and the result is rendered as HTML.
        if ((SdkConfigAccess.getSdkConfig() as SDKConfig?)?.member_agreement != null) {
            binding.tvAgreementContent.text = ((SdkConfigAccess.getSdkConfig() as SDKConfig?)?.member_agreement as String)
                .replace("{{app_name}}","本剧场",false).toHtml()
        }
        // The close button uses clickNoRepeat with a DismissPopupAction2 built around this same
        // popupView.
        binding.tvPaymentAgreementClose.clickNoRepeat(action = DismissPopupAction2(popupView))
        // A tap outside the popup closes it, and hasShadowBg(false) draws no dimmed backdrop
        // behind it.
        return XPopup.Builder(fragment.requireContext()).isDestroyOnDismiss(false)
            .dismissOnTouchOutside(true).hasShadowBg(false).asCustom(popupView)
    }
}
