/*
 * Lets the user scan for nearby BLE devices through BleConfigService, lists the ones found with
 * product names and images, and opens the next setup step for a tapped device. Discovery reports
 * arrive on a listener registered in initViews. Each new, not-yet-bound device triggers a product
 * lookup in the view model and is added to MonitorBluetoothAdapter when the lookup returns. The
 * view model's isScan flag drives the search button and animation, while beginScanning and
 * stopScanning start and stop the real scan and a timeout posted on handler. Scanning on open goes
 * through the permission launcher, and only a result with no denied entry starts it.
 */
package com.mitano.m2m.activity.monitor.addDev

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.glide.GlideHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.activity.monitor.addDev.viewModel.MonitorBluetoothSettingNetworkThreeVM
import com.mitano.m2m.adapter.MonitorBluetoothAdapter
import com.mitano.m2m.databinding.ActivityMonitorBluetoothSettingNetworkThreeBinding
import com.mitano.m2m.databinding.DialogMonitorBinding
import com.mitano.m2m.net.data.MonitorBleDevice
import com.mitano.m2m.utils.PermissionUtils
import com.mitano.m2m.utils.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.tencent.iot.explorer.link.core.link.entity.BleDevBindCondition
import com.tencent.iot.explorer.link.core.link.entity.BleDevOtaUpdateResponse
import com.tencent.iot.explorer.link.core.link.entity.BleDevSignResult
import com.tencent.iot.explorer.link.core.link.entity.BleDevice
import com.tencent.iot.explorer.link.core.link.entity.BleDeviceFirmwareVersion
import com.tencent.iot.explorer.link.core.link.entity.BleDeviceInfo
import com.tencent.iot.explorer.link.core.link.entity.BleDeviceProperty
import com.tencent.iot.explorer.link.core.link.entity.BleWifiConnectInfo
import com.tencent.iot.explorer.link.core.link.exception.TCLinkException
import com.tencent.iot.explorer.link.core.link.listener.BleDeviceConnectionListener
import com.tencent.iot.explorer.link.core.link.service.BleConfigService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

