/*
 * Binds the open-membership dialog. The cancel view only closes it, while confirm closes it first
 * and then starts OpenMemberActivity through startAction.
 */
package com.mitano.m2m.fragment

import android.annotation.SuppressLint
import android.view.View
import com.mitano.m2m.R
import com.mitano.m2m.activity.member.OpenMemberActivity
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

/**
 * 开通会员Dialog
 */
internal class OpenMemberDialogBinder : OnBindView<CustomDialog>(R.layout.dialog_red_packet2) {
    @SuppressLint("SetTextI18n")
    override fun onBind(dialog: CustomDialog?, v: View?) {
        // Missing views or ids just leave that listener unset.
        v?.findViewById<View>(R.id.cancel_or_back)?.setOnClickListener {
            dialog?.dismiss()
        }
        v?.findViewById<View>(R.id.lay_confirm)?.setOnClickListener {
            dialog?.dismiss()
            OpenMemberActivity.startAction()
        }
    }
}
