/*
 * The click handlers and text spans of the gold transfer screen and its dialogs.
 */
package com.mitano.m2m.activity.member

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.mitano.m2m.utils.BaseUtils
import com.mitano.m2m.utils.ToastUtils
import com.kongzue.dialogx.dialogs.CustomDialog

/** Closes the dialog it was given. */
open class DismissClick(private val dialog: CustomDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}

class PhoneErrorCloseClick(dialog: CustomDialog) : DismissClick(dialog)
class GoldLackConfirmClick(dialog: CustomDialog) : DismissClick(dialog)
class GoldLackCloseClick(dialog: CustomDialog) : DismissClick(dialog)
class MinGoldConfirmClick(dialog: CustomDialog) : DismissClick(dialog)
class MinGoldCloseClick(dialog: CustomDialog) : DismissClick(dialog)
class ServiceFeeConfirmClick(dialog: CustomDialog) : DismissClick(dialog)
class ServiceFeeCloseClick(dialog: CustomDialog) : DismissClick(dialog)

/** Opens the dialog that explains the service fee. */
class ServiceFeeClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        CustomDialog.build().setMaskColor(Color.parseColor("#4D000000"))
            .setCustomView(ServiceFeeDialog()).setAutoUnsafePlacePadding(false).show()
    }
}

/**
 * Transfers the confirmed amount from the signed-in user's phone to the phone entered; on success the screen closes,
 * otherwise the server's message is shown.
 */
class TransferClick(
    private val giveGold: Int,
    private val activity: GoldGivenActivity,
    private val dialog: CustomDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
        activity.goldGivenVM.memberGoldGiven(activity.phone, activity.binding.etPhone.text.toString(), giveGold) {
            if (it != null && it.state == 1) {
                ToastUtils.showLongToast("转赠成功")
                activity.finish()
            } else {
                ToastUtils.showLongToast(it?.msg)
            }
        }
    }
}

/** Colours a span of text without underline; a tap does nothing. */
open class ColorSpan(private val color: String, private val textSizeDp: Float = 0f) : ClickableSpan() {
    override fun onClick(widget: View) {
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = Color.parseColor(color)
        if (textSizeDp > 0) {
            ds.textSize = BaseUtils.Dp2px(textSizeDp).toFloat()
        }
        ds.isUnderlineText = false
    }
}

/** The 【我的】-【我的金币】 path in the transfer rules. */
class AgreementSpan : ColorSpan("#09C17C")

/** The amount in the confirmation dialog. */
class GoldSpan : ColorSpan("#E5432E", 20f)

/** The fee in the confirmation dialog. */
class ServiceFeeSpan : ColorSpan("#E5432E")
