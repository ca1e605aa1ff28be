/*
 * Shows a device's firmware version and runs a check-then-update flow through MonitorSettingVM.
 * onCreate lets ARouter fill ipcVersion, deviceName and nowUp from the intent and inflates the
 * binding, and initViews and loadData then read those fields. The button's label holds the
 * screen's state. The check label starts a lookup, and a newer version switches the label to the
 * update label. A tap on that label opens a confirmation dialog that posts the firmware update.
 * When nowUp is true, loadData runs the same lookup at once.
 */
package com.mitano.m2m.activity.monitor.setting

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.activity.monitor.viewModel.MonitorSettingVM
import com.mitano.m2m.databinding.ActivityMonitorVersionUpBinding
import com.mitano.m2m.databinding.DialogMonitorBinding
import com.mitano.m2m.utils.MWaitDialog
import com.mitano.m2m.utils.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.OnBindView

@Route(path = "/app/MonitorVersionUp")
class MonitorVersionUpActivity : BaseActivityKt() {

    /**
     * Assigned in onCreate; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMonitorVersionUpBinding
    private lateinit var viewModel: MonitorSettingVM

    @Autowired(name = "ipcVersion")
    @JvmField
    var ipcVersion = ""

    @Autowired(name = "deviceName")
    @JvmField
    var deviceName = ""

    @Autowired(name = "nowUp")
    @JvmField
    var nowUp = false

    /**
     * Cancel only dismisses the dialog. Confirm dismisses it, shows a wait dialog and posts the
     * update for deviceName.
     */
    private fun showUp() {
        CustomDialog.build()
            .setMaskColor(Color.parseColor("#4D000000"))
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_monitor) {
                @SuppressLint("SetTextI18n")
                override fun onBind(dialog: CustomDialog, v: View) {
                    val binding = DialogMonitorBinding.bind(v)
                    binding.tvTittle.text = "确定是否更新版本？"
                    binding.content.text = "请保证设备处于通电状态，切勿将设备断电，升级大概需要5分钟，请耐心等待！"
                    binding.btnSure.text = "确定"
                    binding.btnCancel.setOnClickListener{
                        dialog.dismiss()
                    }
                    binding.btnSure.setOnClickListener {
                        dialog.dismiss()
                        MWaitDialog.show("")

                        // Success is shown only when code is 1. Either tip closes after 2000 ms,
                        // and a null result shows the error tip.
                        viewModel.postFirmwareUpdate(deviceName) {
                            it?.apply {
                                if (it.code == 1){
                                    TipDialog.show(it.msg, WaitDialog.TYPE.SUCCESS,2000)
                                }else{
                                    TipDialog.show(it.msg, WaitDialog.TYPE.ERROR,2000)
                                }

                            }
                            // Here `it` is the callback result, not the receiver of apply, so this
                            // runs only when no response object came back.
                            if (it == null){
                                TipDialog.show("更新失败！", WaitDialog.TYPE.ERROR,2000)
                            }
                        }
                    }
                }
            })
            .show()

    }

    override fun addObserver() {

    }

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        viewModel = ViewModelProvider(this).get(MonitorSettingVM::class.java)

        binding.tbView.setItemOnClickCallBack {
            finish()
        }
        binding.btnVersion.text = "当前版本  $ipcVersion"

        binding.btn.setOnClickListener { view ->
            val text = binding.btn.text
            // The button's current label picks the branch; any other label makes the tap do
            // nothing.
            if (text == "检查更新"){
                // Disabled so repeated taps cannot start overlapping checks; every outcome of the
                // callback enables it again.
                view.isEnabled = false
                Glide.with(this).load(R.drawable.ic_updating)
                    .into(binding.ivSrc)
                binding.tvText.text = "正在检查更新"
                viewModel.getDeviceFirmwareUpdateData(deviceName) {
                    it?.apply {
                        if (it.code == 1){
                            // On success the result is held back 5000 ms, so the updating image
                            // stays in ivSrc and the button stays disabled until the view is
                            // updated.
                            val handler = Handler(Looper.getMainLooper())
                            handler.postDelayed({
                                view.isEnabled = true
                                // Example: with updateAble 1, version "1.2" and ipcVersion "1.1",
                                // the new version is shown and the label switches to update. The
                                // same version, or any updateAble other than 1, reports the device
                                // as up to date.
                                if (it.data?.updateAble == 1){
                                    if (it.data?.version == ipcVersion){
                                        binding.ivSrc.setImageResource(R.drawable.ic_has_new)
                                        binding.tvText.text = "已是最新版本"
                                    }else {
                                        binding.ivSrc.setImageResource(R.drawable.ic_update)
                                        binding.tvText.text = "发现新版本  ${it.data?.version}"
                                        binding.btn.text = "立即更新"
                                    }
                                }else{
                                    binding.ivSrc.setImageResource(R.drawable.ic_has_new)
                                    binding.tvText.text = "已是最新版本"
                                }
                            }, 5000)

                        }else{
                            // A code other than 1 restores the idle icon at once and shows the
                            // server message as a long toast.
                            view.isEnabled = true
                            binding.ivSrc.setImageResource(R.drawable.ic_has_new)
                            binding.tvText.text = "检查失败！"
                            ToastUtils.showLongToast(it.msg)
                        }
                    }

                    if (it == null){
                        view.isEnabled = true
                        binding.ivSrc.setImageResource(R.drawable.ic_has_new)
                        binding.tvText.text = "检查失败！"
                    }
                }
            }else if (text == "立即更新"){
                showUp()
            }
        }
    }

    override fun loadData() {
        // Unlike the button path, there is no 5000 ms delay here. A code other than 1 or a null
        // result leaves the screen unchanged.
        if (nowUp){
            viewModel.getDeviceFirmwareUpdateData(deviceName) {
                it?.apply {
                    if (it.code == 1){
                        if (it.data?.updateAble == 1){
                            if (it.data?.version == ipcVersion){
                                binding.ivSrc.setImageResource(R.drawable.ic_has_new)
                                binding.tvText.text = "已是最新版本"
                            }else {
                                binding.ivSrc.setImageResource(R.drawable.ic_update)
                                binding.tvText.text = "发现新版本  ${it.data?.version}"
                                binding.btn.text = "立即更新"
                            }
                        }else{
                            binding.ivSrc.setImageResource(R.drawable.ic_has_new)
                            binding.tvText.text = "已是最新版本"
                        }

                    }
                }
            }
        }

    }


    companion object{
        fun startAction(deviceName: String,ipcVersion: String,nowUp: Boolean = false){
            ARouter.getInstance().build("/app/MonitorVersionUp")
                .withString("deviceName",deviceName)
                .withString("ipcVersion",ipcVersion)
                .withBoolean("nowUp",nowUp)
                .navigation()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before any read of ipcVersion, deviceName or nowUp.
        ARouter.getInstance().inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_monitor_version_up)
        binding.lifecycleOwner = this
        // titleBar(binding.tbView) needs the binding assigned on the line above.
        ImmersionBar.with(this).transparentStatusBar().navigationBarDarkIcon(true).statusBarDarkFont(true)
            .statusBarColor("#FFFFFF").titleBar(binding.tbView).init()
    }
}
