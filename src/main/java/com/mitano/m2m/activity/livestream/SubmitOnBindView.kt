/*
 * Binds the submit layout of a bottom dialog so that its button closes the dialog.
 */
package com.mitano.m2m.activity.livestream

import android.view.View

import com.mitano.m2m.R
import com.mitano.m2m.utils.ToastUtils
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView

/**
 * 提交按钮绑定视图
 */
class SubmitOnBindView : OnBindView<BottomDialog>(R.layout.layout_submit) {
    override fun onBind(dialog: BottomDialog, v: View) {
        val tv = v.findViewById<View>(R.id.tv)
        tv.setOnClickListener {
            // The listener passes no data on: it dismisses the dialog and then shows the success
            // toast.
            dialog.dismiss()
            ToastUtils.showLongToast("提交成功！")
        }
    }
}
