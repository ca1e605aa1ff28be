/*
 * Lets the user pick a Wi-Fi network and enter its password before moving on to the next setup
 * step. onCreate builds the binding and view model, and initViews registers a location-permission
 * callback. That callback scans nearby networks, ranks them and publishes them through
 * viemodel.name24GList, and the observer hands them to the shared wifiListAdapter. The
 * bottom-sheet list, its refresh icon and row taps all re-run that same callback by launching the
 * permission request again. Passwords are stored in SPUtils keyed by SSID, so choosing a known
 * network fills its password back in.
 */
package com.mitano.m2m.activity.monitor.addDev

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.activity.monitor.MonitorData
import com.mitano.m2m.activity.monitor.addDev.viewModel.MonitorBluetoothSettingNetworkVM
import com.mitano.m2m.adapter.WifiListAdapter
import com.mitano.m2m.databinding.ActivityMonitorBluetoothSettingNetworkTwoBinding
import com.mitano.m2m.databinding.DialogMonitorBinding
import com.mitano.m2m.databinding.DialogWifiListBinding
import com.mitano.m2m.net.data.WifiData
import com.mitano.m2m.utils.BaseUtils
import com.mitano.m2m.utils.MWaitDialog
import com.mitano.m2m.utils.PermissionUtils
import com.mitano.m2m.utils.SPUtils
import com.mitano.m2m.utils.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.style.MaterialStyle

@Route(path = "/app/MonitorBluetoothSettingNetworkTwo")
class MonitorBluetoothSettingNetworkTwoActivity : BaseActivityKt() {
    lateinit var binding: ActivityMonitorBluetoothSettingNetworkTwoBinding
    private lateinit var viemodel: MonitorBluetoothSettingNetworkVM
    /**
     * Shared by the name24GList observer and every bottom sheet, so a rescan refreshes whichever
     * sheet is open.
     */
    val wifiListAdapter = WifiListAdapter()
    private lateinit var locationManager: LocationManager
    private lateinit var wifiManager: WifiManager
    private var name5GList = mutableListOf<WifiData>()
    /**
     * Its result callback does all of the scanning and ranking; every refresh path in this class
     * goes through launch(PERMISSION).
     */
    lateinit var permissionLauncher: ActivityResultLauncher<String>

    val PERMISSION = Manifest.permission.ACCESS_FINE_LOCATION;

    /**
     * The continue button later refuses to proceed while MonitorData.instance.token is still
     * empty.
     */
    override fun loadData() {
        viemodel.getToken()
    }

