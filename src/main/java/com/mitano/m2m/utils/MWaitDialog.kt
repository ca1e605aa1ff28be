/*
 * Shows DialogX wait dialogs with a shared mask colour and a fixed back-press listener result. The
 * third overload lets the caller choose both the colour and that result.
 */
package com.mitano.m2m.utils

import android.app.Activity
import android.graphics.Color
import com.kongzue.dialogx.dialogs.WaitDialog

object MWaitDialog {

    fun show(message: String = "") {
        WaitDialog.show(message)
                .setMaskColor(Color.parseColor("#4D000000"))
                .setOnBackPressedListener { true }
    }

    fun show(activity: Activity, message: String) {
        WaitDialog.show(activity, message)
                .setMaskColor(Color.parseColor("#4D000000"))
                .setOnBackPressedListener { true }
    }

    /**
     * color must be a string that Color.parseColor accepts, or it throws IllegalArgumentException.
     */
    fun show(message: String, color: String, tOnBackPressed: Boolean) {
        WaitDialog.show(message)
                .setMaskColor(Color.parseColor(color))
                .setOnBackPressedListener { tOnBackPressed }
    }


}
