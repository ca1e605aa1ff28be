/*
 * Lists the cloud storage service for the routed device: loadData asks MonitorPreviewVideoVM for
 * the device's P2P info and turns it into a single CloudServeData row for CloudServeAdapter. The
 * adapter reports clicks through OnClick, which opens either the plan detail screen or the pay
 * screen. The toolbar back and the system back both call MainActivity.startAction(0) instead of
 * finishing, and the toolbar's right text opens the cloud order list.
 */
package com.mitano.m2m.activity.monitor.cloud

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.activity.MainActivity
import com.mitano.m2m.activity.monitor.viewModel.MonitorPreviewVideoVM
import com.mitano.m2m.adapter.CloudServeAdapter
import com.mitano.m2m.databinding.ActivityMonitorCloudServeBinding
import com.mitano.m2m.net.data.CloudServeData
import com.mitano.m2m.net.data.HomeDeviceData2
import com.gyf.immersionbar.ImmersionBar
import kotlin.jvm.JvmField

/**
 * 云存储服务
 */
@Route(path = "/app/MonitorCloudServe")
class MonitorCloudServeActivity : BaseActivityKt() {

    /**
     * ARouter.inject in onCreate replaces this with the Parcelable that startAction stores under
     * item. The empty default is kept only when no such extra arrives, and the fields read below
     * then fall back to empty strings.
     */
    @Autowired
    @JvmField
    var item = HomeDeviceData2()

    private lateinit var viewModel: MonitorCloudVM
    private lateinit var cloudServeAdapter: CloudServeAdapter
    private lateinit var viewModelPreviewVideoVM: MonitorPreviewVideoVM
    lateinit var binding: ActivityMonitorCloudServeBinding

    companion object {
        fun startAction(item: HomeDeviceData2) {
            ARouter.getInstance()
                .build("/app/MonitorCloudServe")
                .withParcelable("item", item)
                .navigation()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_monitor_cloud_serve)
        binding.lifecycleOwner = this
        ImmersionBar.with(this).transparentStatusBar().navigationBarDarkIcon(true).statusBarDarkFont(true).statusBarColor("#FFFFFF").titleBar(binding.tbView).init()
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                MainActivity.startAction(0)
            }

        })

    }

    override fun initViews() {
        binding.tbView.setItemOnClickCallBack{MainActivity.startAction(0)}
        binding.tbView.setRightText("云存订单")
        binding.tbView.setItemRightOnClickCallBack {
            MonitorCloudOrderListActivity.startAction()
        }
        viewModel = ViewModelProvider(this)[MonitorCloudVM::class.java]
        viewModelPreviewVideoVM =
            ViewModelProvider(this)[MonitorPreviewVideoVM::class.java]
        binding.recyclerView.layoutManager = LinearLayoutManager(this).apply {
            orientation = RecyclerView.VERTICAL
        }
        cloudServeAdapter = CloudServeAdapter(OnClick())
        binding.recyclerView.adapter = cloudServeAdapter

    }

    override fun addObserver() {

    }

    override fun loadData() {
        // A null device number is sent as an empty string. If the response or its data is null,
        // the callback does nothing and the list keeps its previous contents. For example,
        // isCsActive 1 gives a row whose open flag is true, and any other value, such as 0, gives
        // false.
        viewModelPreviewVideoVM.getP2pInfo(item.deviceNumber ?: "") {
            it?.data?.let { p2pInfo ->
                val list = ArrayList<CloudServeData>()
                list.add(
                    CloudServeData(
                        item.monitorNickname ?: "",
                        item.deviceNumber?:"",
                        item.imageUrl ?: "",
                        p2pInfo.isCsActive==1
                    )
                )
                cloudServeAdapter.submitList(list)
            }
        }
    }

    inner class OnClick{
        /**
         * Opens the plan detail screen for the row whatever its open flag.
         */
        fun btn(item:CloudServeData){
            MonitorCloudPlanDetailActivity.startAction(item)
        }
        /**
         * Nothing opens when the device name is null. An already opened service goes to the plan
         * detail screen; otherwise the pay screen receives the device name.
         */
        fun btnPay(item:CloudServeData){
            item.deviceName?.let {
                if (item.isOpenCloudServe) MonitorCloudPlanDetailActivity.startAction(item)
                else MonitorPayCloudServeActivity.startAction(it)
            }

        }
    }
}
