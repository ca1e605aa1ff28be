/*
 * Screen registered under the /app/MonitorDeviceType route and opened through startAction with a
 * product id. In onCreate, ARouter fills productId from the intent extras, then the status bar is
 * set to transparent with dark icons. initViews gets the view model and shows a wait dialog.
 */
package com.mitano.m2m.activity.monitor

import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.activity.monitor.addDev.viewModel.MonitorBluetoothSettingNetworkVM
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialogx.dialogs.WaitDialog
import kotlin.jvm.JvmField

@Route(path = "/app/MonitorDeviceType")
class MonitorDeviceTypeActivity : BaseActivityKt() {

    override fun autoImmersion(): Boolean {
        return false
    }

    /**
     * JvmField makes productId a plain field so the Autowired injector can assign it directly; it
     * stays empty when no extra arrives.
     */
    @JvmField
    @Autowired
    var productId = ""

    lateinit var viewModel: MonitorBluetoothSettingNetworkVM

    override fun addObserver() {}

    override fun initViews() {
        viewModel = ViewModelProvider(this).get(MonitorBluetoothSettingNetworkVM::class.java)
        // Transparent wait dialog; pressing back closes this screen
        val wait = WaitDialog.show(this, "")
        // The mask is fully transparent, so the screen behind stays visible; returning true marks
        // the back press as handled.
        wait.setMaskColor(Color.parseColor("#00000000"))
            .setOnBackPressedListener { _ ->
                finish()
                true
            }
    }

    override fun loadData() {

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        ImmersionBar.with(this)
            .transparentStatusBar()
            .navigationBarDarkIcon(true)
            .statusBarDarkFont(true)
            .init()
    }

    companion object {
        fun startAction(productId: String) {
            // This path and the productId key must match the Route annotation and the injector's
            // key, or the screen is not found or the id stays empty.
            ARouter.getInstance().build("/app/MonitorDeviceType")
                .withString("productId", productId)
                .navigation();
        }
    }
}
