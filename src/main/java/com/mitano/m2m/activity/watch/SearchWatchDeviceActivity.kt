/*
 * Scans for nearby Bluetooth LE watches, lists them, connects to the one the user picks, then
 * stores it, uploads it and opens the watch dashboard. initViews binds KCTService. Once the
 * binding completes, the service's callback feeds scan results into a shared list that drives the
 * adapter and WatchVM's LiveData, and that LiveData toggles the empty image. loadData checks that
 * Bluetooth is on and requests permissions; scanning starts only when every permission is granted.
 * A connect tap records the row position, and the later connected-state callback reads it back, so
 * the two must stay paired.
 */
package com.mitano.m2m.activity.watch

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.activity.watch.ViewModel.WatchVM
import com.mitano.m2m.adapter.SearchWatchAdapter
import com.mitano.m2m.databinding.ActivitySearchWatchDeviceBinding
import com.mitano.m2m.db.watchDevice.WatchDevice
import com.mitano.m2m.db.watchDevice.WatchDeviceObjectBox
import com.mitano.m2m.fragment.viewModel.HomeVM
import com.mitano.m2m.utils.Global
import com.mitano.m2m.utils.KCT.KCTService
import com.mitano.m2m.utils.KCT.KCTUtils
import com.mitano.m2m.utils.PermissionUtils
import com.mitano.m2m.utils.ToastUtils
import com.valbelia.bluetooth.KCTBluetoothManager
import com.valbelia.bluetooth.bean.BluetoothLeDevice
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.PopNotification
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.util.TextInfo

