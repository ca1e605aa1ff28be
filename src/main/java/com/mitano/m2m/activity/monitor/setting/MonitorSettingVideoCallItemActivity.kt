/*
 * Screen that lists a device's users and lets one be chosen as the target of the call setting
 * named by type; tapping the chosen user again clears the choice by sending id 0. onCreate injects
 * the routed extras and sets the binding before initViews reads title, itemUserId and the views,
 * and initViews creates both view models that addObserver and loadData then use. loadData asks
 * MonitorShareVM for the list, the observer feeds it to the adapter, and a click posts the choice
 * through MonitorSettingVM. The adapter's userId marks the selected row and changes only after a
 * reply with code 1.
 */
package com.mitano.m2m.activity.monitor.setting

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.activity.monitor.MonitorShareActivity
import com.mitano.m2m.activity.monitor.viewModel.MonitorSettingVM
import com.mitano.m2m.activity.monitor.viewModel.MonitorShareVM
import com.mitano.m2m.adapter.MonitorSettingVideoCallAdapter
import com.mitano.m2m.databinding.ActivityMonitorSettingVideoCallItemBinding
import com.mitano.m2m.net.data.MonitorShareData
import com.mitano.m2m.utils.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.util.TextInfo

/**
 * Must match the path built in startAction.
 */
@Route(path = "/app/MonitorSettingVideoCallItem")
class MonitorSettingVideoCallItemActivity : BaseActivityKt() {
    @Autowired
    @JvmField
    var deviceName: String = ""

    @Autowired
    @JvmField
    var title: String = ""

    @Autowired
    @JvmField
    var type: String = ""

    /**
     * "0" is the same string the click handler stores after a clear.
     */
    @Autowired
    @JvmField
    var itemUserId: String = "0"

    lateinit var monitorSettingVideoCallAdapter: MonitorSettingVideoCallAdapter

    private lateinit var viewModel: MonitorShareVM
    private lateinit var viewModelSettingVM: MonitorSettingVM

    private lateinit var binding: ActivityMonitorSettingVideoCallItemBinding


    companion object {
        /**
         * A null itemUserId is stored as a null extra, so injection keeps the "0" default.
         */
        fun startAction(deviceName: String, title: String, type: String, itemUserId: String?) {
            ARouter.getInstance().build("/app/MonitorSettingVideoCallItem")
                .withString("deviceName", deviceName).withString("title", title)
                .withString("type", type)
                .withString("itemUserId", itemUserId)
                .navigation()
        }
    }


    // 初始化方法
    @SuppressLint("NotifyDataSetChanged")
    override fun initViews() {
        binding.tbView.setItemOnClickCallBack { finish() }

        binding.tbView.setTitleText(title)
        viewModel = ViewModelProvider(this).get(MonitorShareVM::class.java)
        viewModelSettingVM = ViewModelProvider(this).get(MonitorSettingVM::class.java)
        monitorSettingVideoCallAdapter = MonitorSettingVideoCallAdapter(itemUserId)
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.adapter = monitorSettingVideoCallAdapter

        // Example: with userId "12", tapping id 12 posts 0 and tapping id 7 posts 7.
        monitorSettingVideoCallAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as MonitorShareData?
            var id: Number? = item?.id
            // Tapping the already selected user clears the selection
            if (id.toString() == monitorSettingVideoCallAdapter.userId) {
                id = 0L
            }
            // A null item gives a null id, so nothing is posted.
            if (id != null) {
                val longValue = id.toLong()
                viewModelSettingVM.postSetDevice(
                    this.type,
                    longValue.toInt(),
                    deviceName
                ) {
                    WaitDialog.dismiss()
                    // A null reply leaves the selection and the list unchanged.
                    if (it != null) {
                        if (it.code == 1) {
                            // The selection moves only after the server accepts it, and a full
                            // refresh redraws both the old and the new selected rows.
                            monitorSettingVideoCallAdapter.userId = longValue.toString()
                            monitorSettingVideoCallAdapter.notifyDataSetChanged()
                            show()
                        } else {
                            ToastUtils.showLongToast(it.msg)
                        }
                    }
                }
            }
        }

        binding.btnAdd.setOnClickListener {
            MonitorShareActivity.startAction(deviceName)
        }
    }

    /**
     * Reassigned by each show call.
     */
    private lateinit var dialog: MessageDialog

    /**
     * 创建观察者
     */
    override fun addObserver() {

        viewModel.friendList.observe(this) {
            if (null != it) {
                // A null list is ignored, so the rows already shown stay.
                this.monitorSettingVideoCallAdapter.submitList(it)
            }
        }
    }

    // 加载数据
    override fun loadData() {
        viewModel.getFriendList(this.deviceName, 1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView and initViews so the routed fields are set when they are
        // read.
        ARouter.getInstance().inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_monitor_setting_video_call_item)
        // titleBar pads the toolbar so it sits below the transparent status bar.
        ImmersionBar.with(this).transparentStatusBar()
            .navigationBarDarkIcon(true)
            .statusBarDarkFont(true)
            .statusBarColor("#FFFFFF")
            .titleBar(binding.tbView)
            .init()
    }

    /**
     * Confirms a successful save; setCancelable(false) means only the button closes it.
     */
    fun show() {
        dialog = MessageDialog.build()
            .setTitle("温馨提示")
            .setMessage(
                "呼叫设置成功！"
            )
            .setOkTextInfo(TextInfo().setFontColor(resources.getColor(R.color.iOSBlue)))
            .setOkButton("我知道了")
            .setCancelable(false)
        dialog.show(this)
    }
}
