/*
 * Shows a device's SD card storage, lets the user switch the "LocalVideoRes" setting and asks
 * before formatting the card. ARouter fills deviceInfo and monitorSdCardData in onCreate, which
 * also sets up the binding. initViews uses both. It picks one of two layouts depending on whether
 * card data with a nonzero total exists, and turns byte counts into GB figures. The switch and the
 * format confirmation both send requests through MonitorSettingVM, keyed by the device name. Each
 * result code is shown as a two-second TipDialog, and a successful format also closes the screen.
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

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.activity.monitor.viewModel.MonitorSettingVM
import com.mitano.m2m.databinding.ActivityMonitorVideoBinding
import com.mitano.m2m.databinding.DialogMonitorBinding
import com.mitano.m2m.net.data.MonitorP2pInfo
import com.mitano.m2m.net.data.MonitorSdCardData
import com.mitano.m2m.utils.BaseUtils
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.OnBindView

import kotlin.jvm.JvmField

/**
 * This path must equal the one built in startAction, or navigation finds no target.
 */
@Route(path = "/app/MonitorVideo")
class MonitorVideoActivity : BaseActivityKt() {
    companion object {
        fun startAction(deviceInfo: MonitorP2pInfo,monitorSdCardData: MonitorSdCardData?) {
            ARouter.getInstance().build("/app/MonitorVideo")
                .withParcelable("deviceInfo", deviceInfo)
                .withParcelable("monitorSdCardData", monitorSdCardData)
                .navigation()
        }
    }

    /**
     * Assigned in onCreate; initViews and the dialog read it, so they depend on onCreate having
     * run first.
     */
    lateinit var binding: ActivityMonitorVideoBinding

    @JvmField
    @Autowired(name = "monitorSdCardData")
    var monitorSdCardData: MonitorSdCardData? = null
    /**
     * Set only in initViews; the switch listener and the format button both call it.
     */
    private lateinit var viewModel: MonitorSettingVM

    @JvmField
    @Autowired(name = "deviceInfo")
    var deviceInfo: MonitorP2pInfo = MonitorP2pInfo()

    private fun showUp() {
        CustomDialog.build()
            .setMaskColor(Color.parseColor("#4D000000"))
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_monitor) {

                @SuppressLint("SetTextI18n")
                override fun onBind(dialog: CustomDialog, v: View) {
                    var binding = DialogMonitorBinding.bind(v)
                    binding.tvTittle.text = "确定对SD卡进行格式化处理吗？"
                    binding.content.text="格式化后，SD卡内数据将清除，请谨慎操作"

                    binding.btnCancel.setOnClickListener {
                        //请适当处理按钮自带的dialog欧哦关闭事件
                        dialog.dismiss()
                    }
                    binding.btnSure.setOnClickListener {
                        // dialog.dismiss() follows this call outside the callback, so the dialog
                        // closes without waiting for the response.
                        viewModel.postSetDeviceType(
                            "SD_Format",
                            1,
                            deviceInfo.deviceName ?: ""
                        ) {
                            // A null response shows no tip and leaves the screen open.
                            if (it != null) {
                                when (it.code) {
                                    1 -> {
                                        TipDialog.show(it.msg, WaitDialog.TYPE.SUCCESS, 2000)
                                        // The delay matches the 2000 ms tip, so the activity
                                        // finishes as the success tip ends. The !! throws if the
                                        // callback's thread has no Looper.
                                        Handler(Looper.myLooper()!!).postDelayed({
                                            this@MonitorVideoActivity.finish()
                                        }, 2000)
                                    }
                                    else -> {
                                        TipDialog.show(
                                            it.msg,
                                            WaitDialog.TYPE.ERROR,
                                            2000
                                        )
                                    }
                                }
                            }
                        }
                        //请适当处理按钮自带的dialog欧哦关闭事件
                        dialog.dismiss()
                    }
                }
            }
            )
            .show()
    }

    override fun loadData() {
    }

    @SuppressLint("SetTextI18n")
    override fun addObserver() {
    }

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        // Must run before any click, since both listeners below use viewModel.
        viewModel = ViewModelProvider(this)[MonitorSettingVM::class.java]
        binding.tbView.setItemOnClickCallBack { this@MonitorVideoActivity.finish() }
        binding.btn.setOnClickListener {
            showUp()
        }
        // Sends 1 when checked and 0 otherwise. The switch is left as the user set it whatever the
        // result.
        binding.switchButton3.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.postSetDevice(
                "LocalVideoRes", if (isChecked) 1 else 0,
                deviceInfo.deviceName ?: ""
            ) {
                if (it != null) {
                    when (it.code) {
                        1 -> {
                            TipDialog.show(it.msg, WaitDialog.TYPE.SUCCESS, 2000)
                        }
                        else -> {
                            TipDialog.show(it.msg, WaitDialog.TYPE.ERROR, 2000)
                        }
                    }
                }
            }

        }
        // A non-null record whose total is the string "0" gets the same layout as a missing one.
        if (monitorSdCardData != null && monitorSdCardData!!.total != "0") {
            monitorSdCardData?.let {
                binding.constraintLayout6.visibility = View.VISIBLE
                binding.llTip.visibility = View.VISIBLE
                binding.linearLayout21.visibility = View.GONE
                binding.btn.visibility = View.VISIBLE
                binding.textView83.visibility = View.GONE
                binding.cardView3.visibility = View.GONE
                var total = (it.total.toLong() / 1024 / 1024 / 1024).toDouble()
                var used = (it.used.toLong() / 1024 / 1024 / 1024).toDouble()
                // Shows the free share as a whole percent. With total 64 and used 16, the ratio is
                // 48/64 = 0.75 before BaseUtils.isLongOrDouble. It is then multiplied by 100 and
                // truncated by toInt.
                binding.tvStorageNum.text =
                    (BaseUtils.isLongOrDouble(((total - used)) / total)
                        .toFloat() * 100f).toInt().toString()
                // Same free ratio as the text above, passed as a float percentage without
                // truncation.
                binding.sleepChart.setSleepProgress(
                    BaseUtils.isLongOrDouble(
                        (total - (used)) / total
                    )
                        .toFloat() * 100
                )
                binding.tvStorage.text =
                    "已使用${BaseUtils.isLongOrDouble(used)}GB/${
                        BaseUtils.isLongOrDouble(total)
                    }GB"
            }

        } else {
            // Shows linearLayout21 and hides the card views and the format button, so showUp
            // cannot be reached from here.
            binding.constraintLayout6.visibility = View.GONE
            binding.linearLayout21.visibility = View.VISIBLE
            binding.llTip.visibility = View.GONE
            binding.btn.visibility = View.GONE
            binding.textView83.visibility = View.GONE
            binding.cardView3.visibility = View.GONE
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before anything reads deviceInfo or monitorSdCardData, since it fills them
        // from the intent extras.
        ARouter.getInstance().inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_monitor_video)
        binding.setLifecycleOwner(this)
        //初始化沉浸式
        ImmersionBar.with(this)
            .transparentStatusBar()
            .navigationBarDarkIcon(true)
            .statusBarDarkFont(true)
            .statusBarColor("#FFFFFF")
            .titleBar(binding.tbView)
            .init()
        "onCreate: ${monitorSdCardData}"
    }
}
