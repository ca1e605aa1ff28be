/*
 * Lists the cloud-service plans for one device and lets the user pay for the selected plan. The
 * device name arrives through ARouter extras and is passed to MonitorCloudVM, which loads the
 * plans and runs the payments. viewModel and the adapter are created in initViews, so that hook
 * must run before addObserver and loadData use them. A PayHelper broadcast is registered in
 * initViews and released in onDestroy.
 */
package com.mitano.m2m.activity.monitor.cloud

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.activity.pay.PayHelper
import com.mitano.m2m.adapter.CloudServePlanAdapter
import com.mitano.m2m.databinding.ActivityMonitorPayCloudServeBinding
import com.mitano.m2m.net.data.PayType
import com.gyf.immersionbar.ImmersionBar
import kotlin.jvm.JvmField

@Route(path = "/app/MonitorPayCloudServe")
class MonitorPayCloudServeActivity : BaseActivityKt() {

    @Autowired
    @JvmField
    var deviceName: String = ""


    companion object {
        fun startAction(deviceName: String) {
            ARouter.getInstance().build("/app/MonitorPayCloudServe")
                .withString("deviceName", deviceName)
                .navigation()
        }
    }

    lateinit var binding: ActivityMonitorPayCloudServeBinding
    lateinit var viewModel: MonitorCloudVM
    private lateinit var cloudServePlanAdapter: CloudServePlanAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills deviceName from the route extras; until this runs it keeps its empty default.
        ARouter.getInstance().inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_monitor_pay_cloud_serve)
        binding.lifecycleOwner = this
        ImmersionBar.with(this)
            .transparentStatusBar()
            .navigationBarDarkIcon(true)
            .statusBarDarkFont(true)
            .statusBarColor("#FFFFFF")
            .titleBar(binding.tbView)
            .init()
    }

    override fun addObserver() {
        viewModel.planList.observe(this) { state ->
            if (state != null) {
                cloudServePlanAdapter.submitList(state)
                // Preselects the first plan of the first group. If the list or that group is
                // empty, the ID falls back to 0 and currentItem becomes null, so the pay button
                // does nothing.
                cloudServePlanAdapter.currentID = state.firstOrNull()?.data?.firstOrNull()?.id?:0
                cloudServePlanAdapter.currentItem = state.firstOrNull()?.data?.firstOrNull()
            }
        }
    }

    override fun initViews() {
        binding.tbView.setItemOnClickCallBack { finish() }
        // Registers the payment broadcast for the Cloud pay type and this device; onDestroy
        // removes it.
        PayHelper.sendBroadcast(this, PayType.Cloud, deviceName)
        viewModel = ViewModelProvider(this)[MonitorCloudVM::class.java]
        viewModel.deviceName = deviceName
        binding.tbView.setItemOnClickCallBack { finish() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        cloudServePlanAdapter = CloudServePlanAdapter(viewModel)
        binding.recyclerView.adapter = cloudServePlanAdapter
        binding.btn.setOnClickListener {
            // A click with no selected plan is ignored.
            val item = cloudServePlanAdapter.currentItem?:return@setOnClickListener
            // Shows a pay dialog with the plan price; the first callback runs wxCloudPay and the
            // second runs zfbCloudPay for the same plan.
            PayHelper.getBottomMonitorPay(item.price, {
                viewModel.wxCloudPay(item)
            }, {
                viewModel.zfbCloudPay(item)
            })?.show()
        }
    }

    override fun loadData() {
        viewModel.getPlanList()
    }

    override fun onDestroy() {
        super.onDestroy()
        PayHelper.destroyBroadcast()
    }
}
