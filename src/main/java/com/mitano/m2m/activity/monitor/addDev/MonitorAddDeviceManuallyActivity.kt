/*
 * Lets the user pick a monitoring product from a grid, or scan a code, to start adding a device.
 * The view model's product list feeds the grid adapter through an observer. Tapping a product
 * fetches its guidance data and stores it in the MonitorData singleton, which later screens can
 * read. The product's network type then chooses the next setup activity. The scan button opens a
 * barcode scanner, and its result is handed to MonitorScanActivity.result.
 */
package com.mitano.m2m.activity.monitor.addDev

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.activity.monitor.MonitorData
import com.mitano.m2m.activity.monitor.MonitorScanActivity
import com.mitano.m2m.activity.monitor.addDev.viewModel.MonitorAddDeviceVM
import com.mitano.m2m.adapter.MonitorAddDeviceAdapter
import com.mitano.m2m.adapter.RecyclerViewSpacesItemDecoration
import com.mitano.m2m.databinding.ActivityMonitorAddDeviceManuallyBinding
import com.mitano.m2m.net.ApiManager
import com.mitano.m2m.net.data.HttpResult
import com.mitano.m2m.net.data.MonitorProductDevice
import com.mitano.m2m.net.data.MonitorProductGuidanceData
import com.mitano.m2m.utils.BaseUtils
import com.mitano.m2m.utils.ToastUtils
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanIntentResult
import com.journeyapps.barcodescanner.ScanOptions
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

@Route(path = "/app/MonitorAddDeviceManually")
class MonitorAddDeviceManuallyActivity : BaseActivityKt() {
    internal lateinit var binding: ActivityMonitorAddDeviceManuallyBinding
    private lateinit var viewModel: MonitorAddDeviceVM
    /**
     * Created with the activity, so it exists before initViews attaches it and before the observer
     * submits lists to it.
     */
    private var monitorAddDeviceAdapter = MonitorAddDeviceAdapter()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_monitor_add_device_manually)
        initImmersionBar(binding.tbView)
    }
    // 初始化扫描仪
    private val barcodeLauncher: ActivityResultLauncher<ScanOptions> = registerForActivityResult(
        ScanContract()
    ) { result: ScanIntentResult ->
        MonitorScanActivity.result(result)
    }

    /**
     * Reads viewModel, so initViews must already have assigned it. A null list value is ignored
     * and the grid keeps what it shows.
     */
    override fun addObserver() {
        viewModel.mProductList.observe(this) {
            if (it != null) {
                monitorAddDeviceAdapter.submitList(it.productList)
            }
        }
    }

    override fun initViews() {
        // addObserver and loadData both read this lateinit field, so it must be assigned before
        // either runs or the access throws.
        viewModel = ViewModelProvider(this).get(MonitorAddDeviceVM::class.java)

        binding.recyclerView.addItemDecoration(
                RecyclerViewSpacesItemDecoration(
                        BaseUtils.Dp2px(5f),
                        BaseUtils.Dp2px(0f),
                        BaseUtils.Dp2px(5f),
                        BaseUtils.Dp2px(10f)))
        // The column count needs the measured width, which is not known before the first layout.
        // For example, a width of 1080 px with 165 dp equal to 495 px gives 1080 / 495 = 2
        // columns, because integer division drops the remainder.
        binding.recyclerView.onLayoutChange {

            binding.recyclerView.layoutManager = GridLayoutManager(this@MonitorAddDeviceManuallyActivity,
                    (binding.recyclerView.width / BaseUtils.Dp2px(165f)).coerceAtLeast(1))
        }
        binding.recyclerView.adapter = monitorAddDeviceAdapter

        monitorAddDeviceAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as MonitorProductDevice?
            if (item != null){
                // The request runs on the io scheduler, and results come back on the main thread
                // because they start activities or show toasts. Errors are shown in a toast.
                ApiManager.getInstance().monitorService.getProductGuidance(item.productId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Observer<HttpResult<MonitorProductGuidanceData>> {

                            override fun onSubscribe(d: Disposable) {}

                            override fun onNext(t: HttpResult<MonitorProductGuidanceData>) {
                                // Only code 1 is treated as success.
                                if (t.code == 1) {
                                    // A missing payload is stored as an empty guidance object and
                                    // a net type of 0, so readers of MonitorData never see null
                                    // here.
                                    MonitorData.getInstance().monitorProductGuidanceData = t.data ?: MonitorProductGuidanceData()
                                    MonitorData.getInstance().monitorScanDeviceNet = t.data?.net ?: 0
                                    // Net 1 opens the 4G flow and 3 opens the Bluetooth flow with
                                    // argument 3. Net 2, null and any other value open the
                                    // Bluetooth flow with no argument.
                                    when (t.data?.net) {
                                        1 -> {
                                            // 4g
                                            (Monitor4gNetworkOneActivity).startAction()
                                        }
                                        2 -> {
                                            (MonitorBluetoothSettingNetworkOneActivity).startAction()
                                        }
                                        3 -> {
                                            (MonitorBluetoothSettingNetworkOneActivity).startAction(3)
                                        }
                                        else -> {
                                            (MonitorBluetoothSettingNetworkOneActivity).startAction()
                                        }
                                    }
                                }else{
                                    // Uses the server message when one is present; otherwise the
                                    // code is appended to the fallback text, so code 500 shows
                                    // "服务器错误500".
                                    ToastUtils.show(t.msg ?: ("服务器错误" + t.code))
                                }

                            }

                            override fun onError(e: Throwable) {
                                ToastUtils.show(e.message ?: "服务器错误")
                            }

                            override fun onComplete() {}

                        })

            }
        }
        binding.btnScan.setOnClickListener {
            startScan()
        }

    }

    /**
     * Only starts the fetch; the products reach the grid later through the mProductList observer.
     */
    override fun loadData() {
        viewModel.getProductList()

    }
    /** 跳转方法  */
    companion object {
        fun startAction() {
            ARouter.getInstance().build("/app/MonitorAddDeviceManually")
                    .navigation()
        }
    }

    /**
     * Makes a one-shot listener: the function runs on the next layout change, and then the
     * listener removes itself.
     */
    private fun View.onLayoutChange(function: Function0<Unit>) {
        this.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                function.invoke()
                // Removing the listener stops each later layout from replacing the layout manager
                // and resetting the grid.
                v?.removeOnLayoutChangeListener(this)
            }
        })
    }

    /**
     * Uses MonitorScanActivity as the capture screen, with no beep and no orientation lock. The
     * result comes back through barcodeLauncher.
     */
    private fun startScan() {
        val options = ScanOptions()
        options.setCaptureActivity(MonitorScanActivity::class.java)
        options.setBeepEnabled(false)
        options.setOrientationLocked(false)
        barcodeLauncher.launch(options)
    }
}
