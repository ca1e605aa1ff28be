/*
 * Walks the user through adding a device. It copies the product guidance held by the shared
 * MonitorData singleton into a LiveData, and the observer fills in the reset text, the image and
 * the button label. The action button stays disabled until the agreement row is toggled on. A tap
 * then binds the device named in MonitorData's scan data, or starts a QR scan if that name is
 * empty. Binding runs in the activity's MainScope, which onDestroy cancels. Success opens the
 * success screen after a delay, and failure opens the fail screen with the returned message.
 */
package com.mitano.m2m.activity.monitor.addDev

import app.glide.GlideHelper
import android.graphics.Color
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
import com.mitano.m2m.activity.monitor.addDev.viewModel.MonitorBluetoothSettingNetworkVM
import com.mitano.m2m.databinding.ActivityMonitor4gNetworkOneBinding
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

@Route(path = "/app/Monitor4gNetworkOne")
class Monitor4gNetworkOneActivity : BaseActivityKt(), CoroutineScope by MainScope() {

    lateinit var viewModel: MonitorBluetoothSettingNetworkVM
    lateinit var viewModelAdd: MonitorAddDeviceSuccessVM

    /**
     * The launcher is registered as a property initializer, so it exists before the activity is
     * started, which registerForActivityResult requires. Scan results go straight to
     * MonitorScanActivity.result instead of being handled here.
     */
    private val barcodeLauncher = registerForActivityResult(
        ScanContract()) { result: ScanIntentResult ->
        MonitorScanActivity.result(result)
    }

    /**
     * Opens the barcode scanner in MonitorScanActivity with the orientation unlocked and no beep,
     * and passes the "hideManually" extra to that screen.
     */
    private fun startScan() {
        val options = ScanOptions().apply {
            addExtra("hideManually", "1")
            setCaptureActivity(MonitorScanActivity::class.java)
            setOrientationLocked(false)
            setBeepEnabled(false)
        }
        barcodeLauncher.launch(options)
    }

    lateinit var binding: ActivityMonitor4gNetworkOneBinding
    /**
     * Tapping llAgree flips this flag. The button is enabled only while it is true.
     */
    private var isAgree = false
    override fun addObserver() {
        // The observer fires for the value set in initViews, because LiveData delivers the latest
        // value to an observer once it becomes active.
        viewModel.monitorProductGuidanceData.observe(this) {
            it?.apply {
                binding.apply {
                    textRestartDev.text = resetTutorial
                    if (BaseUtils.notEmpty(distributionNetImg)) {
                        GlideHelper.with(this@Monitor4gNetworkOneActivity)
                            .load(distributionNetImg)
                            .into(binding.ivDev)
                    }
                    // The label depends on the shared scan state. With a device name present the
                    // button shows the server's buttonText, which matches the tap that binds.
                    // Without one it shows a fixed scan prompt.
                    if (BaseUtils.notEmpty(MonitorData.getInstance().monitorScanData.deviceName)) {
                        binding.btn.text = buttonText
                    } else {
                        binding.btn.text = "扫描二维码"
                    }
                }
            }


        }
    }

    /**
     * Reads binding, so it must run after onCreate has assigned it.
     */
    override fun initViews() {
        viewModel = ViewModelProvider(this)[MonitorBluetoothSettingNetworkVM::class.java]
        viewModelAdd = ViewModelProvider(this)[MonitorAddDeviceSuccessVM::class.java]
        viewModel.monitorProductGuidanceData.value = MonitorData.getInstance().monitorProductGuidanceData
        binding.apply {
            llAgree.setOnClickListener {
                isAgree = !isAgree
                if (isAgree) {
                    binding.ivAgree.setImageResource(R.drawable.icon_select)
                    btn.setBackgroundColor(Color.parseColor("#FF8D0A"))
                    btn.isEnabled = true

                } else {
                    binding.ivAgree.setImageResource(R.drawable.ic_unselect)
                    btn.setBackgroundColor(Color.parseColor("#FFD6A6"))
                    btn.isEnabled = false
                }
            }

            btn.setOnClickListener {
                // The wait dialog is shown before branching, so it covers both the bind request
                // and the switch to the scanner.
                MWaitDialog.show(this@Monitor4gNetworkOneActivity, "")
                val monitorScanData = MonitorData.getInstance().monitorScanData
                if (BaseUtils.notEmpty(monitorScanData.deviceName)) {
                    // The coroutine runs on the main thread through MainScope, so the navigation
                    // calls after deviceBind need no thread switch.
                    launch {
                        val deviceName = monitorScanData.deviceName
                        // A missing logged-in user is sent as an empty id rather than stopping the
                        // request.
                        val userId = Global.userdata?.id ?: ""
                        val deviceBind = viewModelAdd.deviceBind(deviceName, userId)
                        if (deviceBind.success) {
                            // The success screen opens 2000 ms later through a main-looper
                            // Handler. This post is not part of the coroutine scope, so cancel()
                            // in onDestroy does not stop it.
                            Handler(Looper.getMainLooper()).postDelayed({
                                MonitorAddDeviceSuccessActivity.startAction(monitorScanData.deviceName)
                            }, 2 * 1000)
                        } else {
                            // A null message from the bind result is replaced with a fixed failure
                            // text before it is passed to the fail screen.
                            MonitorAddDeviceFailActivity.startAction(deviceBind.msg ?: "上传失败")
                        }
                    }

                } else {
                    WaitDialog.dismiss()
                    startScan()
                }
            }
        }

        // isAgree always starts false, so this check always passes. The button therefore begins
        // faded and disabled, matching the unchecked state the click handler sets.
        if (!isAgree) {
            binding.btn.setBackgroundColor(Color.parseColor("#FFD6A6"))
            binding.btn.isEnabled = false
        }
    }

    override fun loadData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_monitor_4g_network_one)
        initImmersionBar(binding.tbView)
    }

    override fun onDestroy() {
        // Cancelling the scope stops an unfinished deviceBind call, so its result never navigates
        // after the screen is gone.
        cancel()
        super.onDestroy()
    }

    companion object {
        fun startAction() {
            ARouter.getInstance().build("/app/Monitor4gNetworkOne").navigation()
        }
    }
}