@Route(path = "/app/MonitorBluetoothSettingNetworkThree")
class MonitorBluetoothSettingNetworkThreeActivity : BaseActivityKt(), CoroutineScope by MainScope() {
    private lateinit var viewModel: MonitorBluetoothSettingNetworkThreeVM
    lateinit var binding: ActivityMonitorBluetoothSettingNetworkThreeBinding
    /**
     * Built on the looper of the thread that constructs the activity, so the timeout runnable
     * posted here runs on that same thread and may touch views and LiveData.
     */
    private val handler = Handler(Looper.myLooper()!!)
    lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    /**
     * From Android 12 (S) on, the three Bluetooth runtime permissions are requested along with
     * location. Below that, only the two location permissions are requested, so the BLUETOOTH_SCAN
     * toast in the permission callback can never fire there.
     */
    private var blueToothPermissions: Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT
            )
        } else {
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        }

    lateinit var monitorBluetoothAdapter: MonitorBluetoothAdapter

    /**
     * Of all these callbacks, only onBleDeviceFounded does any work on this screen. Every other
     * one is an empty implementation required by the interface.
     */
    private var bleDeviceConnectionListener = object : BleDeviceConnectionListener {
        @SuppressLint("NotifyDataSetChanged")
        override fun onBleDeviceFounded(bleDevice: BleDevice) {
            // The elvis binds tighter than the comparison, so this reads (index ?: -1) < 0. A null
            // bleDevs list counts as "not seen yet". Devices with boundState 2 are skipped
            // entirely, and duplicates are detected with BleDevice equality through indexOf.
            if (viewModel.bleDevs.value?.indexOf(bleDevice) ?: -1 < 0 &&
                bleDevice.boundState != 2) {
                // The row is added only after the product lookup answers. A null reply adds a bare
                // row without name or image. A reply with code 1 adds a row with the product's
                // name and image. Any other code adds nothing, yet the device stays in bleDevs, so
                // later reports of it are ignored.
                viewModel.getProductDetail(bleDevice.productId) {
                    if (it == null) {
                        monitorBluetoothAdapter.add(MonitorBleDevice(bleDevice = bleDevice))
                    } else if (it.code == 1) {
                        monitorBluetoothAdapter.add(
                            MonitorBleDevice(
                                it.data?.productName, it.data?.productImg,
                                bleDevice
                            ),
                        )
                    }
                }
                // bleDevs holds the rows on screen plus devices whose lookup is still pending, so
                // a device reported again before its lookup returns is ignored.
                val list = ArrayList<BleDevice>()
                // The list is rebuilt from the rows already in the adapter first, then merged with
                // earlier entries, skipping ones already present. Finally the new device is
                // appended, so it is marked as seen before its lookup completes.
                monitorBluetoothAdapter.items.forEach {
                    it.bleDevice?.let { bleDevice ->
                        list.add(bleDevice)
                    }
                }
                viewModel.bleDevs.value?.forEach {
                    if (!list.contains(it)) list.add(it)
                }
                list.add(bleDevice)
                viewModel.bleDevs.value = list
            }

            // Runs for every report, including ignored duplicates and bound devices, so the list
            // redraws on each discovery callback.
            monitorBluetoothAdapter.notifyDataSetChanged()
        }

        override fun onBleDevOtaReceivedProgressResponse(progress: Int) {
        }

        override fun onBleDevOtaUpdateResult(success: Boolean, errorCode: Int) {
        }

        override fun onBlePushTokenResult(success: Boolean) {
        }

        override fun onBleNeedPushProperty(
            eventId: Int,
            bleDeviceProperty: BleDeviceProperty
        ) {
        }

        override fun onBleDeviceDisconnected(exception: TCLinkException) {
        }

        override fun onBleDeviceMtuSize(size: Int) {
        }

        override fun onBleDevOtaUpdateResponse(otaUpdateResponse: BleDevOtaUpdateResponse) {
        }

        override fun onBleDeviceTimeOut(timeLong: Int) {
        }

        override fun onBleDeviceConnected() {
        }

        override fun onBleBindSignInfo(bleDevBindCondition: BleDevBindCondition) {
        }

        override fun onBleReportActionResult(
            reason: Int,
            actionId: Int,
            bleDeviceProperty: BleDeviceProperty
        ) {
        }

        override fun onBleDeviceInfo(bleDeviceInfo: BleDeviceInfo) {
        }

        override fun onBleDeviceFirmwareVersion(firmwareVersion: BleDeviceFirmwareVersion) {
        }

        override fun onBleWifiConnectedInfo(wifiConnectInfo: BleWifiConnectInfo) {
        }

        override fun onBleSendWifiInfoResult(success: Boolean) {
        }

        override fun onMtuChanged(mtu: Int, status: Int) {
        }

        override fun onBleControlPropertyResult(result: Int) {
        }

        override fun onBleRequestCurrentProperty() {
        }

        override fun onBleSetWifiModeResult(success: Boolean) {
        }

        override fun onBleUnbindSignInfo(signInfo: String) {
        }

        override fun onBlePropertyValue(bleDeviceProperty: BleDeviceProperty) {
        }

        override fun onBleSendSignInfo(bleDevSignResult: BleDevSignResult) {
        }
    }

    companion object {
        fun startAction() {
            ARouter
                .getInstance()
                .build("/app/MonitorBluetoothSettingNetworkThree")
                .navigation()
        }
    }

    override fun addObserver() {
        // Starting a scan hides the empty view. Stopping leaves it to stopScanning, which shows it
        // only when no device is listed.
        viewModel.isScan.observe(this) {
            if (it) {
                binding.tvBtnSearch.text = "暂停搜索"
                binding.llSearch.visibility = View.VISIBLE
                binding.llAdapterEmpty.visibility = View.GONE
            } else {
                binding.tvBtnSearch.text = "开始搜索"
                binding.llSearch.visibility = View.GONE
            }
        }
    }

    override fun initViews() {
        binding.tbView.setItemOnClickCallBack {
            finish()
        }
        // Must be registered here, during setup, before any call to launch. If any entry was
        // denied, the loop toasts for a missing BLUETOOTH_SCAN or ACCESS_COARSE_LOCATION, then
        // returns without scanning. Only when no entry is false (including an empty result) does
        // it set isScan and start the scan.
        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
                var map = it.entries
                if (map.isNotEmpty()) {
                    for (key in map) {
                        if (key.value) {
                        } else {
                            for (key1 in it.entries) {
                                if (key1.key == Manifest.permission.BLUETOOTH_SCAN) {

                                    if (!key1.value) {
                                        ToastUtils.showLongToast("获取“附近设备”权限失败，请前往手机设置授权“附近设备”权限")
                                    }
                                }

                                if (key1.key == Manifest.permission.ACCESS_COARSE_LOCATION) {

                                    if (!key1.value) {
                                        ToastUtils.showLongToast("获取“位置”权限失败，请前往手机设置授权“位置”权限")
                                    }
                                }
                            }
                            return@registerForActivityResult
                        }
                    }
                }
                viewModel.isScan.value = true
                beginScanning()
            }

        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = layoutManager
        monitorBluetoothAdapter = MonitorBluetoothAdapter()
        binding.recyclerView.adapter = monitorBluetoothAdapter
        // Hooks this screen's listener into the shared BleConfigService, so scan results begin
        // reaching onBleDeviceFounded.
        BleConfigService.get().setConnetionListener(
            bleDeviceConnectionListener
        )

        binding.tvBtnSearch.setOnClickListener {
            // The toggle uses the !! operator, which requires isScan to already hold a value. With
            // permissions missing, the explanation dialog is shown instead, and isScan is left
            // unchanged.
            if (PermissionUtils.checkPermission2(this, blueToothPermissions)) {
                viewModel.isScan.value = !viewModel.isScan.value!!

                if (viewModel.isScan.value!!) {
                    beginScanning()
                } else {
                    stopScanning()
                }
            } else {
                showPermission()
            }
        }
        // Only flips isScan, which updates the button and hides the animation. It does not call
        // stopScanning, so the scan and timeout keep running until onPause or the timeout stops
        // them.
        monitorBluetoothAdapter.addOnItemChildClickListener(R.id.ll) { adapter, view, position ->
            viewModel.isScan.value = false
            // isConnecting must be non-null here because of the !! operator. While it is true,
            // taps only show a toast and do not open another device.
            if (viewModel.isConnecting.value!!) {
                ToastUtils.showLongToast("正在连接中")
            } else {
                val monitorBleDevice = (adapter.getItem(position) as MonitorBleDevice)
                // Marks the tapped row as connecting in the adapter before handing the BleDevice
                // to the next step. A row without a bleDevice is marked but navigates nowhere.
                monitorBluetoothAdapter.setIsConnectingPosition(position)
                monitorBleDevice.bleDevice?.let {
                    MonitorBluetoothSettingNetworkFourActivity.startAction(it)
                }
            }
        }
        GlideHelper.with(this).load(R.mipmap.gif).into(binding.ivSearch)
    }

    override fun loadData() {
        // When permissions are already held, the request is still launched. The system then
        // returns them all as granted, and the callback becomes the single place where the initial
        // scan starts.
        if (!PermissionUtils.checkPermission2(this, blueToothPermissions)) {
            showPermission()
        } else {
            permissionLauncher.launch(blueToothPermissions)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(
                this,
                R.layout.activity_monitor_bluetooth_setting_network_three
            )
        // The binding and viewModel are lateinit and are read by the listener, the observer and
        // the click handlers. Those must not run before these assignments.
        binding.setLifecycleOwner(this)

        ImmersionBar.with(this)
            .transparentStatusBar()
            .navigationBarDarkIcon(true)
            .keyboardEnable(true)
            .statusBarColor("#ffffff")
            .statusBarDarkFont(true)
            .init()

        viewModel = ViewModelProvider(this).get(MonitorBluetoothSettingNetworkThreeVM::class.java)
        binding.vm = viewModel
    }

    private fun showPermission() {
        // Explains the permission request before the system prompt. The title and text mention
        // Bluetooth only on Android 12 and above, matching blueToothPermissions.
        CustomDialog.build()
            .setMaskColor(Color.parseColor("#4D000000"))
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_monitor) {
                @SuppressLint("SetTextI18n")
                override fun onBind(dialog: CustomDialog, v: View) {
                    val dialogMonitorDevBinding: DialogMonitorBinding =
                        DialogMonitorBinding.bind(v)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        dialogMonitorDevBinding.tvTittle.text =
                            "是否允许“示例”获取你的位置信息以及蓝牙信息？"

                    } else {
                        dialogMonitorDevBinding.tvTittle.text =
                            "是否允许“示例”获取你的位置信息？"
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        dialogMonitorDevBinding.content.text =
                            "查询附近设备以及家庭位置，需要授权使用您的位置信息以及蓝牙信息"
                    } else {
                        dialogMonitorDevBinding.content.text = "查询附近设备，需要授权使用您的位置信息"
                    }


                    dialogMonitorDevBinding.btnCancel.text = "拒绝"
                    dialogMonitorDevBinding.btnSure.text="仅使用期间允许"
                    // Refusing only dismisses the dialog. No request is made and no scan starts.
                    dialogMonitorDevBinding.btnCancel.setOnClickListener {
                        dialog.dismiss()
                    }
                    // Accepting launches the system request. Its result arrives in the launcher
                    // callback, which decides whether scanning starts.
                    dialogMonitorDevBinding.btnSure.setOnClickListener {
                        permissionLauncher.launch(blueToothPermissions)
                        dialog.dismiss()
                    }
                }
            })
            .show()
    }

    private fun showTip() {
        // Shown by the timeout when nothing was found. It has a single confirm button, because the
        // cancel button is hidden.
        CustomDialog.build()
            .setMaskColor(Color.parseColor("#4D000000"))
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_monitor) {
                @SuppressLint("SetTextI18n")
                override fun onBind(dialog: CustomDialog, v: View) {
                    val dialogMonitorDevBinding: DialogMonitorBinding =
                        DialogMonitorBinding.bind(v)

                    dialogMonitorDevBinding.tvTittle.text =
                        "未搜索到可用设备，可按照如下方式操作："
                    dialogMonitorDevBinding.content.text =
                        "1．请检查手机蓝牙是否打开；\n2．请检查设备是否正常通电；\n3．请检查设备是否已重置，可以参考产品附\n带的说明书进行操作。"
                    dialogMonitorDevBinding.btnCancel.visibility = View.GONE
                    dialogMonitorDevBinding.view2.visibility = View.VISIBLE
                    dialogMonitorDevBinding.btnSure.text = "我知道了"
                    dialogMonitorDevBinding.btnCancel.setOnClickListener {
                        dialog.dismiss()
                    }
                    dialogMonitorDevBinding.btnSure.setOnClickListener {
                        dialog.dismiss()
                    }
                }
            })
            .show()
    }

    private fun beginScanning() {
        val bluetoothManager = getSystemService(BLUETOOTH_SERVICE) as BluetoothManager
        // With Bluetooth off, isScan is reset so the button returns to its start state, and no
        // timeout is posted.
        if (!bluetoothManager.adapter.isEnabled) {
            viewModel.isScan.value = false
            ToastUtils.showLongToast("蓝牙未打开！")
            return
        }
        if (bluetoothManager.adapter.isEnabled) {
            // Scanning stops automatically after one minute
            handler.postDelayed(runnable, 1000 * 60)
            BleConfigService.get().startScanBluetoothDevices()
        }
    }

    /**
     * The tip is shown only while the list on screen is empty.
     */
    private val runnable = Runnable {
        viewModel.isScan.value = false
        stopScanning()
        if (monitorBluetoothAdapter.items.isEmpty()){
            showTip()
        }
    }

    /**
     * Removing pending timeouts first keeps a stopped scan from later triggering the empty-result
     * tip. The empty view follows the adapter's current rows. The actual stop call runs in a
     * coroutine on the activity's MainScope.
     */
    private fun stopScanning() {
        handler.removeCallbacks(runnable)
        if (monitorBluetoothAdapter.items.isEmpty()) {
            binding.llAdapterEmpty.visibility = View.VISIBLE
        } else {
            binding.llAdapterEmpty.visibility = View.GONE
        }
        launch {
            BleConfigService.get().stopScanBluetoothDevices()
        }

    }

    override fun onPause() {
        super.onPause()
        // isScan is reset on every pause, so the button reads "start" when the screen returns. The
        // scan is only stopped when the permissions are held, since without them none could have
        // been started from this screen.
        viewModel.isScan.value = false

        if (PermissionUtils.checkPermission2(this, blueToothPermissions)) {
            stopScanning()
        }
    }
}
