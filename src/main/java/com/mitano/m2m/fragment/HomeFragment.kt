/*
 * Runs the app's home screen: a device list, an advert banner, activity and goods lists, and the
 * taps that open each device's own flow. onCreateView calls initView, which creates the view
 * models, adapters, listeners and permission list, then init, which subscribes to HomeVM and
 * MainVM LiveData, and only then binds KCTService; init needs everything initView creates. The
 * device-list observer stores the list, reconnects a platform 3 watch over Bluetooth once
 * permissions are granted, and starts MJCommonService for a platform 5 device. The service's
 * weather callback reads a location, which feeds getWeather and then KCTUtils.synWeather.
 */
package com.mitano.m2m.fragment

import app.glide.GlideHelper

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.PowerManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RemoteViews
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mitano.m2m.GlobalApplication
import com.mitano.m2m.R
import com.mitano.m2m.activity.MainActivity
import com.mitano.m2m.activity.deepSeek.DeepSeekActivity
import com.mitano.m2m.activity.gold.GoldChangeDevActivity
import com.mitano.m2m.activity.home.CardLogCatActivity
import com.mitano.m2m.activity.home.GuidanceActivity
import com.mitano.m2m.activity.home.LookUpActivity
import com.mitano.m2m.activity.home.viewModel.LookUpVM
import com.mitano.m2m.activity.monitor.MonitorPreviewVideoActivity
import com.mitano.m2m.activity.monitor.MonitorScanActivity
import com.mitano.m2m.activity.monitor.addDev.viewModel.MonitorBluetoothSettingNetworkVM
import com.mitano.m2m.activity.monitor.cloud.MonitorCloudServeActivity
import com.mitano.m2m.activity.newDeviceFive.DeviceHomeActivity
import com.mitano.m2m.activity.viewModel.MainVM
import com.mitano.m2m.activity.watch.SearchWatchDeviceActivity
import com.mitano.m2m.activity.watch.WatchDeviceActivity
import com.mitano.m2m.adapter.GoldChangeHomeAdapter
import com.mitano.m2m.adapter.HomeActivityAdapter
import com.mitano.m2m.adapter.HomeDeviceTypeAdapter
import com.mitano.m2m.adapter.HomeItemAdapter
import com.mitano.m2m.adapter.ImageAdapter
import com.mitano.m2m.adapter.RecyclerViewSpacesItemDecoration
import com.mitano.m2m.databinding.FragmentHomeM2mBinding
import com.mitano.m2m.db.watchDevice.WatchDevice
import com.mitano.m2m.db.watchDevice.WatchDeviceObjectBox
import com.mitano.m2m.fragment.viewModel.HomeVM
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.AdsMsgData
import com.mitano.m2m.net.data.CardAuth
import com.mitano.m2m.net.data.GoldChangeData
import com.mitano.m2m.net.data.HomeDeviceData2
import com.mitano.m2m.net.data.HomeDeviceTypeData
import com.mitano.m2m.net.data.UserData
import com.mitano.m2m.utils.BaseUtils
import com.mitano.m2m.utils.BaseUtils.Dp2px
import com.mitano.m2m.utils.BaseUtils.dp2px
import com.mitano.m2m.utils.Global
import com.mitano.m2m.utils.KCT.KCTService
import com.mitano.m2m.utils.KCT.KCTUtils
import com.mitano.m2m.utils.MWaitDialog
import com.mitano.m2m.utils.PermissionUtils
import com.mitano.m2m.utils.SPUtils
import com.mitano.m2m.utils.ToastUtils
import com.mitano.m2m.utils.YongMengUtils
import com.mitano.m2m.utils.jPush.MJCommonService
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanIntentResult
import com.journeyapps.barcodescanner.ScanOptions
import com.valbelia.bluetooth.KCTBluetoothManager
import com.valbelia.bluetooth.bean.BluetoothLeDevice
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.style.MaterialStyle
import com.kongzue.dialogx.util.TextInfo
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.youth.banner.indicator.CircleIndicator

import java.util.Locale

import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Coroutines started with launch use MainScope's main dispatcher unless told otherwise, and all of
 * them are cancelled together in onDestroy. The class is the click and item-child-click listener
 * for its own views and for all three adapters, so onClick and onItemChildClick tell callers apart
 * only by view id.
 */
