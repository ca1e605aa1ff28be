/*
 * Lets the user choose a Wi-Fi name and password and sends them to the device named by the routed
 * deviceName. onCreate injects the route extras and creates the binding and two activity-scoped
 * view models. addObserver links the name, password and visibility LiveData to the submit button
 * and password field. initViews registers a location-permission launcher whose callback turns a
 * Wi-Fi scan into the list that wifiListAdapter shows. Submitting stores the password under its
 * SSID, copies the pair into MonitorData and posts the change through MonitorSettingVM, with
 * dialogs for missing permission and the restart notice.
 */
package com.mitano.m2m.activity.monitor.setting

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.activity.monitor.MonitorData
import com.mitano.m2m.activity.monitor.addDev.viewModel.MonitorBluetoothSettingNetworkVM
import com.mitano.m2m.activity.monitor.viewModel.MonitorSettingVM
import com.mitano.m2m.adapter.WifiListAdapter
import com.mitano.m2m.databinding.ActivityMonitorChangeNetworkBinding
import com.mitano.m2m.databinding.DialogMonitorBinding
import com.mitano.m2m.databinding.DialogWifiListBinding
import com.mitano.m2m.net.data.WifiData
import com.mitano.m2m.utils.BaseUtils
import com.mitano.m2m.utils.PermissionUtils
import com.mitano.m2m.utils.SPUtils
import com.mitano.m2m.utils.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.style.MaterialStyle

/**
 * 监控的修改网络
 */
@Route(path = "/app/MonitorChangeNetwork")
class MonitorChangeNetworkActivity : BaseActivityKt() {
    /**
     * Shared by two users: the name24GList observer submits scan results to it, and the
     * bottom-sheet list displays it and re-registers its item click listener each time the sheet
     * opens.
     */
    val wifiListAdapter: WifiListAdapter = WifiListAdapter()
    lateinit var binding: ActivityMonitorChangeNetworkBinding
    private lateinit var viewModel: MonitorBluetoothSettingNetworkVM
    private lateinit var viewModelSettingVM: MonitorSettingVM
    /**
     * Android requires fine location before WifiManager returns scan results, and this constant is
     * passed to every launch of permissionLauncher.
     */
    val PERMISSION = Manifest.permission.ACCESS_FINE_LOCATION
    private lateinit var wifiManager: WifiManager
    lateinit var permissionLauncher: ActivityResultLauncher<String>
    private var name5GList: MutableList<WifiData> = ArrayList()

    //设备名称
    @JvmField
    @Autowired(name = "deviceName")
    var deviceName = ""

