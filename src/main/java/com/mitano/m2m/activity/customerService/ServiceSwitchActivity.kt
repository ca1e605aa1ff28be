/*
 * Shows a vertical list of customer-service entries loaded from the server, and opens a web page,
 * the phone dialer or a QR-code screen depending on the tapped row's jump_type. onCreate inflates
 * the view binding, initViews wires an initially empty adapter to the RecyclerView, and loadData
 * fetches the rows. The fetched rows then replace the adapter's contents. Taps on a row's child
 * view come back through onItemChildClick, which reads the row from the adapter's current data by
 * position.
 */
package com.mitano.m2m.activity.customerService

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.adapter.CustomerServiceAdapter
import com.mitano.m2m.databinding.ActivityServiceSwitchBinding
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.ProgressObserver
import com.mitano.m2m.net.data.CustomerServiceData
import com.mitano.m2m.net.data.HttpResult

/**
 * 客服入口
 */
@Route(path = "/app/serviceSwitch")
class ServiceSwitchActivity : BaseActivityKt(),
    BaseQuickAdapter.OnItemChildClickListener {
    lateinit var binding: ActivityServiceSwitchBinding
    /**
     * Starts empty so the adapter can be built before any server data exists; later updates go
     * through the adapter's own data list rather than this field.
     */
    var customerServiceDataList: List<CustomerServiceData>? = null
    var customerServiceAdapter: CustomerServiceAdapter? = null
    override fun initViews() {
        binding.tbView.setItemOnClickCallBack { finish() }
        customerServiceDataList = ArrayList<CustomerServiceData>()
        customerServiceAdapter =
            CustomerServiceAdapter(customerServiceDataList, this )
        // Routes child-view clicks to onItemChildClick; without it, taps on rows do nothing.
        customerServiceAdapter!!.setOnItemChildClickListener(this)
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        binding.recyclerView.setLayoutManager(linearLayoutManager)
        binding.recyclerView.setAdapter(customerServiceAdapter)
    }

    override fun addObserver() {}
    override fun loadData() {
        getData()
    }

    // 获取客服数据
    private fun getData() {
        // bindToLifecycle ties the request to this activity's lifecycle, so a response that
        // arrives after the activity closes is not delivered to the adapter.
        ApiServiceManager.getSharedInstance().iotManagerService.getCustomerServiceData(
            1
        )
            .compose<HttpResult<CustomerServiceData?>>(this.bindToLifecycle<HttpResult<CustomerServiceData?>>())
            .compose<HttpResult<CustomerServiceData?>>(applySchedulers<HttpResult<CustomerServiceData?>>())
            .subscribe(object : ProgressObserver<HttpResult<CustomerServiceData?>>(this, 1) {
                public override fun onNext(result: HttpResult<CustomerServiceData?>) {
                    super.onNext(result)
                    // Only state 1 updates the list; any other state leaves the rows unchanged,
                    // and a null data under state 1 throws at the !! below.
                    if (result.state == 1) {
                        val data = result.data
                        val rowsBeanList = data!!.rows
                        // Clear-then-add replaces the shown rows; an empty rows list skips both,
                        // so previously shown rows stay on screen.
                        if (rowsBeanList.size > 0) {
                            customerServiceAdapter!!.getData().clear()
                            customerServiceAdapter!!.addData(rowsBeanList)
                        }
                    }
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so any read of it before this assignment throws; initViews depends
        // on it being set.
        binding = ActivityServiceSwitchBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.getRoot())
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View,
        position: Int
    ) {
        // Only taps on the row (layout_customer_item) are handled; other child views are ignored.
        if (view.getId() == R.id.layout_customer_item) {
            // Reads the row from the adapter's live data, so position must match what the adapter
            // currently shows.
            val dataList =
                customerServiceAdapter!!.data[position] as CustomerServiceData.RowsBean?
            if (dataList!!.jump_type == 1) {
                // 跳转客服
                ARouter.getInstance().build("/app/web").withString("titleName", dataList.title)
                    .withString("url", dataList.jump_url).navigation()
            }
            // A row's jump_type holds one value, so at most one of these three branches runs;
            // values other than 0, 1 or 2 trigger nothing.
            if (dataList.jump_type == 0) {
                // 跳转拨打电话
                val intent = Intent()
                intent.setAction(Intent.ACTION_DIAL)
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call.
                val data: Uri = Uri.parse("tel:" + dataList.mobile)
                intent.setData(data)
                startActivity(intent)
            }
            if (dataList.jump_type == 2) {
                // 跳转客服二维码页面
                ARouter.getInstance().build("/app/serviceQrcode").withParcelable(
                    "dataList",
                    dataList
                ).navigation()
            }
        }
    }
}