class HomeFragment : BaseFragment(), View.OnClickListener, CoroutineScope by MainScope(), BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Set in onCreateView before any other method runs. Every observer and listener below reads
     * it.
     */
    lateinit var binding : FragmentHomeM2mBinding
    private lateinit var viewModel: HomeVM
    lateinit var customDialog : CustomDialog
    /**
     * mLatitude and mLongitude stay 0.0 until initLocationListener or locationListener stores a
     * real location.
     */
    private var mLatitude:Double = 0.0
    private var mLongitude:Double = 0.0
    private lateinit var locationListener: LocationListener
    private lateinit var homeItemAdapter : HomeItemAdapter
    private lateinit var homeActivityAdapter : HomeActivityAdapter
    private lateinit var goldChangeAdapter : GoldChangeHomeAdapter
    /**
     * Filled in initView with a list that depends on the SDK level. The device observer uses it to
     * choose between connecting to the watch at once and asking for permissions through launcher.
     */
    lateinit var permissions: Array<String>
    /**
     * bannerWidth and bannerHeight are in dp. bannerHeight is the width divided by bannerRatio
     * (about 1.4375); for example, a 360 dp width gives a height of 250 dp.
     */
    private var bannerWidth = 0
    private var bannerHeight = 0
    private var bannerRatio = 345/240f
    private lateinit var viewModelMainVM: MainVM
    /**
     * False until the first onResume. onStart therefore skips its reload on the first start, when
     * init's userInfo observer already loads, and reloads on every later start.
     */
    private var hideFragmentFlag = false
    private var permissionsNotifications = Manifest.permission.POST_NOTIFICATIONS
    private lateinit var viewModelLookUpVM : LookUpVM
    private lateinit var viewModelMonitor: MonitorBluetoothSettingNetworkVM
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
        }
    /**
     * startScan launches the scanner with these options, and the scan result is handed straight to
     * MonitorScanActivity.result.
     */
    private val barcodeLauncher = registerForActivityResult<ScanOptions, ScanIntentResult>(ScanContract()) { result ->
        MonitorScanActivity.result(result)
    }

    /**
     * The result maps each requested permission to whether it was granted. The watch connection
     * goes ahead only when every entry is true; an empty map also counts as all granted.
     */
    var launcher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        Log.e(TAG, result.toString() + ": --- " + JSON.toJSONString(result))
        var isAllGrant = true
        for ((key, value) in result) {
            if (!value) {
                isAllGrant = false
            }
        }
        if (isAllGrant) {
            // On Android S and later, KCTUtils.inits() runs before the connection attempt, which
            // needs the Bluetooth permissions just granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                KCTUtils.inits()
            }
            // The first device whose platform is 3, or null when there is none; watchDeviceConnect
            // does nothing for null.
            val watch = viewModel.getHomeDeviceData_2().find()
            { it.platform == 3 }
            watchDeviceConnect(watch)
        }
    }

    /**
     * 获取实例
     */
    private val mServiceConnection: ServiceConnection = object : ServiceConnection {
        // Runs each time the bind from onCreateView connects. It casts the binder to
        // KCTService.LocalBinder to get the service instance, then registers the callbacks on it.
        override fun onServiceConnected(componentName: ComponentName, service: IBinder) {
            Log.e(TAG, "onServiceConnected: ")
            val binder = service as KCTService.LocalBinder
            val kctService = binder.service
            //回调接口
            kctService.setScanDeviceCallback2(object : KCTService.ScanDeviceCallback2 {
                override fun onScanDevice(bluetoothLeDevice: BluetoothLeDevice) {
                    Log.e(TAG, "scanDeviceCallback2: ")
                }

                override fun onConnectState(status: Int, newState: Int) {
                }
            })
            // When the service asks for weather, initLocationListener reads the last known or next
            // location and sends the fetched weather to the watch.
            kctService.setWeatherCallback(object : KCTService.WeatherCallback {
                override fun sendWeather() {
                    initLocationListener()
                }
            })
        }

        override fun onServiceDisconnected(componentName: ComponentName) { //Called when the connection with the service disconnects unexpectedly
        }
    }

    /**
     * Opens a bottom sheet that lists device types from HomeVM in a two-column grid. Picking one
     * starts the matching add flow. The close icon and a selection both dismiss the sheet.
     */
    private fun addDevice(){
        BottomDialog.build().setStyle(MaterialStyle.style()).setCustomView(object :OnBindView<BottomDialog>(R.layout.layout_home_device_type){
            override fun onBind(dialog: BottomDialog, v: View) {
                val rvType = v.findViewById<RecyclerView>(R.id.rv_type)
                rvType.layoutManager = GridLayoutManager(context,2)
                val
                        homeDeviceTypeAdapter = HomeDeviceTypeAdapter(requireContext(),viewModel.getHomeDeviceTypeData().toMutableList())
                val decoration = RecyclerViewSpacesItemDecoration(Dp2px(5f), Dp2px(0f), Dp2px(5f),Dp2px(10f))
                rvType.addItemDecoration(decoration)
                // Only a tap on the item's ll_item view acts; the sheet is dismissed before the
                // chosen flow starts.
                homeDeviceTypeAdapter.setOnItemChildClickListener { baseQuickAdapter, view, position ->
                    if (view != null && view.id == R.id.ll_item){
                        dialog.dismiss()
                        val homeDeviceTypeData = baseQuickAdapter.getItem(position) as HomeDeviceTypeData
                        // Type 4 opens the watch search, but only when no platform 3 device is
                        // bound, so at most one watch can be bound. Type 5 fetches the monitor
                        // token and starts the QR scan. Any other type opens LookUpActivity.
                        when(homeDeviceTypeData.type){
                            4->{
                                val boundWatch = viewModel.getHomeDeviceData_2().find { it.platform == 3 }
                                if (boundWatch != null) {
                                    ToastUtils.showLongToast("亲，目前仅支持添加1台手表，若需添加新的手表，请解绑原有手表，谢谢！")
                                    return@setOnItemChildClickListener
                                }
                                SearchWatchDeviceActivity.startAction()
                            }
                            5->{
                                viewModelMonitor.getToken(false)
                                startScan()
                            }
                            else->{
                                LookUpActivity.startAction()
                            }
                        }
                    }
                }
                rvType.adapter = homeDeviceTypeAdapter
                val ivClose = v.findViewById<ImageView>(R.id.iv_close)
                ivClose.setOnClickListener {
                    dialog.dismiss()
                }
            }
        }).show()
    }

    /**
     * Builds the device-detail dialog for a platform 2 item and stores it in customDialog. On
     * dismiss it hides the ivDialogBg backdrop and restarts the banner.
     */
    @SuppressLint("SetTextI18n")
    private fun customDeviceDialog(data : HomeDeviceData2){
        customDialog = CustomDialog.build().setMaskColor(Color.parseColor("#4DC1C1C1")).setCustomView(object :OnBindView<CustomDialog>(R.layout.layout_home_device3){
            override fun onBind(dialog: CustomDialog, v: View) {
                Log.e(TAG, "onBind: ")
                val tvDeviceNumber = v.findViewById<TextView>(R.id.tv_deviceNumber)
                val deviceNumber = data.deviceNumber
                var stringBuilder : StringBuffer? = null
                if (deviceNumber != null) {
                    stringBuilder = StringBuffer()
                    for (i in 0 until deviceNumber.length) {
                        // Puts a space after each character and two extra spaces before characters
                        // 0 and 3 and every fourth one after that (7, 11, ...). This groups them 3
                        // then 4, 4, and so on; for example "12345678" becomes "  1 2 3   4 5 6 7
                        // 8 ".
                        stringBuilder.append(if (i % 3 == 0 && i<4) "  "+ deviceNumber[i]+" " else if ((i-3)%4 == 0) "  "+ deviceNumber[i]+" " else deviceNumber[i]+" ")
                    }
                }
                tvDeviceNumber.text = "设 备 号 : $stringBuilder"
                v.findViewById<TextView>(R.id.tv_copy).setOnClickListener {
                    BaseUtils.copy(data.deviceNumber)
                }
                val lowerDeviceType = data.deviceType?.lowercase(Locale.getDefault())
                val deviceImage = v.findViewById<ImageView>(R.id.image)
                // Looks up a mipmap named device_<lowercased type>_l. getIdentifier returns 0 when
                // no such resource exists; the image then falls back to imageUrl through Glide,
                // and to the add icon when that is empty too.
                val resId = context!!.resources.getIdentifier("device_${lowerDeviceType}_l", "mipmap",  context!!.packageName)
                if (BaseUtils.notEmpty(data.deviceType) && resId != 0) {
                    deviceImage.setBackgroundResource(resId)
                } else {
                    if (BaseUtils.notEmpty(data.imageUrl)) {
                        GlideHelper.with(requireContext()).load(data.imageUrl).centerCrop().into(deviceImage)
                    }else deviceImage.setBackgroundResource(R.mipmap.icon_add_add)
                }
                val linkPlug = v.findViewById<TextView>(R.id.tv_link)
                linkPlug.setOnClickListener {
                    DeviceHomeActivity.startAction(data.deviceNumber,CardAuth(),data)
                    dialog.dismiss()
                }
                // Wi-Fi details saved locally under this device number. When nothing is saved, the
                // SSID, password and online views keep their layout defaults.
                val newDeviceData = SPUtils.getNewDeviceData(data.deviceNumber)
                if (newDeviceData != null) {
                    val tvSSID = v.findViewById<TextView>(R.id.tv_ssid)
                    tvSSID.text = newDeviceData.ssid?:"--"
                    // A long press copies the SSID. Returning false leaves the event unconsumed.
                    tvSSID.setOnLongClickListener {
                        BaseUtils.copy(newDeviceData.ssid)
                        false
                    }
                    val tvPassWord = v.findViewById<TextView>(R.id.tv_pwd)
                    tvPassWord.text = newDeviceData.wifi_password?:"--"
                    tvPassWord.setOnLongClickListener {
                        BaseUtils.copy(newDeviceData.wifi_password)
                        false
                    }
                    // Only status 1 shows the online label; any other value shows offline.
                    v.findViewById<TextView>(R.id.tv_online).text = if(newDeviceData.status == 1) "在线" else "离线"
                }
            }
        }).setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog?>() {
            override fun onDismiss(dialog: CustomDialog?) {
                binding.ivDialogBg.visibility = View.GONE
                binding.banner.start()
                super.onDismiss(dialog)
            }
        }).setAutoUnsafePlacePadding(false)
    }

    @SuppressLint("RemoteViewLayout")
    private fun getRemoteViews() :RemoteViews{
        val remoteViews = RemoteViews(activity?.packageName, R.layout.view_remote_layout)
        remoteViews.setTextViewText(R.id.tv_date,"给过去三月的你")
        return remoteViews
    }

    /**
     * Subscribes to LiveData from MainVM and HomeVM and sets up the banner size and the refresh
     * layout. The adapters and permissions it uses must already exist, so initView has to run
     * first.
     */
    private fun init(){
        viewModelMainVM.userInfo.observe(viewLifecycleOwner) { user ->
            user?.let {
                // A full load, including ads and goods, runs only when MainActivity.instance.tag
                // is 0.
                if (MainActivity.instance.tag == 0) {
                    loadData(true, it)
                }
            }
        }
        viewModelMainVM.userGoldData.observe(viewLifecycleOwner){ user ->
            user?.let {
                if (MainActivity.instance.tag == 0) {
                    // Missing user_id or mobile are passed as empty strings. The result is shown
                    // through giftCustomDialogs.
                    viewModelMainVM.checkAppNewUserGift(it.user_id ?: "", it.mobile ?: "") { gift -> viewModelMainVM.giftCustomDialogs(gift) }
                }
            }
        }
        // An empty ad list leaves the banner as it is. When isHaveCommerceDevice is true, ads
        // whose apple_jump_package equals "kCheckBushuXitong" are dropped before building the
        // adapter; the isHaveCommerceDevice observer applies the same filter, so either order of
        // updates gives the filtered banner.
        viewModel.adsMsgData.observe(viewLifecycleOwner){
            if (it.isNotEmpty()) {
                var imageAdapter = ImageAdapter(it, 0)
                if (viewModel.isHaveCommerceDevice.value==true) {
                    val list  = ArrayList<AdsMsgData.Rows>()
                    for (ads in it) {
                        if (ads.apple_jump_package != "kCheckBushuXitong"){
                            list.add(ads)
                        }
                    }
                    imageAdapter = ImageAdapter(list,  0)
                }
                binding.banner.setAdapter(imageAdapter).addBannerLifecycleObserver(this).setIndicator(CircleIndicator(activity))
                    .setOnBannerListener { data, position ->
                        context?.let { c->Global.bannerUrlJump(data as AdsMsgData.Rows, c) { } }
                    }
            }
        }
        // Counts of 99 or more show as "99+"; for example, 120 shows "99+" and 5 shows "5".
        viewModel.isShowUserMsg.observe(viewLifecycleOwner){
            binding.textMsg.visibility = if (it) View.VISIBLE else View.INVISIBLE
            binding.textMsg.text = if (viewModel.userMsgNum.value!! >= 99) "99+" else viewModel.userMsgNum.value.toString()
        }
        // Runs once, at the first layout; later width changes go through onConfigurationChanged.
        // At 360 dp the height becomes 250 dp. At 600 dp the height is fixed at 290 dp, and the
        // side width (600-375)/2-20 = 92 turns on the gallery effect. At 400 dp the side width is
        // 25/2-20 = -8, so the gallery effect is set to zero.
        binding.banner.onLayoutChange {
            val screenWidthDp = resources.configuration.screenWidthDp
            if (screenWidthDp == 0) {
                return@onLayoutChange
            }
            bannerWidth = screenWidthDp/1
            bannerHeight = (bannerWidth/ bannerRatio).toInt()
            val layoutParams = binding.banner.layoutParams
            layoutParams.height = if (bannerWidth > 375) dp2px(290) else dp2px(bannerHeight)
            binding.banner.layoutParams = layoutParams
            if (bannerWidth > 375){
                val sideItemWidth = (bannerWidth - 375)/2-20
                if (sideItemWidth>20) binding.banner.setBannerGalleryEffect(sideItemWidth,10) else binding.banner.setBannerGalleryEffect(0,0,0,1.0f)
            }
        }
        // Rebuilds the adapter on every emission. A single device gets a full-width adapter with
        // one column. Two or more use the grid adapter and keep the column count set by the
        // recyclerView layout listener. An empty list shows the empty view, and tapping it opens
        // addDevice.
        viewModel.homeDeviceData.observe(viewLifecycleOwner){ it ->
            binding.tvDevice.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
            if (it.size == 1) {
                homeItemAdapter = HomeItemAdapter(null,requireContext(),true)
                binding.recyclerView.layoutManager = GridLayoutManager(binding.recyclerView.context, 1)
                binding.recyclerView.adapter = homeItemAdapter
            }else{
                homeItemAdapter = HomeItemAdapter(null,requireContext(),false)
                binding.recyclerView.adapter = homeItemAdapter
            }
            homeItemAdapter.setOnItemChildClickListener(this@HomeFragment)
            val emptyView = View.inflate(homeItemAdapter.context, R.layout.layout_home_empty, null)
            homeItemAdapter.emptyView = emptyView
            homeItemAdapter.emptyView.setOnClickListener {
                addDevice()
            }
            homeItemAdapter.setNewData(it)
            // Stores the current list locally each time it changes.
            SPUtils.putHomeDevice(it.toMutableList())
            // With permissions already granted, the watch connects at once. Otherwise launcher
            // asks for them and connects in its callback.
            val homeDeviceData = it.find { data -> data.platform == 3 }
            if (homeDeviceData != null) {
                if (PermissionUtils.checkPermission2(requireActivity(),permissions)) {
                    watchDeviceConnect(homeDeviceData)
                }else launcher.launch(permissions)
            }
            // For a platform 5 device, the token is always fetched, but MJCommonService starts
            // only when the app is exempt from battery optimisation. Exceptions are logged and do
            // not stop the observer.
            val monitorDeviceData = it.find { data -> data.platform == 5 }
            if (monitorDeviceData != null) {
                viewModelMonitor.getToken(false)
                try {
                    if (isIgnoringBatteryOptimizations(requireActivity())) {
                        requireActivity().startService(Intent(requireActivity(), MJCommonService::class.java))
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "init: $e")
                }
            }
            // Returns as soon as any device has a platform below 6. The flag is therefore set only
            // when the list is empty or every device has platform 6 or higher.
            for (device in it) {
                if (device.platform < 6) {
                    if (it.isNotEmpty()) {
                        return@observe
                    }
                }
            }
            viewModel.isHaveCommerceDevice.value = true
        }
        // The activity list is replaced on every emission rather than appended to.
        viewModel.activityData.observe(viewLifecycleOwner){
            homeActivityAdapter.data.clear()
            homeActivityAdapter.addData(it)
            binding.tvActivity.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
        }
        // Page 1 clears the goods before adding; later pages from load-more append. The header
        // hides while no goods are held.
        viewModel.xinXunData.observe(viewLifecycleOwner){
            if (viewModel.goodsPage == 1){
                goldChangeAdapter.data.clear()
            }
            goldChangeAdapter.addData(it)
            binding.tvXinXun.visibility = if (goldChangeAdapter.data.isEmpty()) View.GONE else View.VISIBLE
        }
        // When the flag turns true, the banner is rebuilt from the current ads with the same
        // filter. It returns early if no ads have arrived yet; the ads observer filters them when
        // they do.
        viewModel.isHaveCommerceDevice.observe(viewLifecycleOwner){
            if (it) {
                val list = viewModel.adsMsgData.value?: return@observe
                if (list.isNotEmpty()) {
                    val bannerAds = ArrayList<AdsMsgData.Rows>()
                    for (data in list) {
                        if (data.apple_jump_package != "kCheckBushuXitong"){
                            bannerAds.add(data)
                        }
                    }
                    val imageAdapter = ImageAdapter(bannerAds,  0)
                    binding.banner.setAdapter(imageAdapter).addBannerLifecycleObserver(this)
                        .setIndicator(CircleIndicator(activity))
                        .setOnBannerListener { data, position ->
                            context?.let { c->
                                Global.bannerUrlJump(data as AdsMsgData.Rows, c) { } }
                        }
                }
            }
        }
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(requireContext()))
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(requireContext()))
        // A pull-to-refresh reloads the user data without ads or goods; loadData2 finishes the
        // refresh in its callback.
        binding.refreshLayout.setOnRefreshListener( {refreshLayout->
            loadData2(viewModelMainVM.getUserInfo)
        })
        // Load-more asks HomeVM for the next goods page and ends the footer animation when that
        // call completes.
        binding.refreshLayout.setOnLoadMoreListener( {
            Log.e(TAG, "init: " )
            viewModel.getGoodsList { binding.refreshLayout.finishLoadMore() }
        })
    }

    @SuppressLint("MissingPermission")
    private fun initLocationListener() {
        val context = GlobalApplication.getContext()
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        val providers = locationManager.getProviders(true)
        //网络定位
        val locationProvider: String
        locationProvider = if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            //如果是网络定位
            LocationManager.NETWORK_PROVIDER
        } else if (providers.contains(LocationManager.GPS_PROVIDER)) { //如果是GPS定位
            LocationManager.GPS_PROVIDER
        } else {
            return
        }
        val location = locationManager.getLastKnownLocation(locationProvider)
        if (location != null) {
            val longitude = location.longitude
            val latitude = location.latitude
            Log.e(TAG, "获取上次的位置-经纬度：" + longitude + "   " + latitude)
            mLatitude = location.latitude
            mLongitude = location.longitude
            viewModel.getWeather(mLongitude.toString(),mLatitude.toString()){
                it?.let { weather ->
                    Log.e(TAG, "getWeather: ")
                    KCTUtils.synWeather(weather) }
            }
        } else { //获取经纬度
            locationManager.requestLocationUpdates(locationProvider, 30000, 1000F, locationListener)
        }
    }

    /**
     * Creates HomeVM, LookUpVM and the monitor view model scoped to this fragment, and MainVM
     * scoped to the activity so it is shared with MainActivity. It also wires the click targets,
     * the three lists, the permission array, the location listener and the toolbar scroll effect.
     */
    private fun initView(){
        viewModel = ViewModelProvider(this)[HomeVM::class.java]
        viewModelLookUpVM = ViewModelProvider(this)[LookUpVM::class.java]
        viewModelMainVM = ViewModelProvider(requireActivity())[MainVM::class.java]
        viewModelMonitor = ViewModelProvider(this)[MonitorBluetoothSettingNetworkVM::class.java]
        binding.rlUserMsg.setOnClickListener(this)
        binding.llSetting.setOnClickListener(this)
        binding.tvCustomerService.setOnClickListener(this)
        binding.tvSign.setOnClickListener(this)
        binding.tvRecharge.setOnClickListener(this)
        binding.tvHelp.setOnClickListener(this)
        binding.llAdd.setOnClickListener(this)
        binding.homeSignTop.setOnClickListener(this)
        binding.tvLive.setOnClickListener(this)
        binding.recyclerView.addItemDecoration(RecyclerViewSpacesItemDecoration(Dp2px(5f), Dp2px(0f), Dp2px(5f),Dp2px(10f)))
        homeActivityAdapter = HomeActivityAdapter(null)
        homeActivityAdapter.setOnItemChildClickListener(this)
        binding.rvActivity.apply {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            adapter = homeActivityAdapter
            binding.rvActivity.addItemDecoration(RecyclerViewSpacesItemDecoration(Dp2px(5f), Dp2px(0f), Dp2px(5f),Dp2px(0f)))
        }
        goldChangeAdapter = GoldChangeHomeAdapter(getContext())
        goldChangeAdapter.setOnItemChildClickListener(this)
        // The column count is screenWidthDp/176, rounded: 360 dp gives 2, 600 dp gives 3 and 800
        // dp gives 5. Like the banner, this runs only at the first layout.
        binding.rvXinXun.onLayoutChange {
            val screenWidthDp = resources.configuration.screenWidthDp
            if(screenWidthDp != 0){
                binding.rvXinXun.layoutManager = GridLayoutManager(context,(screenWidthDp.toFloat()/176).roundToInt())
            }
        }
        binding.rvXinXun.adapter = goldChangeAdapter
        binding.rvXinXun.addItemDecoration(RecyclerViewSpacesItemDecoration(Dp2px(5f), Dp2px(0f), Dp2px(5f),Dp2px(10f)))

        binding.recyclerView.onLayoutChange {
            val screenWidthDp = resources.configuration.screenWidthDp
            if(screenWidthDp != 0){
                binding.recyclerView.layoutManager = GridLayoutManager(binding.recyclerView.context,
                    (screenWidthDp.toFloat()/176).roundToInt()
                )
            }
        }
        // Android S and later add the runtime Bluetooth connect and scan permissions; older
        // versions ask only for phone state and location.
        permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            arrayOf(
                Manifest.permission.READ_PHONE_STATE
                ,Manifest.permission.ACCESS_FINE_LOCATION
                ,Manifest.permission.ACCESS_COARSE_LOCATION
                ,Manifest.permission.BLUETOOTH_CONNECT
                ,Manifest.permission.BLUETOOTH_SCAN)
        }else{
            arrayOf(
                Manifest.permission.READ_PHONE_STATE
                ,Manifest.permission.ACCESS_COARSE_LOCATION
                ,Manifest.permission.ACCESS_FINE_LOCATION)
        }
        // Used by initLocationListener when no last known location exists, and removed in
        // onDestroy.
        locationListener = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                Log.e(TAG, "onLocationChanged: $location")
                mLatitude = location.latitude
                mLongitude = location.longitude
                // Location updates refresh the coordinates, request weather and sync the result to
                // the watch.
                viewModel.getWeather(mLongitude.toString(),mLatitude.toString()){ it ->
                    it?.let { weather -> KCTUtils.synWeather(weather) }
                }
            }
            override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
                Log.e(TAG, "onStatusChanged: ")
            }
            override fun onProviderEnabled(provider: String) {
                Log.e(TAG, "onProviderEnabled: ")
            }
            override fun onProviderDisabled(provider: String) {
                Log.e(TAG, "onProviderDisabled: ")
            }
        }
        // Once scrolled past 20 px, the toolbar turns white with dark icons. The background check
        // makes this run once per crossing. Scrolling back below 20 restores the clear bar;
        // exactly 20 changes nothing.
        binding.nsView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY > 20 && binding.clBar.background == null) {
                binding.clBar.setBackgroundColor(Color.parseColor("#ffffff"))
                binding.ivBell.setImageResource(R.mipmap.icon_home_bell_bgg)
                binding.ivAdd.setImageResource(R.mipmap.icon_home_add_bgg)
                binding.clBar.translationZ = 0.05f
            }else if (scrollY<20){
                binding.clBar.background = null
                binding.ivBell.setImageResource(R.mipmap.icon_home_bell)
                binding.ivAdd.setImageResource(R.mipmap.icon_home_add)
            }
        })
    }

    /**
     * Returns false when the check throws, so a failure counts as not exempt.
     */
    private fun isIgnoringBatteryOptimizations(activity: Context): Boolean {
        var isIgnoring = false
        try {
            val packageName = activity.packageName
            val powerManager = activity.getSystemService(Context.POWER_SERVICE) as PowerManager
            isIgnoring = powerManager.isIgnoringBatteryOptimizations(packageName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return isIgnoring
    }

    /**
     * 加载数据
     */
    private fun loadData(isInitDeviceData:Boolean,user : UserData){
        // With isInitDeviceData, it also fetches both ad configurations and the goods list and
        // sets goodsPage to 1. It requests messages only when the user has an id. HomeVM.loadData
        // runs on the IO dispatcher within this fragment's scope.
        if (isInitDeviceData) {
            viewModel.getAdsConf(1,"20")
            viewModel.getAdsConf2(1,"21")
            viewModel.getGoodsList()
            viewModel.goodsPage = 1
        }
        user.id?.let { userId -> viewModel.getUserMsg(userId) }
        launch(Dispatchers.IO) {
            viewModel.loadData(isInitDeviceData,user) { }
        }
    }

    /**
     * The pull-to-refresh version: no ads or goods, and the refresh indicator is finished in
     * HomeVM's callback.
     */
    private fun loadData2(user : UserData){
        user.id?.let { userId -> viewModel.getUserMsg(userId) }
        launch(Dispatchers.IO) {
            viewModel.loadData(false,user) { binding.refreshLayout.finishRefresh() }
        }
    }

    /**
     * The listener removes itself before calling action, so action runs on the first layout only.
     */
    private inline fun View.onLayoutChange(crossinline action: () -> Unit) {
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                removeOnLayoutChangeListener(this)
                action()
            }
        })
    }

    /**
     * Looks up the watch record stored under the device number and connects to its saved address
     * unless connectState equals 3. Nothing happens when the device is null, has no number, or has
     * no stored record.
     */
    private fun watchDeviceConnect(watchDevice: HomeDeviceData2?) {
        if (watchDevice != null) {
            val device: WatchDevice? = watchDevice.deviceNumber?.let { WatchDeviceObjectBox.queryWatchDevice(it) }
            val bluetoothManager = requireActivity().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            val bluetoothAdapter = bluetoothManager.adapter
            if (device != null && KCTBluetoothManager.getInstance().connectState != 3) {
                KCTBluetoothManager.getInstance().connect(
                    bluetoothAdapter.getRemoteDevice(device.address),
                    device.deviceType,
                    device.shouldPairBeforeConnectGatt,
                    true,
                    true
                )
            }
        }
    }

    /**
     * Each branch compares the tapped id independently. An id that matches none does nothing. The
     * top sign entry restarts MainActivity with index 2.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        if (binding.tvLive.id == id) {
            DeepSeekActivity.startAction()
        }
        if (binding.rlUserMsg.id == id) {
            YongMengUtils.record(context, "1000047")
            ARouter.getInstance().build("/app/userMsg").withString("user_name", viewModelMainVM.getUserInfo.nickname)
                .withString("user_id", viewModelMainVM.getUserInfo.id).navigation()
        }
        if (binding.llSetting.id == id) {
            ARouter.getInstance().build("/app/setting").navigation()
        }
        if (binding.tvCustomerService.id == id) {
            ARouter.getInstance().build("/app/serviceSwitch").navigation()
        }
        if (binding.tvRecharge.id == id) {
            LookUpActivity.startAction()
        }
        if (binding.tvSign.id == id) {
            GoldChangeDevActivity.startAction(32)
        }
        if (binding.tvHelp.id == id) {
            GuidanceActivity.startAction()
        }
        if (binding.llAdd.id == id) {
            addDevice()
        }
        if (binding.homeSignTop.id == id) {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("index",2)
            startActivity(intent)
        }
    }
    /**
     * Recomputes the column counts and banner size from the new width, using the same formulas as
     * the layout listeners. Widths of 375 dp or less reset the gallery effect. Any exception, such
     * as views not yet created, is logged.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val screenWidthDp = newConfig.screenWidthDp
        Log.e(TAG, "onConfigurationChanged: $screenWidthDp -- $newConfig")
        try {
            binding.rvXinXun.layoutManager = GridLayoutManager(context,
                (screenWidthDp.toFloat()/176).roundToInt())
            binding.recyclerView.layoutManager = GridLayoutManager(context,
                (screenWidthDp.toFloat()/176).roundToInt())
            bannerWidth = screenWidthDp
            bannerHeight = (bannerWidth/ bannerRatio).toInt()
            val layoutParams = binding.banner.layoutParams
            layoutParams.height = if (bannerWidth > 375) dp2px(290) else dp2px(bannerHeight)
            binding.banner.layoutParams = layoutParams
            if (bannerWidth > 375){
                val sideItemWidth = (bannerWidth - 375)/2-20
                if (sideItemWidth>20) binding.banner.setBannerGalleryEffect(sideItemWidth,10) else binding.banner.setBannerGalleryEffect(0,0,0,1.0f)
            }else{
                binding.banner.setBannerGalleryEffect(0,0,0,1.0f)
            }
        } catch (e: Exception) {
            Log.e(TAG, "onConfigurationChanged: $e")
        }
    }

    /**
     * The order matters: initView creates what init observes with, and the service is bound only
     * after both have run.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHomeM2mBinding.inflate(inflater, container, false)
        initView()
        init()
        requireActivity().bindService(Intent(requireActivity(), KCTService::class.java), mServiceConnection, Context.BIND_AUTO_CREATE)
        return binding.root
    }

    /**
     * Balances the bindService call in onCreateView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        activity?.unbindService(mServiceConnection)
    }

    /**
     * Cancels every coroutine started by launch and stops the location updates requested in
     * initLocationListener.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancel()
        if (::locationListener.isInitialized) {
            (GlobalApplication.getContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager).removeUpdates(locationListener)
        }
    }

    /**
     * Reloads only when MainVM already holds user info, and always restarts the banner.
     */
    override fun onFragmentShow() {
        super.onFragmentShow()
        if (viewModelMainVM.userInfo.value!=null) {
            loadData(false,viewModelMainVM.getUserInfo)
        }
        binding.banner.start()
    }

    /**
     * Stops the banner on both hiding and showing; onFragmentShow starts it again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        binding.banner.stop()
    }

    /**
     * One handler for the device, activity and goods adapters, chosen by view id. Control entry by
     * platform: 1 launches the device, 2, 6 and 7 bind and then open DeviceHomeActivity when the
     * result is 1, 3 opens the stored watch, 4 launches the card, and 5 opens the video preview.
     * Any other platform shows an error dialog.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (view?.id == R.id.ivEnrtyControl) {
            val data = adapter?.data?.get(position) as HomeDeviceData2
            if (BaseUtils.notEmpty(data.deviceType)) {
                val map = HashMap<String,Any>()
                map["deviceType"] = data.deviceType?:""
                YongMengUtils.record(context,"1000061",map)
            }
            // Platform 2 also builds the detail dialog before the platform switch below runs.
            if (data.platform == 2) {
                customDeviceDialog(data)
            }
            when(data.platform){
                1->{
                    MWaitDialog.show("")
                    viewModelLookUpVM.getDeviceLaunch(data.deviceNumber?:"")
                }
                2,6,7->{
                    MWaitDialog.show("")
                    viewModel.bindNewDevice(data.deviceNumber?:""){
                        WaitDialog.dismiss()
                        if (it ==1){
                            DeviceHomeActivity.startAction(data.deviceNumber,CardAuth(),data)
                        }else ToastUtils.showLongToast("请稍后再试")
                    }
                }
                3->{
                    // A watch without a stored record gets a dialog; confirming it deletes the
                    // device on the server and removes its row.
                    val device = data.deviceNumber?.let { WatchDeviceObjectBox.queryWatchDevice(it) }
                    device?.let {
                        WatchDeviceActivity.startAction(
                            device,
                            data.imageUrl
                        )
                    }?: MessageDialog.build().setTitle("数据丢失！请重新绑定").setMessage("")
                        .setOkTextInfo(TextInfo().setFontColor(Color.parseColor("#FF8D0A")))
                        .setOkButton("确定")
                        .setOkButton("确定"){ _: MessageDialog?, _: View? ->
                            viewModel.deleteDevice(data.userId, data.deviceNumber?:"",0,data.platform)
                            adapter?.remove(position)
                            false
                        }
                        .setCancelable(false)
                        .show()
                }
                4->{
                    MWaitDialog.show("")
                    viewModelLookUpVM.getCardLaunch(data.deviceNumber?:"")
                }
                5->{
                    MonitorPreviewVideoActivity.startAction(data.deviceNumber?:"", data.deviceType?:"", data.monitorNickname ?: "", data.imageUrl?:"")
                }
                else->MessageDialog.build().setTitle("设备类型有误，请联系客服！").setMessage("")
                    .setOkTextInfo(TextInfo().setFontColor(Color.parseColor("#FF8D0A")))
                    .setOkButton("确定")
                    .setCancelable(false)
                    .show()
            }
        }
        if (view?.id == R.id.tv_logcat) {
            CardLogCatActivity.startAction()
        }
        // After confirmation, a watch is cleared locally and its row removed at once. Platform 4
        // is deleted by its id, platform 5 is unbound, and the rest are deleted by user id. The
        // list is reloaded 1500 ms later.
        if (view?.id == R.id.img_setting) {
            val data = adapter?.data?.get(position) as HomeDeviceData2
            MessageDialog.build().setTitle(if (data.platform == 4) "确定删除该物联网卡？" else "确定删除该设备？").setMessage("")
                .setOkTextInfo(TextInfo().setFontColor(Color.parseColor("#FF8D0A")))
                .setOkButton("确定"){ _: MessageDialog?, _: View? ->
                    if (data.platform == 3) {
                        KCTUtils.cleanWatchDevice(data.deviceNumber!!)
                        adapter?.remove(position)
                    }else if (data.platform ==4) {
                        viewModel.deleteDevice(0, data.deviceNumber ?: "", data.id,data.platform)
                    }else if (data.platform ==5) {
                        viewModel.deviceUnbind(data.userId, data.deviceNumber ?: "")
                    }else{
                        viewModel.deleteDevice(data.userId, data.deviceNumber ?: "", 0,data.platform)
                    }
                    Handler(Looper.getMainLooper()).postDelayed({
                                            loadData2(viewModelMainVM.getUserInfo)
                    }, 1500)
                    false
                }.setCancelTextInfo(TextInfo().setFontColor(Color.parseColor("#999999")))
                .setCancelButton("取消"){ _: MessageDialog?, _: View? ->
                    false
                }
                .setCancelable(false)
                .setOnBackPressedListener {
                    false
                }
                .show()

        }
        if (view?.id == R.id.tv_look_up) {
            LookUpActivity.startAction()
        }
        // Recharge or renew: platform 1 launches, 2 binds and opens the device page only when the
        // result is 1, and 5 opens the cloud service. Other platforms do nothing.
        if (view?.id == R.id.tvRecharge || view?.id == R.id.cardRenew) {
            val data = adapter?.data?.get(position) as HomeDeviceData2
            Log.e(TAG, "onItemChildClick: $data")
            Log.e(TAG, "onItemChildClick: ${data.platform}")
            when(data.platform){
                1->{
                    MWaitDialog.show("")
                    viewModelLookUpVM.getDeviceLaunch(data.deviceNumber?:"")
                }
                2->{
                    viewModel.bindNewDevice(data.deviceNumber?:"") {
                        if (it == 1) {
                            DeviceHomeActivity.startAction(data.deviceNumber, CardAuth(), data)
                        }
                    }
                }
                5->{
                    MonitorCloudServeActivity.startAction(data)
                }
            }
        }
        // Activity images use the same jump handling as banner ads.
        if (view?.id == R.id.img_activity) {
            val item = adapter?.data?.get(position) as AdsMsgData.Rows
            Global.bannerUrlJump(item, requireContext()) { }
        }
        // A goods card or buy button logs the goods name, id and price, then routes to the product
        // page with goods_id.
        if (view?.id == R.id.cv || view?.id == R.id.tv_buy) {
            if (adapter !=null) {
                val data = adapter.data[position] as GoldChangeData.GoodsList
                val map = HashMap<String,Any>()
                map["goodsName"] = data.goods_name
                map["goodsID"] = data.goods_id
                map["price"] = data.price
                YongMengUtils.record(context,"1000060",map)
                ARouter.getInstance().build("/app/goldProduct").withInt("goods_id",data.goods_id).navigation()
            }
        }
    }

    /**
     * Stops the banner and marks that the first resume has happened. A cardServerIndex of 1 is put
     * back to 0.
     */
    override fun onResume() {
        super.onResume()
        binding.banner.stop()
        hideFragmentFlag = true
        if (ApiServiceManager.getSharedInstance().cardServerIndex == 1){
            ApiServiceManager.getSharedInstance().cardServerIndex = 0
        }
    }

    /**
     * After the first resume, each start restarts the banner and reloads without ads or goods.
     */
    override fun onStart() {
        super.onStart()
        if(hideFragmentFlag){
            binding.banner.start()
            loadData(false,viewModelMainVM.getUserInfo)
        }
    }

    /**
     * Opens MonitorScanActivity as the scanner, with rotation allowed and no beep; the result
     * arrives in barcodeLauncher's callback.
     */
    fun startScan( ) {
        val options = ScanOptions()
        options.setCaptureActivity(MonitorScanActivity::class.java)
        options.setOrientationLocked(false)
        options.setBeepEnabled(false)
        barcodeLauncher.launch(options)
    }
}