    /**
     * Relies on binding and viemodel, which onCreate sets up first.
     */
    @RequiresApi(23)
    override fun initViews() {
        val activity = this
        binding.tbView.setItemOnClickCallBack {
            finish()
        }
        wifiManager = applicationContext.getSystemService(
            Context.WIFI_SERVICE
        ) as WifiManager

        locationManager = applicationContext.getSystemService(
            Context.LOCATION_SERVICE
        ) as LocationManager
        val systemService =
            applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The launcher is registered here during setup, since registerForActivityResult must be
        // called before the activity reaches STARTED.
        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                if (isGranted) {
                    // Even with the permission granted, no scan results are read while GPS is off;
                    // the list keeps its previous contents.
                    val gpsStatus: Boolean = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    if (!gpsStatus) {
                        ToastUtils.showLongToast("位置信息未打开")
                        return@registerForActivityResult
                    }
                    val wifiList = mutableListOf<WifiData>()
                    // Hidden networks with a blank SSID are skipped.
                    for (i in wifiManager.scanResults) {
                        if (BaseUtils.notEmpty(i.SSID)) {
                            val wifiName: String = i.SSID
                            // Maps RSSI onto levels 0 to 4, and level 0 entries are dropped. Very
                            // weak networks therefore never appear in the list.
                            val wifiSignal: Int = WifiManager.calculateSignalLevel(i.level, 5)
                            val wifiBean = WifiData(wifiName, wifiSignal)
                            if (wifiBean.wifiSignal != 0) {
                                wifiList.add(wifiBean)
                            }
                        }
                    }
                    // Orders the list strongest first, for example signals 2, 4, 3 become 4, 3, 2.
                    wifiList.sortWith { a, b -> b.wifiSignal.compareTo(a.wifiSignal) }
                    val activeNetwork: Network? = systemService.activeNetwork
                    if (activeNetwork != null) {
                        val networkCapabilities =
                            systemService.getNetworkCapabilities(systemService.activeNetwork)
                        if (networkCapabilities != null) {
                            // The name field is filled from the current connection only when it is
                            // empty, so a name the user picked is never overwritten.
                            // connectionInfo.ssid comes wrapped in quotes, which are stripped
                            // here.
                            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                                //wifi
                                if (!BaseUtils.notEmpty(binding.etWifiName.text.toString())) {
                                    binding.etWifiName.setText(
                                        (wifiManager.connectionInfo.ssid).replace(
                                            "\"",
                                            ""
                                        )
                                    )
                                }
                            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                                //移动网络
                            }
                        }
                    }
                    // Every entry whose name matches the field is flagged, so duplicates of one
                    // SSID can all be marked.
                    for (i in wifiList.indices) {
                        if (wifiList[i].wifiName == binding.etWifiName.text.toString()) {
                            wifiList[i].isSelect = true
                        }
                    }
                    // This sort is stable, so signal order holds within each group. For example,
                    // [A(4), B(3), C(2)] with field "C" becomes [C, A, B].
                    wifiList.sortWith { a, b -> (b.isSelect.compareTo(a.isSelect)) }
                    // distinctBy keeps the first entry for each name. After the two sorts, that is
                    // the selected or strongest copy.
                    viemodel.name24GList.value = wifiList.distinctBy { it.wifiName } as (MutableList<WifiData>)
                } else {
                    ToastUtils.showLongToast("获取“位置”权限失败，请前往手机设置授权“位置”权限")
                }
            }

        // One branch first shows an explanation dialog whose confirm button starts the request;
        // the other asks directly.
        if (!PermissionUtils.checkPermission(activity, PERMISSION)){
            showWifi()
        }else{
            permissionLauncher.launch(PERMISSION)
        }
        // Both fields must be non-empty even though isAgree already disables the button.
        binding.btn.setOnClickListener {
            if (!BaseUtils.notEmpty(viemodel.wifiName.value)) {
                ToastUtils.showLongToast("wifiName")
                return@setOnClickListener
            }
            if (!BaseUtils.notEmpty(viemodel.wifiPassword.value)) {
                ToastUtils.showLongToast("wifiPassword")
                return@setOnClickListener
            }
            // The password is saved under the SSID as key, which the wifiName observer reads back.
            SPUtils.putString(viemodel.wifiName.value, viemodel.wifiPassword.value)
            MonitorData.instance.ssid = viemodel.wifiName.value!!
            MonitorData.instance.password = viemodel.wifiPassword.value!!
            // The values are saved before the token check, so they persist even when navigation is
            // refused.
            if (MonitorData.instance.token == "") {
                ToastUtils.showLongToast("获取用户数据失败")
            } else {
                MonitorBluetoothSettingNetworkThreeActivity.startAction()
            }
        }

        binding.llPassword.setOnClickListener {
            // The !! assumes the view model gives isShowPassword an initial value.
            viemodel.isShowPassword.value = !viemodel.isShowPassword.value!!
        }

        // Opens the list without rescanning; it shows whatever the last callback published.
        binding.llChange.setOnClickListener {
            if (!PermissionUtils.checkPermission(activity, PERMISSION)){
                activity.showWifi2()
                return@setOnClickListener
            }
            val gpsStatus: Boolean = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            if (!gpsStatus) {
                ToastUtils.showLongToast("位置信息未打开")
                return@setOnClickListener
            }
            showWifiNameList()
        }
        // Replaces the default button label only when the guidance data supplies one.
        var monitorProductGuidanceData = MonitorData.instance.monitorProductGuidanceData
        if (BaseUtils.notEmpty(monitorProductGuidanceData.buttonText)) {
            binding.btn.text = monitorProductGuidanceData.buttonText
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_monitor_bluetooth_setting_network_two)
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        binding.lifecycleOwner = this
        ImmersionBar.with(this).transparentStatusBar().navigationBarDarkIcon(true).keyboardEnable(true).statusBarColor("#ffffff")
            .statusBarDarkFont(true).init()
        viemodel = ViewModelProvider(this)[MonitorBluetoothSettingNetworkVM::class.java]
        binding.vm = viemodel
    }

    override fun addObserver() {
        // isAgree is first computed with the old password, then the stored password for the new
        // SSID (or "") is set. That set fires the password observer, which recomputes isAgree
        // correctly.
        viemodel.wifiName.observe(this) {
            viemodel.isAgree.value = BaseUtils.notEmpty(it) && BaseUtils.notEmpty(viemodel.wifiPassword.value)
            viemodel.wifiPassword.value = SPUtils.getString(it, "")
        }
        viemodel.wifiPassword.observe(this) {
            viemodel.isAgree.value = BaseUtils.notEmpty(it) && BaseUtils.notEmpty(viemodel.wifiName.value)
        }
        // The button colour and enabled state follow isAgree together.
        viemodel.isAgree.observe(this) {
            if (it) {
                binding.btn.setBackgroundColor(Color.parseColor("#FF8D0A"))
                binding.btn.isEnabled = true
            } else {
                binding.btn.setBackgroundColor(Color.parseColor("#FFD6A6"))
                binding.btn.isEnabled = false
            }
        }

        viemodel.isShowPassword.observe(this) {
            if (it) {
                binding.etPassword.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                binding.etPassword.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD
            }
            // Moves the cursor back to the end of the text after the input type changes.
            binding.etPassword.setSelection(binding.etPassword.text?.length ?: 0)
        }

        viemodel.name24GList.observe(this) {
            wifiListAdapter.submitList(it)
        }
    }

    /**
     * The sheet reuses wifiListAdapter, so a later publish to name24GList updates the visible
     * rows.
     */
    private fun showWifiNameList() {
        BottomDialog.build()
            .setStyle(MaterialStyle.style())
            .setAllowInterceptTouch(false)
            .setCustomView(object : OnBindView<BottomDialog>(R.layout.dialog_wifi_list) {
                @SuppressLint("SetTextI18n")
                override fun onBind(dialog: BottomDialog, v: View) {
                    val dialogWifiListBinding: DialogWifiListBinding =
                        DialogWifiListBinding.bind(v)
                    dialogWifiListBinding.recyclerView.layoutManager =
                        LinearLayoutManager(this@MonitorBluetoothSettingNetworkTwoActivity)
                    dialogWifiListBinding.recyclerView.adapter = wifiListAdapter
                    dialogWifiListBinding.btn.setOnClickListener {
                        dialog.dismiss()
                    }
                    // Waits two seconds behind a wait dialog, then relaunches the request so the
                    // callback rescans and republishes.
                    dialogWifiListBinding.ivRefresh.setOnClickListener {
                        MWaitDialog.show(this@MonitorBluetoothSettingNetworkTwoActivity, "")
                        Handler(Looper.getMainLooper()).postDelayed({
                            WaitDialog.dismiss()
                            permissionLauncher.launch(PERMISSION)
                        }, 2000)
                    }
                    // The listener is reassigned on each bind, so it always dismisses the sheet
                    // currently shown.
                    wifiListAdapter.setOnItemClickListener { adapter, view, position ->
                        val userBean = adapter.getItem(position) as WifiData?
                        when (view.id) {
                            R.id.cslView -> {   // the tapped row (item_wifi's root)
                                dialog.dismiss()
                                userBean?.let {
                                    binding.etWifiName.setText(userBean.wifiName)
                                }
                                // Rerunning the callback marks the chosen name as selected and
                                // moves it to the top.
                                permissionLauncher.launch(PERMISSION)
                            }
                        }
                    }
                }
            }).show()
    }


    /**
     * Shown before the first request; cancel just closes it and leaves the list empty.
     */
    private fun showWifi() {
        CustomDialog.build().setMaskColor(Color.parseColor("#4D000000"))
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_monitor) {
                @SuppressLint("SetTextI18n")
                override fun onBind(dialog: CustomDialog, v: View) {
                    var dialogMonitorBinding: DialogMonitorBinding = DialogMonitorBinding.bind(v)
                    dialogMonitorBinding.tvTittle.text = "温馨提示"
                    dialogMonitorBinding.content.text = "请先打开手机定位获取WiFi列表"
                    dialogMonitorBinding.btnCancel.setOnClickListener {
                        dialog.dismiss()
                    }
                    dialogMonitorBinding.btnSure.setOnClickListener {
                        permissionLauncher.launch(PERMISSION)
                        dialog.dismiss()
                    }
                }
            }).show()
    }
/**
 * The same dialog layout with different text, shown from the change-network button.
 */
private fun showWifi2() {
    CustomDialog.build().setMaskColor(Color.parseColor("#4D000000"))
        .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_monitor) {
            @SuppressLint("SetTextI18n")
            override fun onBind(dialog: CustomDialog, v: View) {
                var dialogMonitorBinding: DialogMonitorBinding = DialogMonitorBinding.bind(v)
                dialogMonitorBinding.tvTittle.text = "温馨提示"
                dialogMonitorBinding.content.text = "请开启手机WiFi设置，并连上需要配网的WiFi"
                dialogMonitorBinding.btnCancel.setOnClickListener {
                    dialog.dismiss()
                }
                dialogMonitorBinding.btnSure.setOnClickListener {
                    permissionLauncher.launch(PERMISSION)
                    dialog.dismiss()
                }
            }
        }).show()
}

    companion object {
        fun startAction() {
            ARouter.getInstance().build("/app/MonitorBluetoothSettingNetworkTwo").navigation()
        }
    }
}
