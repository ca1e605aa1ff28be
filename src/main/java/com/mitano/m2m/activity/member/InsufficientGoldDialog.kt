/*
 * Binds the shared tip layout to an insufficient-balance message; both buttons simply dismiss the
 * dialog, so it offers no action beyond closing.
 */
package com.mitano.m2m.activity.member

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.mitano.m2m.R
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class InsufficientGoldDialog : OnBindView<CustomDialog>(R.layout.give_tips_dialog) {
    @SuppressLint("SetTextI18n")
    override fun onBind(dialog: CustomDialog, v: View) {
        val tvTitle = v.findViewById<TextView>(R.id.tv_title)
        tvTitle.text = "金币不足，请重新输入"

        // The text is the same as the inline balance dialog in GoldGivenActivity, but the buttons
        // use plain dismiss lambdas instead of handler classes.
        val btnSure = v.findViewById<View>(R.id.btn_sure)
        btnSure.setOnClickListener { dialog.dismiss() }

        val btnClose = v.findViewById<View>(R.id.btn_close)
        btnClose.setOnClickListener { dialog.dismiss() }
    }
}
