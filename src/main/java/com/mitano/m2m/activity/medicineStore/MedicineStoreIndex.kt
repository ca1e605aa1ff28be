/*
 * Shows one device on an AMap map, together with its ID, signal time, address, battery level and
 * online state. onCreate inflates the binding and sets up the MapView, assigning aMap, which
 * initViews then needs. loadData asks MedicineVM for the device's card info, and the imeiInfo
 * observer in addObserver redraws the screen from each non-null result. That redraw centres the
 * map, replaces the single device marker, reverse-geocodes the position into an address, and shows
 * either the battery state or an offline tip dialog. The class also acts as the map's info window
 * adapter, building a window whose button dials the SIM number or opens the device info screen.
 */
package com.mitano.m2m.activity.medicineStore

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.BitmapFactory
import android.util.Log
import android.graphics.Color
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.activity.MainActivity
import com.mitano.m2m.databinding.ActivityMedicineStoreBinding
import com.mitano.m2m.databinding.DialogMedicineBinding
import com.mitano.m2m.net.data.MedicineImeiInfo
import com.mitano.m2m.utils.MWaitDialog
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import kotlin.jvm.JvmField

/**
 * This path must match the string built in startAction.
 */
@Route(path = "/app/MedicineStoreIndex")
class MedicineStoreIndex : BaseActivityKt(), AMap.InfoWindowAdapter {
    @Autowired
    @JvmField
    var imei: String = ""

    /**
     * Inflation is deferred until the first access, which happens in onCreate once layoutInflater
     * is available.
     */
    val binding: ActivityMedicineStoreBinding by lazy {
        ActivityMedicineStoreBinding.inflate(layoutInflater)
    }
    val viewModel: MedicineVM by viewModels()
    /**
     * This is set in onCreate from the MapView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var aMap: AMap
    /**
     * This keeps the current device marker so that the next result can remove it before adding a
     * new one.
     */
    private var deviceMarker: Marker? = null
    override fun initViews() {
        initImmersionBar(binding.tbView, true, R.color.color_FF44CEA1)
        // Both the toolbar item and Back open MainActivity rather than just finishing this screen.
        binding.tbView.setItemOnClickCallBack {
            MainActivity.startAction()
        }
        binding.tvRoil.setOnClickListener {
            MedicineStoreRoilActivity.startAction()
        }
        binding.tvSetting.setOnClickListener {
            MedicineStoreSettingActivity.startAction(imei)
        }
        aMap.apply {
            uiSettings.apply {
                isZoomGesturesEnabled = true
                isZoomControlsEnabled = false
                isRotateGesturesEnabled = false
                isTiltGesturesEnabled = false
            }
            // getInfoWindow returns a full custom view, so AMap uses it for every marker's info
            // window.
            setInfoWindowAdapter(this@MedicineStoreIndex)
            // Fixes are only logged, and only when both coordinates are positive, so a longitude
            // of -73.9 is skipped.
            addOnMyLocationChangeListener { location: Location ->
                if (location.latitude > 0.0 && location.longitude > 0.0) {
                    Log.d(TAG, "initViews: ${location.latitude}----${location.longitude}")
                }
            }
        }
        // A refresh repeats the same request; its result comes back through the imeiInfo observer.
        binding.ivRefresh.setOnClickListener {
            MWaitDialog.show()
            loadData()
        }
    }

    override fun loadData() {
        // The answer is not returned here; it reaches addObserver through viewModel.imeiInfo.
        viewModel.sendGetMedicineCardInfo(imei)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // MapView.onCreate has to receive the saved state before its map object is read into aMap.
        binding.map.apply {
            onCreate(savedInstanceState)
            aMap = map
        }
        // The callback is created enabled and never disabled, so Back always goes to MainActivity.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                MainActivity.startAction()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The MapView needs each lifecycle call forwarded by hand; the same pattern applies in
        // onPause, onResume and onSaveInstanceState.
        binding.map.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        binding.map.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.map.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.map.onSaveInstanceState(outState)
    }

