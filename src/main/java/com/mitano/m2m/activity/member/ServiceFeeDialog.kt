/*
 * Binds the shared tip layout to fixed text explaining how the transfer fee is computed, with both
 * buttons wired to click handler classes.
 */
package com.mitano.m2m.activity.member

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.mitano.m2m.R
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class ServiceFeeDialog : OnBindView<CustomDialog>(R.layout.give_tips_dialog) {
    @SuppressLint("SetTextI18n")
    override fun onBind(dialog: CustomDialog, v: View) {
        val tip = v.findViewById<TextView>(R.id.tv_title)
        tip.text = "服务费为转赠金额的20%，当为小数时向下取整，由转赠方支出"
        val btnSure = v.findViewById<View>(R.id.btn_sure)
        // Both handlers are given the dialog they belong to.
        btnSure.setOnClickListener(ServiceFeeConfirmClick(dialog))
        val btnClose = v.findViewById<View>(R.id.btn_close)
        btnClose.setOnClickListener(ServiceFeeCloseClick(dialog))
    }
}
