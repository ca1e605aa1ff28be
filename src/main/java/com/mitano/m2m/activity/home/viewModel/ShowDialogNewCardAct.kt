/*
 * Binds a custom dialog layout: the right button runs the supplied action and then closes the
 * dialog, while the left button only closes it.
 */
package com.mitano.m2m.activity.home.viewModel

import android.annotation.SuppressLint
import android.view.View
import com.mitano.m2m.R
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class ShowDialogNewCardAct(private val action:() -> Unit) :
    OnBindView<CustomDialog>(R.layout.layout_icon_input_dialog_act) {

    @SuppressLint("SetTextI18n")
    override fun onBind(dialog: CustomDialog, v: View) {
        // Both button ids must exist in the layout, because the listeners are set without null
        // checks.
        val rightBtn = v.findViewById<View>(R.id.rightBtn)
        rightBtn.setOnClickListener {
            action()
            dialog.dismiss()
        }
        val leftBtn = v.findViewById<View>(R.id.leftBtn)
        leftBtn.setOnClickListener {
            dialog.dismiss()
        }
    }

}