@Route(path = "/app/SearchWatchDevice")
class SearchWatchDeviceActivity : BaseActivityKt(), BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Built once when the activity is constructed and shown only from the close button of the
     * Bluetooth-off dialog in loadData, so the same instance is reused on every close.
     */
    private var dialog: MessageDialog = MessageDialog.build()
        .setTitle("提示")
        .setCancelable(false)
        .setMessage("蓝牙关闭后将导致部分功能不可用！")
        .setOkTextInfo(TextInfo().setFontColor(Color.parseColor("#FF9E31")))
        .setOkButton("知道了")
    /**
     * Inflated lazily on first access, which happens no later than setContentView in onCreate;
     * every later binding access reuses that instance.
     */
    val binding: ActivitySearchWatchDeviceBinding by lazy {
        ActivitySearchWatchDeviceBinding.inflate(
            layoutInflater
        )
    }
    lateinit var permissions: Array<String>
    lateinit var watchVM: WatchVM
    /**
     * Registered in a field initializer because registerForActivityResult must run before the
     * activity is started. The callback receives a map from each requested permission to whether
     * it was granted.
     */
    var launcher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // Scanning starts only when every requested permission is granted; KCTUtils.inits()
            // runs first on that path.
            if (it.all { it.value }) {
                KCTUtils.inits()
                startScan()
            } else {
                // The map lookup returns Boolean?, so comparing with false skips permissions that
                // were never requested. Before Android 12, for example, BLUETOOTH_CONNECT is
                // absent and yields null, so no toast appears. Only the first denied permission in
                // this order gets a toast; a denial of only fine location or BLUETOOTH_SCAN shows
                // nothing.
                if ((it[Manifest.permission.ACCESS_COARSE_LOCATION] == false)) {
                    ToastUtils.showLongToast("请检查手机是否授权“定位”的权限，并在手机上开启定位")
                } else if ((it[Manifest.permission.READ_PHONE_STATE] == false)) {
                    ToastUtils.showLongToast("请检查手机是否授权“通话状态和移动网络信息”的权限")
                } else if ((it[Manifest.permission.BLUETOOTH_CONNECT] == false)) {
                    ToastUtils.showLongToast("请检查手机是否授权“连接附近设备”的权限")
                }
            }
        }
    lateinit var homeVm: HomeVM
    /**
     * Scan results and connection states reach this screen only through the callback registered
     * here, so nothing arrives until bindService in initViews has connected.
     */
    private val mServiceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, service: IBinder) {
            (service as KCTService.LocalBinder).service.setScanDeviceCallback2(object :
                KCTService.ScanDeviceCallback2 {
                override fun onScanDevice(bluetoothLeDevice: BluetoothLeDevice) {
                    bluetoothLeDevice.toString()
                    // The duplicate check uses BluetoothLeDevice equality. The same list instance
                    // is handed to both the adapter and the LiveData, so they always show
                    // identical contents.
                    if (!bluetoothLeDeviceList.contains(bluetoothLeDevice)) {
                        bluetoothLeDeviceList.add(bluetoothLeDevice)
                        searchWatchAdapter.replaceData(bluetoothLeDeviceList)
                        watchVM.bluetoothLeDeviceList.value = bluetoothLeDeviceList
                    }
                }

                override fun onConnectState(
                    bleConnectStatus: Int,
                    connectionStatus: Int
                ) {
                    // 3: the device is connected
                    if (connectionStatus == 3) {
                        WaitDialog.dismiss()
                        TipDialog.show("连接成功", WaitDialog.TYPE.SUCCESS, 2000)
                        // currentPosition was set on the connect tap; scanning is stopped at that
                        // moment, so the index still points to the tapped row as long as no
                        // further scan result has been added.
                        val device =
                            searchWatchAdapter.data[currentPosition] as BluetoothLeDevice
                        WatchDeviceObjectBox.addOrUpdateWatchDevice(
                            WatchDevice.fromWatchDevice(
                                device
                            )
                        )
                        watchVM.uploadWatchDevice(device.address, device.name?:"")
                        // The `!!` requires the callback thread to have a Looper. The 2000 ms
                        // delay matches the success tip's display time.
                        Handler(Looper.myLooper()!!).postDelayed({
                          val userdata=Global.userdata
                            // Without a logged-in user or a user id, nothing is launched and this
                            // screen stays open behind the dismissed wait dialog.
                            if (userdata!=null){
                                userdata.id?.let {
                                    homeVm.getHomeDeviceList(it){
                                        // With no entry of platform 3 in the returned list (the
                                        // upload not there yet), the dashboard opens without a picture.
                                        var deviceOne=it.firstOrNull { it.platform==3 }
                                        WatchDeviceActivity.startAction(
                                            WatchDevice.fromWatchDevice(
                                                device
                                            ),deviceOne?.imageUrl)
                                        finish()
                                    }
                                }
                            }
                        },2000)
                    }
                }
            })
        }

        override fun onServiceDisconnected(componentName: ComponentName) {}
    }
    private val bluetoothLeDeviceList: MutableList<BluetoothLeDevice> = mutableListOf()
    var currentPosition = 0
    lateinit var searchWatchAdapter: SearchWatchAdapter


    override fun addObserver() {
        // The empty-state image is hidden as soon as the list holds at least one device.
        watchVM.bluetoothLeDeviceList.observe(this) {
            binding.ivEmpty.visibility = if (it.isNotEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }

    override fun initViews() {
        watchVM = ViewModelProvider(this)[WatchVM::class.java]
        homeVm = ViewModelProvider(this)[HomeVM::class.java]
        binding.tbView.setItemOnClickCallBack {
            finish()
        }
        binding.tbView.setItemRightOnClickCallBack {
            // The toolbar's right text doubles as the scan state: startScan sets the pause label
            // and stopScan sets the resume label, so one button toggles between the two.
            if ("继续搜索" == binding.tbView.rightText) {
                startScan()
            } else {
                stopScan()
            }
        }

        // From Android 12 (S) on, Bluetooth connect and scan are runtime permissions and are added
        // to the request; older versions request only the phone and location permissions.
        permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            arrayOf(
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN
            )
        } else {
            arrayOf(
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        }


        searchWatchAdapter = SearchWatchAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        searchWatchAdapter.setOnItemChildClickListener(this)
        binding.recyclerView.adapter = searchWatchAdapter
        // BIND_AUTO_CREATE starts KCTService if it is not running. The matching unbindService is
        // in onDestroy.
        bindService(
            Intent(this, KCTService::class.java),
            mServiceConnection,
            BIND_AUTO_CREATE
        )
    }

    /**
     * Returns false when the device has no Bluetooth adapter, as well as when Bluetooth is
     * switched off.
     */
    fun isBluetoothEnabled(): Boolean {
        val bluetoothManager =
            getSystemService(BLUETOOTH_SERVICE) as BluetoothManager
        val bluetoothAdapter = bluetoothManager.adapter
        return bluetoothAdapter?.isEnabled ?: false
    }

    override fun loadData() {
        if (isBluetoothEnabled()) {
            // The permission request is launched first. The explanatory notification then appears
            // over it, for eight seconds, only if some permission is not yet granted.
            launcher.launch(permissions)
            if (!PermissionUtils.checkPermission2(this, permissions)) {
                PopNotification.show(
                    "位置、电话权限使用说明",
                    "示例应用将向您获取‘位置、电话’,获取后,搜索智能手表等功能才能正常使用"
                )
                    .autoDismiss(8000)
            }
        } else {
            // With Bluetooth off, no scan or permission request happens here; the dialog offers
            // the system Bluetooth settings or closing with a warning.
            MessageDialog.build()
                .setTitle("提示")
                .setMessage("请检查手机蓝牙是否开启")
                .setOkTextInfo(TextInfo().setFontColor(Color.parseColor("#999999")))
                .setCancelButton(
                    "设置"
                ) { baseDialog, v ->
                    val intent = Intent()
                    intent.action = Settings.ACTION_BLUETOOTH_SETTINGS
                    startActivity(intent)
                    // Returning false from a button listener lets the dialog close after the
                    // action.
                    false
                }
                .setCancelTextInfo(TextInfo().setFontColor(Color.parseColor("#FF9E31")))
                .setOkButton(
                    "关闭"
                ) { baseDialog, v ->
                    dialog.show()
                    false
                }.show(this)
        }
    }

    companion object {
        fun startAction() {
            // The path must equal the @Route value on this class for navigation to resolve.
            ARouter.getInstance().build("/app/SearchWatchDevice").navigation()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    private fun stopScan() {
        // Stops the library's scan and switches the toolbar and loading indicator to the paused
        // state; startScan below mirrors this.
        KCTBluetoothManager.getInstance().scanDevice(false)
        binding.tbView.setRightText("继续搜索")
        binding.llLoading.visibility = View.GONE
    }

    private fun startScan() {
        KCTBluetoothManager.getInstance().scanDevice(true)
        binding.tbView.setRightText("暂停搜索")
        binding.llLoading.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Scanning is stopped here as well, so leaving the screen mid-scan does not leave the scan
        // running.
        KCTBluetoothManager.getInstance().scanDevice(false)
        unbindService(mServiceConnection)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The cast runs for any child click, before the id check, so only clicks on the connect
        // button go on to connect.
        val bluetoothLeDevice = adapter?.data?.get(position) as BluetoothLeDevice

        if (view?.id == R.id.btn_connect) {
            currentPosition = position
            stopScan()
            // Back presses are consumed, so this dialog stays up until onConnectState reports
            // state 3 and dismisses it.
            WaitDialog.build()
                .setMessageContent("连接中...")
                .show(this)
                .setOnBackPressedListener { true }
            KCTBluetoothManager.getInstance().connect(
                bluetoothLeDevice.device,
                bluetoothLeDevice.deviceType,
                bluetoothLeDevice.shouldPairBeforeConnectGatt(),
                true,
                true
            )
        }
    }
}
