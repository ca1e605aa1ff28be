/*
 * Shows the first step of a device network-setup flow, where the net value passed through ARouter
 * sets the title, the visible sections and what the main button does. The button starts disabled
 * and is enabled only while the agree row is toggled on; each toggle flips isAgree and restyles
 * both the icon and the button. On press, net 3 opens a dialog that leads to
 * MonitorBluetoothSettingNetworkTwoActivity or MonitorWiredNetworkActivity, and any other value
 * goes straight to the former. Guidance content is copied from the MonitorData singleton into the
 * view model's LiveData and rendered by the observer.
 */
package com.mitano.m2m.activity.monitor.addDev

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.glide.GlideHelper
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.activity.monitor.MonitorData
import com.mitano.m2m.activity.monitor.addDev.viewModel.MonitorBluetoothSettingNetworkVM
import com.mitano.m2m.databinding.ActivityMonitorBluetoothSettingNetworkBinding
import com.mitano.m2m.databinding.DialogMonitorSelectBinding
import com.mitano.m2m.utils.BaseUtils
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import kotlin.jvm.JvmField

@Route(path = "/app/MonitorBluetoothSettingNetworkOne")
class MonitorBluetoothSettingNetworkOneActivity : BaseActivityKt() {

    companion object {
        /**
         * Passes net as the "net" extra, which the injector reads back into the net field; the
         * default 0 takes the non-reset path.
         */
        fun startAction(net: Int=0) {
            ARouter.getInstance()
                .build("/app/MonitorBluetoothSettingNetworkOne")
                .withInt("net", net)
                .navigation()
        }
    }


    /**
     * Must stay a public non-private field (JvmField) so the injector can assign it directly; 3
     * selects the reset-device variant.
     */
    @Autowired
    @JvmField
    var net = 0

    /**
     * Not saved across recreation, so a recreated activity always starts unagreed with the button
     * disabled.
     */
    private var isAgree = false
    override fun initViews() {
        binding.tbView.setItemOnClickCallBack { finish() }
        binding.llAgree.setOnClickListener {
            isAgree = !isAgree
            if (isAgree) {
                binding.ivAgree.setImageResource(R.mipmap.car1)
                binding.btn.setBackgroundColor(Color.parseColor("#FF8D0A"))
                binding.btn.setEnabled(true)
            } else {
                binding.ivAgree.setImageResource(R.mipmap.car2_)
                binding.btn.setBackgroundColor(Color.parseColor("#FFD6A6"))
                binding.btn.setEnabled(false)
            }
        }
        binding.btn.setOnClickListener {
            if (net == 3) {
                showTip()
            } else {
                MonitorBluetoothSettingNetworkTwoActivity.startAction()
            }
        }
        // isAgree is always false at this point, so this sets the initial disabled state without
        // waiting for a tap.
        if (!isAgree) {
            binding.btn.setBackgroundColor(Color.parseColor("#FFD6A6"))
            binding.btn.setEnabled(false)
        }


        // Setting the LiveData value makes the observer in addObserver fill the text, image and
        // button label.
        viewModel.monitorProductGuidanceData.value = MonitorData.getInstance().monitorProductGuidanceData

        // net 3 hides constraintLayout4 and uses the reset title, matching the dialog branch of
        // the button handler.
        if (net == 3) {
            binding.constraintLayout4.visibility = View.GONE
            binding.tbView.setTitleText("重置设备")
        } else {
            binding.constraintLayout4.visibility = View.VISIBLE
            binding.tbView.setTitleText("蓝牙辅助配网")
        }
    }

    private fun showTip() {
        CustomDialog.build().setMaskColor(Color.parseColor("#4D000000")).setCustomView( object : OnBindView<CustomDialog>(R.layout.dialog_monitor_select){
            @SuppressLint("SetTextI18n")
            override fun onBind(dialog: CustomDialog, v: View) {

                val binding : DialogMonitorSelectBinding = DialogMonitorSelectBinding.bind(v)
                // Local to this dialog instance and defaults to 0, so pressing Sure without
                // choosing opens the wired screen.
                var wifiType = 0
                binding. btnWifi1.setOnClickListener {
                    wifiType = 0
                    binding. btnWifi1.setStrokeColorResource(R.color.mainColor)
                    binding. btnWifi2.setStrokeColorResource(R.color.mainTextColor)
                    binding. ivWifi1.setImageResource(R.mipmap.car1)
                    binding. ivWifi2.setImageResource(R.mipmap.car2_)
                }
                binding. btnWifi2.setOnClickListener {
                    wifiType = 1
                    binding. btnWifi1.setStrokeColorResource(R.color.mainTextColor)
                    binding. btnWifi2.setStrokeColorResource(R.color.mainColor)
                    binding. ivWifi1.setImageResource(R.mipmap.car2_)
                    binding. ivWifi2.setImageResource(R.mipmap.car1)
                }
                binding. btnCancel.setOnClickListener {
                    dialog.dismiss()
                }
                binding. btnSure.setOnClickListener {
                    // wifiType 1 opens the Bluetooth step two and 0 opens
                    // MonitorWiredNetworkActivity, then the dialog closes in either case.
                    if (wifiType==1) MonitorBluetoothSettingNetworkTwoActivity.startAction() else MonitorWiredNetworkActivity.startAction()
                    dialog.dismiss()
                }
            }

        }).show()
    }

    override fun loadData() {


    }


    override fun addObserver() {
        viewModel.monitorProductGuidanceData.observe(this) {
            // Null values are ignored, leaving the views as they were.
            it?.let {
                binding.textRestartDev.text = it.resetTutorial
                // The image is loaded only when distributionNetImg is non-empty; otherwise ivDev
                // keeps whatever it showed before.
                if (BaseUtils.notEmpty(it.distributionNetImg)){
                    GlideHelper.with(this).load(it.distributionNetImg).into(binding.ivDev)
                }




                binding.btn.text = it.buttonText
            }
        }
    }

    /**
     * binding and viewModel are lateinit and assigned in onCreate after super.onCreate, so any use
     * before those assignments throws.
     */
    lateinit var binding: ActivityMonitorBluetoothSettingNetworkBinding
    lateinit var viewModel: MonitorBluetoothSettingNetworkVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills net from the intent extra before the view is built.
        ARouter.getInstance().inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_monitor_bluetooth_setting_network)
        binding.lifecycleOwner = this
        ImmersionBar.with(this).transparentStatusBar().navigationBarDarkIcon(true).keyboardEnable(true).statusBarColor("#ffffff").statusBarDarkFont(true).init()
        viewModel = ViewModelProvider(this).get(MonitorBluetoothSettingNetworkVM::class.java)
    }

}
