/*
 * Shows one cloud order's details, which arrive through the router under the key "data" and are
 * bound straight into the layout. The toolbar title comes from the order's status string, and the
 * back item closes the screen. Tapping the copy row puts the payment order number on the
 * clipboard.
 */
package com.mitano.m2m.activity.monitor.cloud

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.databinding.ActivityMonitorCloudOrderBinding
import com.mitano.m2m.net.data.CloudOrderDetailData
import com.mitano.m2m.utils.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import kotlin.jvm.JvmField

@Route(path = "/app/MonitorCloudOrder")
class MonitorCloudOrderActivity : BaseActivityKt() {
    /**
     * ARouter.inject fills this from the "data" extra that startAction sets. Until then it holds a
     * default-constructed instance.
     */
    @Autowired
    @JvmField
    var data = CloudOrderDetailData()
    lateinit var binding: ActivityMonitorCloudOrderBinding

    companion object {
        fun startAction(data: CloudOrderDetailData?) {
            ARouter.getInstance().build("/app/MonitorCloudOrder")
                .withParcelable("data", data)
                .navigation()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before binding.item is assigned, or the layout would bind the
        // default order instead of the routed one.
        ARouter.getInstance().inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_monitor_cloud_order)
        binding.setLifecycleOwner(this)
        binding.item = data
        ImmersionBar.with(this).transparentStatusBar().navigationBarDarkIcon(true).statusBarDarkFont(true)
            .titleBar(binding.tbView).init()
    }

    override fun addObserver() {
    }

    /**
     * Reads binding and data, so it relies on onCreate having already set the content view and
     * injected the order.
     */
    override fun initViews() {
        binding.tbView.setItemOnClickCallBack { finish() }
        binding.tbView.setTitleText(data.getStatusString())
        binding.llCopy.setOnClickListener {
            val cm: ClipboardManager =
                this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clip label is empty, and only the payment order text is copied. The toast
            // repeats that same value.
            val mClipData: ClipData = ClipData.newPlainText("", data.paymentOrder)
            cm.setPrimaryClip(mClipData)
            ToastUtils.showLongToast("已经复制: " + data.paymentOrder)
        }
    }

    override fun loadData() {
    }

}