    @SuppressLint("SetTextI18n")
    override fun addObserver() {
        viewModel.imeiInfo.observe(this) {
            if (it != null) {
                // Tip dialogs from earlier offline results are closed first so that they do not
                // pile up across refreshes.
                dialogList.forEach {
                    it.dismiss()
                }
                binding.tvId.text = "ID: ${it.imei}"
                binding.tvTime.text = it.signalTime
                // A position of exactly (0.0, 0.0) counts as no fix: the label reads "未定位", and
                // both the camera and the marker are left unchanged.
                if (it.lat == 0.0 && it.lng == 0.0) {
                    binding.tvWifi.text = "未定位"
                } else {
                    val cameraUpdate = CameraUpdateFactory.newCameraPosition(
                        CameraPosition(
                            LatLng(it.lat, it.lng), // 设备经纬度
                            18f, // 地图显示层级
                            0f, // 当前地图倾斜度
                            0f // 当前地图旋转位置
                        )
                    )
                    aMap.moveCamera(cameraUpdate)

                    // 通过保存的Marker来判断是否有设备的地图标记
                    val existingMarker = deviceMarker
                    // Removes the previous device marker so a refresh replaces it
                    // instead of stacking a new one.
                    if (existingMarker != null) {
                        // 如果存在，移除现有的标记
                        existingMarker.remove()
                    }

                    // 设置新的 Marker 位置
                    val markerOptions = MarkerOptions().apply {
                        position(LatLng(it.lat, it.lng))
                        draggable(false) // 设置Marker是否可拖动
                        icon(
                            BitmapDescriptorFactory.fromBitmap(
                                BitmapFactory.decodeResource(
                                    resources,
                                    R.drawable.ic_location
                                )
                            )
                        )
                        setFlat(true) // 设置Marker覆盖物是否贴地面
                    }
                    // The marker is stored before showInfoWindow, which makes AMap call
                    // getInfoWindow.
                    aMap.addMarker(markerOptions).also { marker -> deviceMarker = marker }.showInfoWindow() // 添加 Marker 并显示其信息窗口
                    // The callback runs asynchronously, after the status branch below, so its WiFi
                    // label overwrites whatever that branch set.
                    getAddress(it.lat, it.lng) { address ->
                        binding.tvAddress.text = address
                        if (address.isNullOrEmpty()) {
                            binding.tvWifi.text = "未定位"
                        } else {
                            binding.tvWifi.text = "WiFi定位"
                        }
                    }
                }
                // Status 1 is the only state treated as online; any other value takes the offline
                // branch.
                if (it.status == 1) {
                    // For example, a battery of 19.5 shows the low-power tip, while 20.0 hides it.
                    if (it.battery < 20) {
                        binding.cvTip.visibility = View.VISIBLE
                        binding.tvTip.text = "设备电量低于20%，请及时充电"
                    } else {
                        binding.cvTip.visibility = View.GONE
                    }
                    binding.batteryProgress.visibility = View.VISIBLE
                    binding.batteryTv.visibility = View.VISIBLE
                    // toInt truncates, so a battery of 87.9 shows 87 on both the bar and the text.
                    binding.batteryProgress.progress = it.battery.toInt()
                    binding.batteryTv.text = "${it.battery.toInt()}%"
                    binding.ivWifi.setImageResource(R.drawable.ic_wifi)
                } else {
                    binding.cvTip.visibility = View.VISIBLE
                    binding.tvTip.text = "网络开小差啦~请保持设备网络畅通"
                    binding.batteryTv.visibility = View.GONE
                    binding.batteryProgress.visibility = View.GONE
                    binding.ivWifi.setImageResource(R.drawable.ic_wifi_slash)
                    binding.tvWifi.text = "未定位"
                    // Each offline result opens another dialog and records it in dialogList.
                    showTip()
                }
            }
        }

    }

    /**
     * A new GeocodeSearch is created for each call. action runs only when the result is non-null,
     * whatever rCode is, and it may receive a null formatAddress.
     */
    fun getAddress(latitude: Double, longitude: Double, action: (String?) -> Unit) {
        val geocodeSearch = GeocodeSearch(this)
        geocodeSearch.setOnGeocodeSearchListener(object :
            GeocodeSearch.OnGeocodeSearchListener {
            override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
                Log.d(TAG, "onRegeocodeSearched: ${result?.regeocodeAddress?.formatAddress}")
                if (result != null) {
                    action(result.regeocodeAddress?.formatAddress)
                }
            }

            override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {
                Log.d(TAG, "onGeocodeSearched: ${result?.geocodeAddressList}")
            }
        })
        val point = LatLonPoint(latitude, longitude)
        // The query searches within 200 metres of the point, with coordinates given in AMap's own
        // "autonavi" system.
        geocodeSearch.getFromLocationAsyn(RegeocodeQuery(point, 200f, "autonavi"))
    }

    override fun getInfoContents(p0: Marker?): View? {
        layoutInflater.inflate(R.layout.layout_marker_item, null)
        return null
    }

    /**
     * The view and the info snapshot are rebuilt each time AMap asks for the window, so the button
     * uses the data current at that moment.
     */
    override fun getInfoWindow(p0: Marker?): View? {
        val view = layoutInflater.inflate(R.layout.layout_marker_item_window, null)
        val button = view.findViewById<LinearLayout>(R.id.lineOne)
        val info = viewModel.imeiInfo.value
        button.setOnClickListener {
            // A SIM such as "13800000000" opens the dialer with "tel:13800000000"; with no SIM,
            // the device info screen opens with only the imei.
            val sim = info?.sim ?: ""
            if (sim.isNotEmpty()) {
                val intent = Intent(Intent.ACTION_DIAL)
                val data = Uri.parse("tel:$sim")
                intent.setData(data)
                startActivity(intent)
            } else {
                MedicineStoreDevInfoActivity.startAction("", info?.imei, "")
            }
        }
        return view
    }

    /**
     * The imeiInfo observer dismisses every dialog listed here at the start of each non-null
     * result.
     */
    private val dialogList = mutableListOf<CustomDialog>()
    private fun showTip() {
        val customDialog = CustomDialog.build().setMaskColor(Color.parseColor("#4D000000"))
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_medicine) {
                @SuppressLint("SetTextI18n")
                override fun onBind(dialog: CustomDialog, v: View) {
                    val binding = DialogMedicineBinding.bind(v)
                    binding.ivIcon.setImageResource(R.drawable.rectangle_25)
                    binding.tvTittle.text = "设备暂时连接中断，请稍后重试！"
                    binding.content.text = "备注：请检查设备是否开机，和网络是否畅通"
                    // The cancel button is hidden, so "确定" is the only way to close the dialog
                    // from inside it.
                    binding.btnCancel.visibility = View.GONE
                    binding.btnSure.setBackgroundColor(resources.getColor(R.color.color_FF44CEA1))
                    binding.btnSure.setTextColor(resources.getColor(R.color.white))
                    binding.btnSure.text = "确定"
                    binding.btnCancel.setOnClickListener {
                        dialog.dismiss()
                    }
                    binding.btnSure.setOnClickListener {
                        dialog.dismiss()
                    }
                }

            }).show()
        dialogList.add(customDialog)

    }

    companion object {
        /**
         * The imei is passed as the "imei" extra, which the autowired injector copies into the
         * field.
         */
        fun startAction(imei: String) {
            ARouter.getInstance().build(
                "/app/MedicineStoreIndex"
            ).withString("imei", imei).navigation()
        }
    }
}
