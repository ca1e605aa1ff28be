/*
 * Shows the settings screen for one P2P camera, loading its settings list and physical model
 * through MonitorSettingVM and sending taps to sub-screens or confirmation dialogs. It also
 * restarts the XP2P service for the device on a background thread and registers a callback that
 * sets connected once the connection event arrives. onCreate injects the router extras and
 * inflates binding. initViews creates viewModel, so it must run before addObserver and loadData,
 * which both use it. onDestroy removes the callback and stops the service for the same device id.
 */
package com.mitano.m2m.activity.monitor.setting

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.activity.MainActivity
import com.mitano.m2m.activity.monitor.MonitorShareActivity
import com.mitano.m2m.activity.monitor.utils.Command
import com.mitano.m2m.activity.monitor.viewModel.MonitorSettingVM
import com.mitano.m2m.adapter.MonitorSettingAdapter
import com.mitano.m2m.databinding.ActivityMonitorSettingBinding
import com.mitano.m2m.databinding.DialogMonitorBinding
import com.mitano.m2m.net.data.MonitorP2pInfo
import com.mitano.m2m.net.data.MonitorSdCardData
import com.mitano.m2m.net.data.MonitorSettingData
import com.mitano.m2m.utils.BaseUtils
import com.mitano.m2m.utils.Global
import com.mitano.m2m.utils.MWaitDialog
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.tencent.xnet.XP2P
import com.tencent.xnet.XP2PCallback
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The path must match the one built in startAction, or navigation will not reach this screen.
 */
