/*
 * Top-level helpers that show and dismiss DialogX dialogs; failure and success reuse TipDialog,
 * choosing the icon through WaitDialog's TYPE values.
 */
package com.mitano.m2m.utils.ext

import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog

/**
 * Desc:  dialog 扩展
 */

//显示加载窗口
fun showLoading(message: String?) {
    WaitDialog.show(message)
}
//停止加载窗口
fun dismissLoading() {
    WaitDialog.dismiss()
}
//显示失败窗口
fun showFailure(message: String?) {
    TipDialog.show(message, WaitDialog.TYPE.ERROR)
}
//显示成功窗口
fun showSuccess(message: String?) {
    TipDialog.show(message, WaitDialog.TYPE.SUCCESS)
}
