/*
 * Base activity whose initView builds one loading popup from the loading dialog layout and locks
 * the screen to user portrait. showLoading and dismissLoading reuse that same popup. Subclasses
 * must call super.initView before showLoading, because loadingDialog is lateinit.
 */
package com.ex.videosdk.base.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.ex.videosdk.base.viewmodel.BaseViewModel
import com.ex.videosdk.databinding.DialogLoadingBinding
import com.ex.videosdk.veiw.xpop.CenterPopupViewEx
import com.ex.videosdk.veiw.xpop.XPopup
import loadsir.LoadSirHelper

abstract class BaseActivity<VB : ViewBinding,VM: BaseViewModel>  : BaseVmActivity<VB,VM>() {

    lateinit var loadingDialog: CenterPopupViewEx
    lateinit var loadsir: LoadSirHelper
    override fun initView(savedInstanceState: Bundle?) {
        val binding = DialogLoadingBinding.inflate(layoutInflater)
        loadingDialog = CenterPopupViewEx (this, binding.root)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
        // The popup is not destroyed on dismiss, so repeated showLoading and dismissLoading calls
        // can reuse it, and touching outside it does not close it.
        XPopup.Builder(this).isDestroyOnDismiss(false)
            .dismissOnTouchOutside(false) //点击外部是否关闭弹窗
            .hasShadowBg(false)
            .asCustom(loadingDialog)
    }
    /**
     * The message argument is not shown; every call opens the same popup.
     */
    override fun showLoading( message: String) {
        loadingDialog.show()
    }

    override fun dismissLoading() {
        loadingDialog.dismiss()
    }
}