@Route(path = "/app/MonitorSetting")
class MonitorSettingActivity : BaseActivityKt(),
    CoroutineScope by MainScope() {
    lateinit var binding: ActivityMonitorSettingBinding
    /**
     * Assigned only in initViews, so any earlier access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: MonitorSettingVM

    private lateinit var monitorSettingAdapter: MonitorSettingAdapter

    /**
     * Replaced by injection in onCreate. Its id keys every XP2P call and its deviceName identifies
     * the device in every view-model request; a null deviceName becomes an empty string in most
     * calls.
     */
    @JvmField
    @Autowired
    var deviceInfo: MonitorP2pInfo = MonitorP2pInfo()

    /**
     * Read from a "monitorSdCardData" extra that startAction never adds, so it stays null when the
     * screen is opened that way.
     */
    @JvmField
    @Autowired
    var monitorSdCardData: MonitorSdCardData? = null

    /**
     * Volatile because it is written from an IO coroutine rather than the thread that may read it;
     * the shown code only ever sets it to true.
     */
    @Volatile
    var connected: Boolean = false

    companion object {
        /**
         * Puts the device under the "deviceInfo" key, which the injector reads back with a
         * non-null assertion, so every caller must supply it.
         */
        fun startAction(
            deviceInfo: MonitorP2pInfo
        ) {
            ARouter.getInstance()
                .build("/app/MonitorSetting").withParcelable("deviceInfo", deviceInfo)
                .navigation()
        }
    }


    /**
     * Registered in initViews and cleared in onDestroy; apart from the connection event, the
     * handlers only log.
     */
    private val xP2PCallback = object : XP2PCallback {
        override fun onDeviceMsgArrived(id: String?, data: ByteArray?, len: Int): String {
            // An empty string is the reply returned for every device message.
            return ""
        }

        override fun avDataRecvHandle(id: String?, data: ByteArray?, len: Int) {
            Log.d(TAG, "avDataRecvHandle: $len")
        }

        override fun avDataCloseHandle(id: String?, msg: String?, errorCode: Int) {
            Log.d(TAG, "avDataCloseHandle =")
        }

        override fun commandRequest(id: String?, msg: String?) {
            Log.d(TAG, "commandRequest 1 ")
        }

        override fun fail(msg: String?, errorCode: Int) {
            Log.d(TAG, "fail: $errorCode")
        }

        override fun xp2pEventNotify(id: String?, msg: String?, event: Int) {
            Log.d(TAG, "xp2pEventNotify: $event")
            // Every event dismisses the wait dialog, including the one startPlayer shows while the
            // service starts.
            WaitDialog.dismiss()
            // event 1004 marks the connection as established
            if (event == 1004) {
                launch(Dispatchers.IO) {
                    connected = true
                }
            }
        }
    }

    /**
     * Sends the SD card query synchronously and blocks until the reply or the timeout; the JSON
     * reply is parsed into MonitorSdCardData, and null is returned when nothing comes back.
     */
    private fun getSdCard(): MonitorSdCardData? {
        MWaitDialog.show()
        val sdCard = Command.getSdCard(0)
        val jsonString =
            XP2P.postCommandRequestSync(
                deviceInfo.id, sdCard.toByteArray(), sdCard.toByteArray().size, 2000000
            )
        WaitDialog.dismiss()
        // A null or empty reply skips parsing, and the null result is passed on to
        // MonitorVideoActivity.
        if (BaseUtils.notEmpty(jsonString)) {
            val parseObject = JSON.parseObject(jsonString, MonitorSdCardData::class.java)
            Log.d(TAG, "getSdCard: $parseObject")
            return parseObject
        }
        return null
    }

    /**
     * Chooses a notification-settings intent by manufacturer: channel settings for the four listed
     * vendors, the app details page for all others.
     */
    private fun openVendorAppNotificationSettings(packageName: String, chanelId: String = "0") {
        // Lowercasing makes the match ignore case, so "HUAWEI" selects the "huawei" branch.
        val manufacturer = Build.MANUFACTURER.lowercase(Locale.getDefault())
        val vendor: String = manufacturer
        val intent = when (vendor) {
            "xiaomi" -> Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS).apply {
                putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                putExtra(Settings.EXTRA_CHANNEL_ID, chanelId)
            }

            "huawei" -> Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS).apply {
                putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                // This branch always uses channel "0" and ignores chanelId.
                putExtra(Settings.EXTRA_CHANNEL_ID, "0")
            }

            "oppo" -> Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS).apply {
                putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                putExtra(Settings.EXTRA_CHANNEL_ID, chanelId)
            }

            "vivo" -> Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS).apply {
                putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                putExtra(Settings.EXTRA_CHANNEL_ID, chanelId)
            }

            else -> Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.fromParts("package", packageName, null)
            }
        }
        // startActivity throws when no installed activity handles the intent; catching it keeps
        // the screen from crashing.
        try {
            startActivity(intent)
        } catch (e: Exception) {
            val generic = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.fromParts("package", packageName, null)
            }

        }
    }

    /**
     * On confirm, sends PTZAutoCalibrate with value 1 for this device and closes the screen
     * without waiting for the result.
     */
    private fun showCalibration() {
        CustomDialog.build().setMaskColor(Color.parseColor("#4D000000"))
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_monitor) {
                @SuppressLint("SetTextI18n")
                override fun onBind(dialog: CustomDialog, v: View) {
                    val dialogBinding = DialogMonitorBinding.bind(v)
                    dialogBinding.tvTittle.text = "确定云台校准？"
                    dialogBinding.content.text = "1. 云台校准将修复摄像机在长期转动中，造成的云台角度少量偏移问题；\n2. 确定后，摄像机将转动一周进行云台校准并自动回到默认初始位置;"
                    dialogBinding.btnSure.text = "确定"
                    dialogBinding.btnSure.setOnClickListener {
                        dialog.dismiss()
                        viewModel.postSetDevice(
                            "PTZAutoCalibrate",
                            1,
                            deviceInfo.deviceName ?: ""
                        ) { result ->

                        }
                        // Runs straight after the request is posted, so the callback runs after
                        // this screen has closed.
                        finish()
                    }
                    dialogBinding.btnCancel.setOnClickListener {
                        dialog.dismiss()
                    }
                }
            }).show()
    }

    /**
     * On confirm, unbinds the device for the logged-in user; if there is no user id, no request is
     * sent.
     */
    private fun showDel() {
        CustomDialog.build().setMaskColor(Color.parseColor("#4D000000"))
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_monitor) {
                @SuppressLint("SetTextI18n")
                override fun onBind(dialog: CustomDialog, v: View) {
                    val dialogBinding = DialogMonitorBinding.bind(v)
                    dialogBinding.tvTittle.text = "确定要删除该设备吗？"
                    dialogBinding.content.text = "删除后，将看不到该设备信息，已分享的好友也将看不到该设备"
                    dialogBinding.btnSure.text = "确定"
                    dialogBinding.btnCancel.setOnClickListener {
                        dialog.dismiss()
                    }
                    dialogBinding.btnSure.setOnClickListener {
                        dialog.dismiss()
                        Global.userdata?.id?.let {
                            MWaitDialog.show()
                            // Inside this lambda, it is the response, not the user id from the
                            // outer let.
                            viewModel.deviceUnbind(it.toInt(), deviceInfo.deviceName ?: "") {
                                WaitDialog.dismiss()
                                if (it != null) {
                                    // Only code 1 counts as success; any other code shows the
                                    // server's message as an error.
                                    if (it.code == 1) {
                                        TipDialog.show(
                                            it.msg,
                                            WaitDialog.TYPE.SUCCESS,
                                            2000
                                        )
                                        // The delay equals the tip's 2000 ms duration, so the main
                                        // screen opens only after the tip ends.
                                        Handler(Looper.getMainLooper()).postDelayed({
                                            MainActivity.startAction()
                                        }, 2000L)
                                    } else {
                                        TipDialog.show(
                                            it.msg,
                                            WaitDialog.TYPE.ERROR,
                                            2000
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }).show()
    }

    /**
     * Runs on a new thread so the XP2P setup calls do not block the main thread; the connection
     * result arrives later through xP2PCallback.
     */
    private fun startPlayer() {
        Thread {
            MWaitDialog.show("")
            // Stops any earlier session for this id so that each visit starts a fresh one.
            XP2P.stopService(deviceInfo.id)
            val startService = XP2P.startService(
                this,
                deviceInfo.id,
                deviceInfo.productId,
                deviceInfo.deviceName
            )
            Log.d(TAG, "startPlayer: $startService ---${deviceInfo.id}")
            // Sets the device credentials and p2pInfo only after startService has returned.
            val xp2pInfo = XP2P.setParamsForXp2pInfo(
                deviceInfo.id, deviceInfo.secretId, deviceInfo.secretKey, deviceInfo.p2pInfo
            )
            Log.d(TAG, "startPlayer: $xp2pInfo")
        }.start()
    }

    /**
     * The settings list replaces the adapter contents, and each model update sets the Wi-Fi name
     * and starts a firmware check.
     */
    override fun addObserver() {
        viewModel.monitorSettingData.observe(this) {
            if (it != null) {
                monitorSettingAdapter.submitList(it)
            }
        }
        viewModel.monitorDeviceModelData.observe(this) {
            if (it != null) {
                binding.tvWifiName.text = it.wifiSSID?.value
                deviceInfo.deviceName?.let { id ->
                    viewModel.getDeviceFirmwareUpdateData(id) { result ->
                        if (result != null) {
                            // Example: with updateAble 1, a server version "1.2" and an ipcVersion
                            // "1.1", tvVersion shows "1.2"; equal versions or updateAble other
                            // than 1 blank it. ivPoint is hidden in every branch, and a non-1 code
                            // leaves both views as they were.
                            if (result.code == 1) {
                                if (result.data?.updateAble == 1) {
                                    if (result.data?.version == it.ipcVersion?.value) {
                                        binding.tvVersion.text = ""
                                        binding.ivPoint.visibility = View.GONE
                                    } else {
                                        binding.tvVersion.text = result.data?.version
                                        binding.ivPoint.visibility = View.GONE
                                    }
                                } else {
                                    binding.tvVersion.text = ""
                                    binding.ivPoint.visibility = View.GONE
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initViews() {
        // Created first because the click handlers, observers and loadData all use it.
        viewModel = ViewModelProvider(this)[MonitorSettingVM::class.java]
        binding.tbView.setItemOnClickCallBack {
            finish()
        }
        binding.btn.setOnClickListener {
            showDel()
        }
        binding.cvInfo.setOnClickListener {
            // An empty version is passed when the model data has not loaded yet.
            val ipcVersion = viewModel.monitorDeviceModelData.value?.ipcVersion?.value ?: ""
            MonitorInfoActivity.startAction(deviceInfo, ipcVersion)
        }
        binding.cvNet.setOnClickListener {
            MonitorChangeNetworkActivity.startAction(deviceInfo.deviceName ?: "")
        }
        binding.cvShare.setOnClickListener {
            MonitorShareActivity.startAction(deviceInfo.deviceName ?: "")
        }
        binding.cvUp.setOnClickListener {
            MonitorVersionUpActivity.startAction(
                deviceInfo.deviceName ?: "",
                viewModel.monitorDeviceModelData.value?.ipcVersion?.value ?: ""
            )
        }
        binding.cvVideo.setOnClickListener {
            // Waits off the main thread until getSdCard returns, and passes null on when there is no reply.
            launch {
                val sdData = withContext(Dispatchers.IO) { getSdCard() }
                MonitorVideoActivity.startAction(deviceInfo, sdData)
            }
        }
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = linearLayoutManager
        monitorSettingAdapter = MonitorSettingAdapter()
        binding.recyclerView.adapter = monitorSettingAdapter
        // Routes by item name: the call-settings item and the calibration item have their own
        // handling, and every other item opens the generic item screen.
        monitorSettingAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as MonitorSettingData?
            if (item != null) {
                if (item.name?.contains("设备呼叫设置") == true) {
                    MonitorSettingVideoCallActivity.startAction(item, deviceInfo.deviceName ?: "")
                } else if (item.name?.contains("云台校准") == true) {
                    showCalibration()
                } else {
                    MonitorSettingItemActivity.startAction(item, deviceInfo)
                }
            }
        }
        // Registered before startPlayer so that events from the newly started service reach this
        // callback.
        XP2P.setCallback(xP2PCallback)
        startPlayer()
    }

    override fun loadData() {
        val deviceName = deviceInfo.deviceName
        // With a null deviceName nothing is requested, so the list stays empty and no firmware
        // check runs.
        if (deviceName != null) {
            viewModel.getDeviceSettings(deviceName)
            viewModel.getDevicePhysicalModelData(deviceName)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before any read of deviceInfo, which holds only the empty default until
        // injection.
        ARouter.getInstance().inject(this)
        binding = DataBindingUtil.setContentView<ActivityMonitorSettingBinding>(this, R.layout.activity_monitor_setting)
        binding.lifecycleOwner = this
        val bar = ImmersionBar.with(this)
            .transparentStatusBar()
            .navigationBarDarkIcon(true)
            .statusBarDarkFont(true)
            .statusBarColor("#FFFFFF")
        bar.titleBar(binding.tbView).init()
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "onDestroy")
        // The callback is cleared first so that no events from the stopping service reach the
        // destroyed activity.
        XP2P.setCallback(null)
        XP2P.stopService(deviceInfo.id)
        cancel()
    }
}
