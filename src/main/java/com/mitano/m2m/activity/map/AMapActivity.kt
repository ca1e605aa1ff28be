/*
 * Drives a screen with a RecyclerView of nearby network points. On load it reads the phone's last
 * known position, passes the coordinates to AMapVM, and reacts to the two LiveData values that
 * view model publishes. The wait dialog opened in loadData is closed only by the deviceMapDataList
 * observer, so that observer must be registered for the spinner to go away. A true isDataEmpty
 * brings up a message dialog instead.
 */
package com.mitano.m2m.activity.map

import android.graphics.Color
import android.location.LocationManager
import android.os.Bundle
import android.os.PersistableBundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.activity.map.viewModel.AMapVM
import com.mitano.m2m.adapter.AMapAdapter
import com.mitano.m2m.databinding.ActivityAMapBinding
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.style.MaterialStyle
import com.kongzue.dialogx.util.TextInfo

@Route(path = "/app/AMap")
class AMapActivity : BaseActivityKt() {

    companion object {

        fun startAction() {
            ARouter.getInstance().build("/app/AMap").navigation()
        }
    }

    val binding: ActivityAMapBinding by lazy {
        ActivityAMapBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to this activity through ViewModelProvider, so the same AMapVM and its LiveData
     * survive a configuration change.
     */
    val viewModel: AMapVM by lazy {
        ViewModelProvider(this).get(AMapVM::class.java)
    }

    /**
     * Set in initViews; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var aMapAdapter: AMapAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .transparentStatusBar()
            .keyboardEnable(true)
            .navigationBarDarkIcon(true)
            .statusBarColor("#FFFFFF")
            .statusBarDarkFont(true)
            .init()
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
    }

    override fun addObserver() {
        viewModel.apply {
            deviceMapDataList.observe(this@AMapActivity) {

                it?.forEach { deviceMapData ->
                    if (deviceMapData.latitude > 0.0) {
                        deviceMapData.longitude
                    }
                }
                // Runs for every posted value, including null from a failed request, so the wait
                // dialog closes on both outcomes.
                WaitDialog.dismiss()
            }
            isDataEmpty.observe(this@AMapActivity) {
                // Only true shows the dialog; the view model never posts false.
                if (it) {
                    MessageDialog.build()
                        .setMessage("\n当前位置，暂无设备信息\n")
                        .setOkTextInfo(TextInfo().setFontColor(Color.parseColor("#FF9E31")))
                        .setOkButton("确定") { _, _ ->
                            false
                        }.show()
                }
            }
        }
    }

    override fun initViews() {
        aMapAdapter = AMapAdapter()
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = aMapAdapter

        binding.tbView.setItemOnClickCallBack {
            finish()
        }
        binding.tbView.setItemRightImageOnClickCallBack {
            BottomDialog.build()
                .setStyle(MaterialStyle.style())
                .setMessage("\n最多显示您周边10个网点的信号强度\n")
                .show()
        }
    }

    /**
     * Asks for the network points around the phone's last known position (location permission
     * is granted before this screen is opened).
     */
    override fun loadData() {
        WaitDialog.show("")
        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        // The network provider is tried first, then GPS; a missing fix or a SecurityException
        // leaves location null.
        val location = try {
            locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                ?: locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
        } catch (e: SecurityException) {
            null
        }
        // Without a location both coordinates are sent as 0.0; longitude goes first to match the
        // parameter order of getDeviceMapDataList.
        viewModel.getDeviceMapDataList(location?.longitude ?: 0.0, location?.latitude ?: 0.0)
    }
}
