/*
 * Binds the check-ICCID-or-IMEI help dialog: fills the tips text with a two-point hint on
 * searching by device number or IMEI, and closes on confirm.
 */
package com.mitano.m2m.activity.home.viewModel

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.mitano.m2m.R
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class CheckIccidOrImeiDialogBinder: OnBindView<CustomDialog>(R.layout.dialog_check_iccid) {
    @SuppressLint("SetTextI18n")
    override fun onBind(dialog: CustomDialog, v: View) {
        val textView = v.findViewById<TextView>(R.id.tv_tips)
        // trimIndent drops the blank first and last lines and the shared leading spaces.
        textView.text = """
            1、请使用设备号或IMEI查询。
            2、设备号和IMEI，可在包装盒反面或设备后盖上查找，谢谢！
            """.trimIndent()
        v.findViewById<View>(R.id.btn_confirm).setOnClickListener { dialog.dismiss() }
    }

}
