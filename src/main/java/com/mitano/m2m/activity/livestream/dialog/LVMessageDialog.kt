/*
 * Builds a message dialog with an empty title that uses LivestreamDialogStyle, centers its tip
 * text at a fixed height once shown, and paints the OK button text white.
 */
package com.mitano.m2m.activity.livestream.dialog

import android.view.Gravity
import androidx.core.content.ContextCompat
import com.mitano.m2m.utils.BaseUtils
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.BaseDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.util.TextInfo

class LVMessageDialog(message: CharSequence?, okBtn: CharSequence?, cancelBtn: CharSequence?) :
    MessageDialog("", message, okBtn, cancelBtn) {

    init {
        setStyle(LivestreamDialogStyle)
        // The tip view is adjusted on every show through the lifecycle callback, which reads the
        // current layout params and writes them back so the new height takes effect.
        setDialogLifecycleCallback(object : DialogLifecycleCallback<MessageDialog>() {
            override fun onShow(dialog: MessageDialog) {
                super.onShow(dialog)
                dialog.run {
                    this.dialogImpl.run {
                        txtDialogTip.gravity = Gravity.CENTER
                        txtDialogTip.layoutParams = txtDialogTip.layoutParams.also {
                            it.height = BaseUtils.dp2px(131)
                        }
                    }
                }
            }
        })

        setOkTextInfo(
            TextInfo()
                .setFontColor(ContextCompat.getColor(BaseDialog.getContext(), android.R.color.white))
        )
    }
}
