/*
 * Last step for adding a device over a wired connection: if MonitorData already holds a scanned
 * device name, the button binds that device to the current user, otherwise it opens a barcode
 * scan. Binding runs in coroutines on mainScope, which the activity exposes as its own
 * CoroutineScope and cancels in onDestroy. A successful bind opens the success screen after two
 * seconds, and a failed bind opens the fail screen with the returned message. Scan results are
 * handed to MonitorScanActivity.result.
 */
package com.mitano.m2m.activity.monitor.addDev

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.activity.monitor.MonitorData
import com.mitano.m2m.activity.monitor.MonitorScanActivity
import com.mitano.m2m.activity.monitor.addDev.viewModel.MonitorAddDeviceSuccessVM
import com.mitano.m2m.databinding.ActivityMonitorWiredNetworkBinding
import com.mitano.m2m.utils.BaseUtils
import com.mitano.m2m.utils.Global
import com.mitano.m2m.utils.MWaitDialog
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanIntentResult
import com.journeyapps.barcodescanner.ScanOptions
import com.kongzue.dialogx.dialogs.WaitDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

@Route(path = "/app/MonitorWiredNetwork")
class MonitorWiredNetworkActivity : BaseActivityKt(), CoroutineScope {

    companion object {
        fun startAction() {
            ARouter.getInstance()
                .build("/app/MonitorWiredNetwork")
                .navigation()
        }
    }

    /**
     * launch calls in this class use mainScope's context, so their bodies run on the main thread
     * and stop when mainScope is cancelled.
     */
    override val coroutineContext: CoroutineContext
        get() = mainScope.coroutineContext
    private val mainScope = MainScope()

    /**
     * Registered as a field initializer, so it exists before the activity starts, as the result
     * API requires.
     */
    private val barcodeLauncher = registerForActivityResult(
        ScanContract()
    ) { result: ScanIntentResult ->

        MonitorScanActivity.result(result)

    }

    override fun initViews() {
        viewModel = ViewModelProvider(this).get(MonitorAddDeviceSuccessVM::class.java)
        // The label is chosen once here, but the click handler re-reads deviceName from this same
        // object, so the two can differ if the object changes in between.
        val monitorScanData = MonitorData.getInstance().monitorScanData
        if (BaseUtils.notEmpty(monitorScanData.deviceName)) {
            binding.btn.text = "下一步"
        } else {
            binding.btn.text = "扫一扫"
        }
        binding.btn.setOnClickListener {
            MWaitDialog.show(this,"")
            if (BaseUtils.notEmpty(monitorScanData.deviceName)) {
                //上传成功 跳转
                launch {
                    val result =
                        viewModel.deviceBind(monitorScanData.deviceName, Global.userdata?.id ?: "")
                    if (result.success) {
                        Handler(Looper.getMainLooper()).postDelayed({
                            MonitorAddDeviceSuccessActivity.startAction(monitorScanData.deviceName)

                        },2000)

                    } else {
                        // Falls back to a fixed message when result.msg is null.
                        MonitorAddDeviceFailActivity.startAction(result.msg?:"上传失败")
                    }
                }
            } else {
                WaitDialog.dismiss()
                startScan()
            }

        }

    }

    private fun startScan() {
        val options = ScanOptions()
        // The hideManually extra is passed through to MonitorScanActivity, the capture screen set
        // on the next line.
        options.addExtra("hideManually", "1")
        options.setCaptureActivity(MonitorScanActivity::class.java)
        options.setOrientationLocked(false)
        options.setBeepEnabled(false)
        barcodeLauncher.launch(options)
    }


    override fun loadData() {

    }

    override fun addObserver() {

    }

    lateinit var binding: ActivityMonitorWiredNetworkBinding
    lateinit var viewModel: MonitorAddDeviceSuccessVM


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_monitor_wired_network)
        initImmersionBar(binding.tbView)
    }

    override fun onDestroy() {
        // Cancelling before super.onDestroy stops any pending deviceBind coroutine for this
        // activity.
        mainScope.cancel()
        super.onDestroy()
    }

}
