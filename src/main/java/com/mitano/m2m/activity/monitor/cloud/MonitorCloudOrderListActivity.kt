/*
 * Lists cloud orders. loadData asks MonitorCloudVM for the list, and addObserver feeds each list
 * that orderList emits into CloudOrderAdapter. Tapping an item hands that order's id to the view
 * model's getCloudOrderDetail. The view model and adapter are only created in initViews, so
 * addObserver and loadData work only after initViews has run, because otherwise the lateinit
 * fields throw.
 */
package com.mitano.m2m.activity.monitor.cloud

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.adapter.CloudOrderAdapter
import com.mitano.m2m.databinding.ActivityMonitorCloundOrderListBinding
import com.mitano.m2m.net.data.CloudOrderData
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

@Route(path = "/app/MonitorCloudOrderList")
class MonitorCloudOrderListActivity : BaseActivityKt(), CoroutineScope by MainScope() {

    companion object {
        fun startAction() {
            ARouter.getInstance().build("/app/MonitorCloudOrderList").navigation()
        }
    }

    private lateinit var binding: ActivityMonitorCloundOrderListBinding
    private lateinit var viewModel: MonitorCloudVM
    private lateinit var cloudOrderAdapter: CloudOrderAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_monitor_clound_order_list)
        binding.setLifecycleOwner(this)
        ImmersionBar.with(this).transparentStatusBar().navigationBarDarkIcon(true).statusBarDarkFont(true)
            .statusBarColor("#ffffff")
            .titleBar(binding.tbView).init()
    }

    override fun addObserver() {
        // Each emission replaces the adapter's whole list through submitList rather than adding to
        // the rows already shown.
        viewModel.orderList.observe(this) {
            cloudOrderAdapter.submitList(it)
        }
    }

    override fun initViews() {
        binding.tbView.setItemOnClickCallBack { finish() }
        viewModel = ViewModelProvider(this).get(MonitorCloudVM::class.java)
        cloudOrderAdapter = CloudOrderAdapter()
        // The view is inflated with no parent, gets its description set to the no-orders text, and
        // is then handed to the adapter as its enabled state view.
        View.inflate(this, R.layout.empty_orders_view, null).apply {
            findViewById<TextView>(R.id.tv_description).text = "暂无相关订单"
            cloudOrderAdapter.stateView = this
            cloudOrderAdapter.isStateViewEnable = true
        }
        // The cast is nullable and the id is read with ?., so a missing item sends a null id to
        // getCloudOrderDetail instead of failing here.
        cloudOrderAdapter.setOnItemClickListener { adapter, view, position ->
            val data: CloudOrderData? = adapter.getItem(position) as CloudOrderData?
            viewModel.getCloudOrderDetail(data?.id)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this).apply {
            orientation = RecyclerView.VERTICAL
        }
        binding.recyclerView.adapter = cloudOrderAdapter
    }

    override fun loadData() {
        // This only starts the request. The rows appear through the orderList observer that
        // addObserver registers.
        viewModel.getCloudOrderList()
    }
}
