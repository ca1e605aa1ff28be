/*
 * Fills the dialog_medicine layout inside a DialogX CustomDialog as a confirmation prompt that
 * shows msg; cancel only closes the dialog, while confirm closes it and then runs action.
 */
package com.mitano.m2m.activity.medicineStore

import android.annotation.SuppressLint
import android.view.View
import com.mitano.m2m.R
import com.mitano.m2m.databinding.DialogMedicineBinding
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class TipDialogBinder(
    private val msg: String,
    private val action: () -> Unit
) : OnBindView<CustomDialog>(R.layout.dialog_medicine) {

    @SuppressLint("SetTextI18n")
    override fun onBind(dialog: CustomDialog, v: View) {
        val bind = DialogMedicineBinding.bind(v)
        // The icon is hidden, so only the title text and the two buttons show.
        bind.ivIcon.visibility = View.GONE
        bind.tvTittle.text = msg
        bind.btnSure.text = "确定"
        bind.btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        bind.btnSure.setOnClickListener {
            // The dialog is closed before action runs.
            dialog.dismiss()
            action.invoke()
        }
    }
}
