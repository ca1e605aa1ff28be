/*
 * Binds a custom dialog that shows a result's message and closes from either of two views; both
 * listeners only dismiss, so nothing else follows.
 */
package com.mitano.m2m.fragment

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.mitano.m2m.R
import com.mitano.m2m.net.data.HttpResult
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

internal class ResultDialogBinder(private val result: HttpResult<Any>) :
    OnBindView<CustomDialog>(R.layout.dialog_monitor_share_device) {

    @SuppressLint("SetTextI18n")
    override fun onBind(dialog: CustomDialog?, v: View?) {
        // Safe calls skip a null view or a missing id without error.
        v?.findViewById<TextView>(R.id.dialog_content)?.text = result.msg
        v?.findViewById<View>(2131297120)?.setOnClickListener {
            dialog?.dismiss()
        }
        v?.findViewById<View>(R.id.lay_confirm)?.setOnClickListener {
            dialog?.dismiss()
        }
    }
}
