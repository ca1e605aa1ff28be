/*
 * Shows why adding a device failed and offers a retry. The error text arrives as the "msg" route
 * extra, which ARouter injects into msg in onCreate; initViews then writes it to the view. The
 * shared MonitorData singleton supplies the optional failure hint and the monitorScanDeviceNet
 * value. That value decides whether the retry rescans a QR code or returns to the network setup
 * screen. Back presses and the toolbar action both lead to MainActivity.
 */
package com.mitano.m2m.activity.monitor.addDev

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.activity.MainActivity
import com.mitano.m2m.activity.monitor.MonitorData
import com.mitano.m2m.activity.monitor.MonitorScanActivity
import com.mitano.m2m.databinding.ActivityMonitorAddDeviceFailBinding
import com.mitano.m2m.utils.BaseUtils
import com.gyf.immersionbar.ImmersionBar
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanIntentResult
import com.journeyapps.barcodescanner.ScanOptions
import kotlin.jvm.JvmField

@Route(path = "/app/MonitorAddDeviceFail")
class MonitorAddDeviceFailActivity : BaseActivityKt() {

    lateinit var binding: ActivityMonitorAddDeviceFailBinding

    /**
     * Filled by ARouter.inject from the extra set in startAction. It stays empty if the extra is
     * absent.
     */
    @JvmField
    @Autowired
    var msg: String = ""

    private val barcodeLauncher = registerForActivityResult(
        ScanContract()) { result: ScanIntentResult ->
        MonitorScanActivity.result(result)
    }

    /**
     * Unlike the setup screen's scanner, this one passes no extras to MonitorScanActivity.
     */
    private fun startScan() {
        val options = ScanOptions().apply {
            setCaptureActivity(MonitorScanActivity::class.java)
            setOrientationLocked(false)
            setBeepEnabled(false)
        }
        barcodeLauncher.launch(options)
    }

    override fun addObserver() {

    }

    override fun initViews() {
        binding.apply {
            textView72.text = msg
            tbView.setItemOnClickCallBack { MainActivity.startAction() }
            btn.setOnClickListener {
                // A value of exactly 1 means scan again. Any other value, including 0, is
                // forwarded unchanged to the network setup screen.
                val isDeviceNet = MonitorData.getInstance().monitorScanDeviceNet
                if (isDeviceNet == 1) {
                    startScan()
                } else {
                    MonitorBluetoothSettingNetworkOneActivity.startAction(isDeviceNet)
                }
            }
        }
        val monitorProductGuidanceData = MonitorData.getInstance().monitorProductGuidanceData
        // The layout's default hint text is replaced only when the guidance carries a non-empty
        // failure message.
        if (BaseUtils.notEmpty(monitorProductGuidanceData.distributionNetFaildMsg)) {
            binding.tvMsg.text = monitorProductGuidanceData.distributionNetFaildMsg
        }
    }

    override fun loadData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_monitor_add_device_fail)
        binding.lifecycleOwner = this
        ImmersionBar.with(this)
            .transparentStatusBar()
            .navigationBarDarkIcon(true)
            .statusBarDarkFont(true)
            .statusBarColor("#FFFFFF")
            .titleBar(binding.tbView)
            .init()


        // Because the callback is enabled, the default back handling never runs. Back opens
        // MainActivity instead of simply closing this screen.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                MainActivity.startAction()
            }
        })
    }


    companion object {
        fun startAction(
            msg: String
        ) {
            ARouter.getInstance()
                .build("/app/MonitorAddDeviceFail")
                .withString("msg", msg)
                .navigation()
        }
    }
}
