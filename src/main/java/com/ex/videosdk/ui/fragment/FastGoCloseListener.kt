/*
 * Dismisses the fragment's speed dialog on click, and does nothing while dialogFastFo is still
 * null.
 */
package com.ex.videosdk.ui.fragment

/**
 * 倍速弹窗关闭监听。
 * dialog_fast_go 的 iv_close 点击：
 *   dialogFastFo?.dismiss()
 */
internal class FastGoCloseListener(
    private val fragment: VideoDetailListFragment,
) : (android.view.View) -> Unit {
    override fun invoke(v: android.view.View) {
        fragment.dialogFastFo?.dismiss()
    }
}
