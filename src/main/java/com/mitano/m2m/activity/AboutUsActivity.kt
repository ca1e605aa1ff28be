package com.mitano.m2m.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.mitano.m2m.R
import com.mitano.m2m.activity.viewModel.MainVM
import com.mitano.m2m.databinding.ActivityAboutUsBinding
import com.mitano.m2m.databinding.DialogUpdateSdkBinding
import com.mitano.m2m.net.data.UpdateSDKData
import com.mitano.m2m.utils.BaseUtils
import com.mitano.m2m.utils.ToastUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import java.util.Calendar

@Route(path = "/app/aboutUs")
class AboutUsActivity : BaseActivity(), View.OnClickListener {
    /**
     * Null until onCreate inflates it; every later use unwraps it with !!, so no method here may
     * run before onCreate.
     */
    var binding: ActivityAboutUsBinding? =null
    /**
     * Assigned in onCreate before init, which subscribes to its updateSDKData.
     */
    private lateinit var viewModel: MainVM

    private fun init() {
        binding!!.tbView.setItemOnClickCallBack{
            finish()
        }
        binding!!.tvVersion.text = "version " + BaseUtils.getAppVersion(this)
        val year = Calendar.getInstance().get(Calendar.YEAR)
        binding!!.tvTime.text = "Copyright © 2020-$year 示例科技. All Rights Reserved"

        // Fires each time MainVM posts release info; a null value is ignored. A missing or empty
        // version is treated the same as an older or equal one, so both show the same toast.
        viewModel.updateSDKData.observe(this, Observer {
            it?.let {
                if (BaseUtils.notEmpty(it.version)){
                    // Versions are split at the dots and compared part by part as numbers. For
                    // example, installed "1.2.3" is older than server "1.3.0", so the dialog
                    // opens.
                    if (BaseUtils.compareVersion(BaseUtils.getAppVersion(this), it.version) < 0){
                        showDialogUpdate(it)
                    }else{
                        ToastUtils.showLongToast("无版本更新")
                    }
                }else{
                    ToastUtils.showLongToast("无版本更新")
                }
            }
        })
    }

    private fun initView() {
        binding!!.user.setOnClickListener(this)
        binding!!.priv.setOnClickListener(this)
        binding!!.llXinxunUpdate.setOnClickListener(this)
    }

    /**
     * When is_must is 1 the close row is hidden, and setCancelable(false) stops back or outside
     * taps from closing the dialog, so Update is the only way out.
     */
    private fun showDialogUpdate(updateSDKData: UpdateSDKData){
        CustomDialog.build()
            .setMaskColor(Color.parseColor("#4D000000"))
            .setCustomView(
                object : OnBindView<CustomDialog>(R.layout.dialog_update_sdk) {
                    @SuppressLint("SetTextI18n")
                    override fun onBind(dialog: CustomDialog, v: View) {
                        val viewBinding = DialogUpdateSdkBinding.bind(v)
                        if (updateSDKData.is_must == 1){
                            viewBinding.llUpdateClose.visibility = View.GONE
                        }else{
                            viewBinding.llUpdateClose.visibility = View.VISIBLE
                        }
                        viewBinding.tvUpdateContent.text = updateSDKData.remarks
                        viewBinding.tvUpdateTitle.text = "新版本更新"
                        viewBinding.llUpdateClose.setOnClickListener {
                            dialog.dismiss()
                        }
                        // Opens the download URL, reports the release id back through the view
                        // model, then closes the dialog.
                        viewBinding.btnUpdate.setOnClickListener {
                            BaseUtils.openWebView(this@AboutUsActivity,updateSDKData.download_url)
                            viewModel.sendUpgradeSuccess(updateSDKData.id)
                            dialog.dismiss()
                        }
                    }
                })
            .setCancelable(false)
            .show()
    }

    /**
     * Matches the clicked view against the binding's ids; the release request returns its result
     * through the observer registered in init, not here.
     */
    override fun onClick(v: View) {
        when(v.id){
            binding!!.llXinxunUpdate.id -> {
                viewModel.getAppReleaseInfo()
            }
            binding!!.priv.id -> {
                startActivity(Intent(this,WebActivity::class.java).putExtra("url", WebActivity.privacyPolicyUrl))
            }

            binding!!.user.id -> {
                startActivity(Intent(this,WebActivity::class.java).putExtra("url", WebActivity.userServiceAgreementUrl))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutUsBinding.inflate((LayoutInflater.from(this)))
        viewModel = ViewModelProvider(this)[MainVM::class.java]
        setContentView(binding!!.root)
        init()
        initView()
    }

    override fun onNewIntent(intent:Intent) {
        super.onNewIntent(intent);
    }

    override fun onResume() {
        super.onResume()
    }
}
