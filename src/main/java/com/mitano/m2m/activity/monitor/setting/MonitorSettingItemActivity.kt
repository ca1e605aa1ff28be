/*
 * Shows the settings of one MonitorSettingData as a vertical list, with its description as a
 * footer row, and sends each change the user makes to the device. The route extras are injected
 * first, then initViews builds the title and list from them. When a change is made,
 * OnClickSettingItem.btn posts the new value through MonitorSettingVM. If the request fails, btn
 * restores the item's old value through the control's callback, and flag makes btn skip the call
 * that this restore causes. startAction launches the screen with the same extra keys that the
 * injector reads.
 */
package com.mitano.m2m.activity.monitor.setting

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter4.QuickAdapterHelper
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.activity.monitor.viewModel.MonitorSettingVM
import com.mitano.m2m.adapter.MonitorSettingItemAdapter
import com.mitano.m2m.adapter.MonitorSettingItemEndAdapter
import com.mitano.m2m.databinding.ActivityMonitorLightBinding
import com.mitano.m2m.net.data.MonitorP2pInfo
import com.mitano.m2m.net.data.MonitorSettingData
import com.mitano.m2m.net.data.MonitorSettingItemData
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import kotlin.jvm.JvmField

@Route(path = "/app/MonitorSettingItem")
class MonitorSettingItemActivity : BaseActivityKt() {

    @Autowired
    @JvmField
    var dataList: MonitorSettingData? = null

    @Autowired
    @JvmField
    var deviceInfo: MonitorP2pInfo = MonitorP2pInfo()

    private lateinit var viewModel: MonitorSettingVM
    lateinit var binding: ActivityMonitorLightBinding
    private lateinit var monitorSettingItemAdapter: MonitorSettingItemAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This fills dataList and deviceInfo from the intent extras. It throws if "deviceInfo" is
        // missing.
        ARouter.getInstance().inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_monitor_light)
        binding.lifecycleOwner = this
        ImmersionBar.with(this).transparentStatusBar().navigationBarDarkIcon(true).statusBarDarkFont(true).statusBarColor("#FFFFFF").titleBar(binding.tbView).init()
    }

    override fun addObserver() {}

    override fun initViews() {
        viewModel = ViewModelProvider(this)[MonitorSettingVM::class.java]
        binding.tbView.setItemOnClickCallBack { finish() }
        // If no dataList was passed, the title is empty.
        binding.tbView.setTitleText(dataList?.name ?: "")
        binding.recyclerView.layoutManager = LinearLayoutManager(this).apply { orientation = LinearLayoutManager.VERTICAL }
        monitorSettingItemAdapter = MonitorSettingItemAdapter(OnClickSettingItem())
        // The helper's concatenated adapter puts the settings rows first and then a single footer
        // row holding dataList.desc, or an empty string.
        binding.recyclerView.adapter = QuickAdapterHelper.Builder(monitorSettingItemAdapter)
            .build()
            .addAfterAdapter(MonitorSettingItemEndAdapter(listOf(dataList?.desc ?: "")))
            .adapter
        // A null dataList or a null settings list is passed to submitList as is.
        monitorSettingItemAdapter.submitList(dataList?.settings)
    }

    override fun loadData() {}
    inner class OnClickSettingItem {
        // false: the next call comes from restoring the old value after a failed request and is skipped
        var flag = true
        /**
         * Sends the new value. On an error code it rolls the control back to item.value through
         * action. A null result also rolls it back, setting flag to false first.
         */
        fun btn(item: MonitorSettingItemData, value: Int, action: (value: String) -> Unit) {
            if (flag) {
                // A null modelName is sent as an empty string. The !! throws if deviceInfo has no
                // deviceName, for example when the default MonitorP2pInfo was kept.
                viewModel.postSetDevice(item.modelName ?: "", value, deviceInfo.deviceName!!) {
                    it?.let { result ->
                        if (result.code == 1) {
                            // Only code 1 counts as success. The control keeps the new value and
                            // flag is left as it is.
                            TipDialog.show(result.msg, WaitDialog.TYPE.SUCCESS, 2000)
                            return@postSetDevice
                        }

                        // flag is cleared before action runs, so the btn call caused by the
                        // restore takes the else branch and sends nothing.
                        flag = false
                        item.value?.let { oldValue -> action.invoke(oldValue) }
                        TipDialog.show(result.msg, WaitDialog.TYPE.ERROR, 2000)
                    } ?: run {
                        // For a null result, flag is cleared only when an old value exists to
                        // restore.
                        item.value?.let { oldValue ->
                            flag = false
                            action.invoke(oldValue)
                        }
                    }
                }
            }
            else {
                // flag is re-armed here, so only one call after each rollback is skipped.
                flag = true
            }
        }
    }

    companion object {
        fun startAction(dataList: MonitorSettingData, deviceInfo: MonitorP2pInfo) {
            // The keys "dataList" and "deviceInfo" must match the keys the injector reads.
            ARouter.getInstance().build("/app/MonitorSettingItem").withParcelable("dataList", dataList).withParcelable("deviceInfo", deviceInfo).navigation()
        }
    }
}