    /**
     * ARouter.inject must run before deviceName is read, so that the route extra has replaced the
     * empty default; both view models are scoped to this activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_monitor_change_network)
        binding.lifecycleOwner = this
        ImmersionBar.with(this)
            .transparentStatusBar()
            .navigationBarDarkIcon(true)
            .keyboardEnable(true)
            .statusBarColor("#ffffff")
            .statusBarDarkFont(true)
            .init()
        viewModel = ViewModelProvider(this).get(MonitorBluetoothSettingNetworkVM::class.java)
        binding.vm = viewModel
        viewModelSettingVM = ViewModelProvider(this).get(MonitorSettingVM::class.java)

    }

    override fun addObserver() {
        // Each new Wi-Fi name first recomputes isAgree from the current password, then loads the
        // password SPUtils holds under that name, or an empty string if none. Writing that
        // password fires the observer below, which recomputes isAgree with the loaded value.
        viewModel.wifiName.observe(this, Observer {
            viewModel.isAgree.value =
                BaseUtils.notEmpty(it) && BaseUtils.notEmpty(viewModel.wifiPassword.value)
            val savedPassword = SPUtils.getString(it, "")
            viewModel.wifiPassword.value = savedPassword
        })
        viewModel.wifiPassword.observe(this, Observer {
            viewModel.isAgree.value =
                BaseUtils.notEmpty(it) && BaseUtils.notEmpty(viewModel.wifiName.value)
        })
        // The button's colour and enabled state follow isAgree. For example, name "Home" with an
        // empty password gives false, so the button is pale and disabled.
        viewModel.isAgree.observe(this,
            Observer {
                if (it) {
                    binding.btn.setBackgroundColor(Color.parseColor("#FF8D0A"))
                    binding.btn.setEnabled(true)
                } else {
                    binding.btn.setBackgroundColor(Color.parseColor("#FFD6A6"))
                    binding.btn.setEnabled(false)
                }

            })
        viewModel.isShowPassword.observe(this, Observer {
            if (it) {
                binding.etPassword.inputType = InputType.TYPE_CLASS_TEXT or
                        InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                binding.etPassword.inputType = InputType.TYPE_CLASS_TEXT or
                        InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD
            }
            // After the input type is swapped, the cursor moves to the end of the text, or to 0
            // when the text is null.
            binding.etPassword.setSelection(binding.etPassword.getText()?.length ?: 0)
        })
        // name24GList is filled only by the permission callback in initViews, and each new list
        // replaces the adapter's contents.
        viewModel.name24GList.observe(this, Observer {
            wifiListAdapter.submitList(it)
        })
    }

    override fun loadData() {
        viewModel.getToken()
    }

    /**
     * The activeNetwork lookup in the permission callback needs API 23.
     */
    @RequiresApi(23)
    override fun initViews() {
        binding.tbView.setItemOnClickCallBack {
            finish()
        }
        wifiManager =
            applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val connectivityManager =
            applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // Every refresh of the list goes through this launcher. After a grant, the callback reads
        // the latest scan results and publishes a new name24GList; a denial leaves the list
        // unchanged.
        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                if (isGranted) {
                    // Empty SSIDs are dropped, and each signal is mapped to 0..4 by
                    // calculateSignalLevel. Level-0 entries are then removed and the rest are
                    // sorted strongest first, so levels 3, 0, 4 become 4, 3.
                    val map = wifiManager.scanResults.filter {
                        return@filter BaseUtils.notEmpty(it.SSID)
                    }.map {
                        return@map WifiData(
                            it.SSID,
                            WifiManager.calculateSignalLevel(
                                it.level, 5
                            )
                        )
                    }.filter {
                        it.wifiSignal != 0
                    }.toMutableList().sortedByDescending { it.wifiSignal }

                    // When the active network uses Wi-Fi and the name field is empty, the field is
                    // prefilled with the connected SSID without the double quotes WifiManager
                    // wraps it in. A cellular network changes nothing.
                    connectivityManager.activeNetwork?.let {
                        val networkCapabilities =
                            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                        networkCapabilities?.apply {
                            when {
                                hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                                    if (!BaseUtils.notEmpty(binding.etWifiName.text.toString())) {
                                        binding.etWifiName.setText(
                                            wifiManager.connectionInfo.ssid.replace(
                                                "\"",
                                                ""
                                            )

                                        )
                                    }
                                }
                                hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {

                                }
                            }
                        }
                    }

                    // Every entry whose name equals the field text is marked selected, so all
                    // duplicates of that name are marked together.
                    for (i in 0 until map.size) {
                        if (map[i].wifiName == binding.etWifiName.text.toString()) {
                            map[i].isSelect = true
                        }
                    }
                    val name24GList: MutableList<WifiData> = ArrayList()

                    // Selected entries move to the top; the stable sort keeps signal order within
                    // each group. distinctBy then keeps only the first, strongest entry per name.
                    // For example, [B(4), A(3), A(2)] with field "A" becomes [A(3), A(2), B(4)]
                    // and then [A(3), B(4)].
                    name24GList.addAll(map.sortedByDescending { it.isSelect }.distinctBy {
                        it.wifiName
                    }.toMutableList())
                    viewModel.name24GList.value = name24GList


                }
            }
        // If checkPermission returns false, an explanation dialog appears first and its confirm
        // button launches the request. Otherwise the request launches at once, which runs the scan
        // callback on grant.
        if (!PermissionUtils.checkPermission(this@MonitorChangeNetworkActivity, PERMISSION)) {
            showWifi()
        } else {
            permissionLauncher.launch(PERMISSION)
        }

        // Name and password are checked again before sending. The password is then saved under the
        // SSID key, where the wifiName observer reloads it later, and the pair is written to the
        // MonitorData singleton before the request goes out.
        binding.btn.setOnClickListener {
            if (!BaseUtils.notEmpty(viewModel.wifiName.value)) {
                ToastUtils.showLongToast("wifiName")
                return@setOnClickListener
            }
            if (!BaseUtils.notEmpty(viewModel.wifiPassword.value)) {
                ToastUtils.showLongToast("wifiPassword")
                return@setOnClickListener
            }
            SPUtils.putString(viewModel.wifiName.value, viewModel.wifiPassword.value)
            MonitorData.getInstance().ssid = viewModel.wifiName.value!!
            MonitorData.getInstance().password = viewModel.wifiPassword.value!!
            // The callback ignores a null response. Code 1 closes WaitDialog and shows the restart
            // notice; any other code shows res.msg as an error tip for 2000 ms.
            viewModelSettingVM.postSetDeviceChangeNetWork(
                viewModel.wifiName.value ?: "",
                viewModel.wifiPassword.value ?: "",
                deviceName
            ) { res ->
                res?.let {
                    if (res.code == 1) {
                        WaitDialog.dismiss()
                        showWifi3()
                    } else {
                        TipDialog.show(
                            res.msg,
                            WaitDialog.TYPE.ERROR,
                            2000
                        )
                    }
                }
            }
        }
        binding.llPassword.setOnClickListener {
            viewModel.isShowPassword.value = !viewModel.isShowPassword.value!!
        }
        // If checkPermission returns false, the Wi-Fi settings hint is shown instead of the list.
        binding.llChange.setOnClickListener {
            if (!PermissionUtils.checkPermission(this@MonitorChangeNetworkActivity, PERMISSION)) {
                showWifi2()
                return@setOnClickListener
            }
            showWifiNameList()
        }
    }


    /**
     * Opens a bottom sheet over the shared adapter, where refresh relaunches the permission
     * request to rescan and resubmit the list. Tapping a row with id cslView closes the sheet and
     * writes that name into the activity's name field; the local binding shadows that field, so it
     * is reached through the qualified this. It also relaunches the request, so the selected mark
     * is recomputed.
     */
    private fun showWifiNameList() {
        BottomDialog.build().setStyle(MaterialStyle.style()).setAllowInterceptTouch(false)
            .setCustomView(object : OnBindView<BottomDialog>(R.layout.dialog_wifi_list) {
                @SuppressLint("SetTextI18n")
                override fun onBind(dialog: BottomDialog, v: View) {
                    val binding = DialogWifiListBinding.bind(v)
                    binding.recyclerView.layoutManager = LinearLayoutManager(
                        this@MonitorChangeNetworkActivity
                    )
                    binding.recyclerView.adapter = wifiListAdapter
                    binding.btn.setOnClickListener {
                        dialog.dismiss()
                    }
                    binding.ivRefresh.setOnClickListener {
                        permissionLauncher.launch(PERMISSION)
                    }
                    wifiListAdapter.setOnItemClickListener { adapter, view, position ->
                        val item = adapter.getItem(position)
                        when (view.id) {
                            R.id.cslView -> {   // the tapped row (item_wifi's root)
                                dialog.dismiss()
                                item?.apply {
                                    this@MonitorChangeNetworkActivity.binding.etWifiName.setText(wifiName)
                                }
                                permissionLauncher.launch(PERMISSION)
                            }
                        }
                    }

                }
            }).show()
    }

    /**
     * showWifi and showWifi2 differ only in their message; each uses dialog_monitor, its confirm
     * button launches the permission request and closes, and cancel only closes.
     */
    private fun showWifi() {
        CustomDialog.build().setMaskColor(Color.parseColor("#4D000000"))
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_monitor) {
                @SuppressLint("SetTextI18n")
                override fun onBind(dialog: CustomDialog, v: View) {
                    val binding = DialogMonitorBinding.bind(v)
                    binding.tvTittle.setText("温馨提示")
                    binding.content.setText("请先打开手机定位获取WiFi列表")
                    binding.btnCancel.setOnClickListener {
                        dialog.dismiss()
                    }
                    binding.btnSure.setOnClickListener {
                        permissionLauncher.launch(PERMISSION)
                        dialog.dismiss()
                    }
                }
            }).show()
    }

    private fun showWifi2() {
        CustomDialog.build().setMaskColor(Color.parseColor("#4D000000"))
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_monitor) {
                @SuppressLint("SetTextI18n")
                override fun onBind(dialog: CustomDialog, v: View) {
                    val binding = DialogMonitorBinding.bind(v)
                    binding.tvTittle.setText("温馨提示")
                    binding.content.setText("请开启手机WiFi设置，并连上需要配网的WiFi")
                    binding.btnCancel.setOnClickListener {
                        dialog.dismiss()
                    }
                    binding.btnSure.setOnClickListener {
                        permissionLauncher.launch(PERMISSION)
                        dialog.dismiss()
                    }
                }
            }).show()
    }

    /**
     * Shown after a successful change; it hides the cancel button, shows view2, and its confirm
     * button only closes the dialog.
     */
    internal fun showWifi3() {
        CustomDialog.build().setMaskColor(Color.parseColor("#4D000000"))
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_monitor) {
                @SuppressLint("SetTextI18n")
                override fun onBind(dialog: CustomDialog, v: View) {
                    val binding = DialogMonitorBinding.bind(v)
                    binding.tvTittle.setText("温馨提示")
                    binding.content.setText("设备正在更新网络及重启设备，请稍等！如更新失败，设备需要重新配网")
                    binding.btnCancel.setVisibility(View.GONE)
                    binding.view2.setVisibility(View.VISIBLE)
                    binding.btnSure.setText("我知道了")
                    binding.btnCancel.setOnClickListener {
                        dialog.dismiss()
                    }
                    binding.btnSure.setOnClickListener {
                        dialog.dismiss()
                    }
                }
            }).show()
    }

    companion object {
        fun startAction(deviceName: String) {
            ARouter.getInstance().build("/app/MonitorChangeNetwork")
                .withString("deviceName", deviceName).navigation()
        }
    }
}
