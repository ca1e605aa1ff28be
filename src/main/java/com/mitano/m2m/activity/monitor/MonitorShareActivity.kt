/*
 * Shows the friends a device named by deviceName is shared with, and lets the user share or
 * unshare the device with each friend or add a new friend. ARouter fills deviceName in onCreate,
 * and loadData passes it to MonitorShareVM.getFriendList. The view model's friendList LiveData is
 * observed and fed into MonitorShareAdapter. Item clicks come back through OnClickPresenter and
 * open either another screen or a confirm dialog. Each dialog sends a request through the view
 * model, waits two seconds on the callback's looper, shows a tip and then calls loadData again to
 * refresh the list.
 */
package com.mitano.m2m.activity.monitor

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.widget.addTextChangedListener
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.activity.monitor.viewModel.MonitorShareVM
import com.mitano.m2m.adapter.MonitorShareAdapter
import com.mitano.m2m.databinding.ActivityMonitorShareBinding
import com.mitano.m2m.databinding.DialogMonitorBinding
import com.mitano.m2m.databinding.DialogMonitorShareAddFriendBinding
import com.mitano.m2m.databinding.DialogMonitorShareDeviceBinding
import com.mitano.m2m.databinding.ItemEmptyMonitorShareBinding
import com.mitano.m2m.net.data.MonitorShareData
import com.mitano.m2m.utils.BaseUtils
import com.mitano.m2m.utils.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.OnBindView

/**
 * 分享好友
 */
@Route(path = "/app/MonitorShare")
class MonitorShareActivity : BaseActivityKt() {

    lateinit var binding: ActivityMonitorShareBinding
    lateinit var viewModel: MonitorShareVM

    @Autowired(name = "deviceName")
    @JvmField
    var deviceName: String = ""

    companion object {
        fun startAction(deviceName: String) {
            ARouter.getInstance().build("/app/MonitorShare")
                .withString("deviceName", deviceName)
                .navigation()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything reads deviceName. Otherwise the field is still the empty
        // default.
        ARouter.getInstance().inject(this)
        binding = DataBindingUtil.setContentView(
            this, R.layout.activity_monitor_share
        )
        // Lets LiveData-bound expressions in the layout update with this activity's lifecycle.
        binding.lifecycleOwner = this
        ImmersionBar.with(this)
            .transparentStatusBar()
            .navigationBarDarkIcon(true)
            .statusBarDarkFont(true)
            .statusBarColor("#FFFFFF")
            .titleBar(binding.tbView)
            .init()
        // Scoped to this activity, so the same MonitorShareVM instance is returned while the
        // activity's ViewModelStore lives.
        viewModel = ViewModelProvider(this).get(MonitorShareVM::class.java)
    }


    /**
     * Assigned in initViews. addObserver and OnClickPresenter callbacks use it, so initViews has
     * to run before them.
     */
    private lateinit var monitorShareAdapter: MonitorShareAdapter

    override fun initViews() {
        binding.tbView.setItemOnClickCallBack { finish() }
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = layoutManager
        // The presenter is an inner instance, so adapter item buttons reach back into this
        // activity's deviceName and shareFriend.
        monitorShareAdapter = MonitorShareAdapter(OnClickPresenter())
        binding.recyclerView.adapter = monitorShareAdapter
        // Inflated with no parent and registered as the adapter's state view. Its text opens the
        // same add-friend dialog as binding.btn.
        val view = View.inflate(this, R.layout.item_empty_monitor_share, null)
        monitorShareAdapter.stateView = view
        monitorShareAdapter.isStateViewEnable = true
        val emptyBinding = ItemEmptyMonitorShareBinding.bind(view)
        emptyBinding.text.setOnClickListener { showAddFriend() }
        binding.btn.setOnClickListener { showAddFriend() }
    }

    override fun addObserver() {
        // Each emission replaces the whole adapter list.
        viewModel.friendList.observe(this) {
            monitorShareAdapter.submitList(it)
        }
    }

    override fun loadData() {
        // Also used as the refresh after share, unshare and add-friend results.
        viewModel.getFriendList(deviceName)
    }


    /**
     * btnClick opens MonitorFriendSettingActivity with the item and deviceName. btnShare opens the
     * share confirm dialog.
     */
    inner class OnClickPresenter {

        fun btnClick(item: MonitorShareData) {
            MonitorFriendSettingActivity.startAction(item, deviceName)
        }

        fun btnShare(item: MonitorShareData) {
            shareFriend(item)
        }

    }


    /**
     * One dialog serves both directions: isShared true sends a cancel-share request, false sends a
     * share request.
     */
    private fun shareFriend(item: MonitorShareData) {
        CustomDialog.build()
            .setMaskColor(Color.parseColor("#4D000000"))//背景颜色
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_monitor_share_device) {
                @SuppressLint("SetTextI18n")
                override fun onBind(dialog: CustomDialog, v: View) {
                    val dialogBinding = DialogMonitorShareDeviceBinding.bind(v)
                    // The title text follows item.isShared, matching the request the sure button
                    // will send.
                    dialogBinding.tvTittle.text = if (!item.isShared) "确定分享设备么？" else "确定取消分享设备么？"
                    //隐藏无用布局
                    dialogBinding.llShare.visibility = View.GONE
                    // Both optional sections are hidden, leaving only the title and the two
                    // buttons.
                    dialogBinding.llCancelShare.visibility = View.GONE
                    dialogBinding.btnCancel.setOnClickListener { dialog.dismiss() }
                    dialogBinding.btnSure.setOnClickListener {
                        if (item.isShared) {
                            // Example: isShared is true and the server answers code 1, so after
                            // 2000 ms a success tip shows for 2000 ms; any other code shows
                            // result.msg as an error tip. The callback's thread must have a
                            // Looper, or Looper.myLooper()!! throws.
                            viewModel.postShareFriendCancel(item.id, deviceName) { result ->
                                Handler(Looper.myLooper()!!).postDelayed({
                                    // A null result shows no tip, but loadData below still runs.
                                    result?.let {
                                        if (result.code == 1) {
                                            TipDialog.show("取消成功！", WaitDialog.TYPE.SUCCESS, 2000)
                                        } else {
                                            TipDialog.show(result.msg, WaitDialog.TYPE.ERROR, 2000)
                                        }
                                    }
                                    loadData()
                                }, 2000)
                            }
                        } else {
                            viewModel.postShareFriend(item.id, deviceName) { result ->
                                Handler(Looper.myLooper()!!).postDelayed({
                                    result?.let {
                                        if (result.code == 1) {
                                            TipDialog.show("分享成功！", WaitDialog.TYPE.SUCCESS, 2000)
                                        } else {
                                            TipDialog.show(result.msg, WaitDialog.TYPE.ERROR, 2000)
                                        }
                                    }
                                    loadData()
                                }, 2000)
                            }
                        }
                        // Dismissed right after the request is sent, without waiting for the
                        // callback.
                        dialog.dismiss()
                    }
                }
            }).show()
    }

    private fun showAddFriend() {
        CustomDialog.build()
            .setMaskColor(Color.parseColor("#4D000000"))//背景颜色
            .setCustomView(object :
                OnBindView<CustomDialog>(R.layout.dialog_monitor_share_add_friend) {
                @SuppressLint("SetTextI18n")
                override fun onBind(dialog: CustomDialog, v: View) {
                    // Each delete icon hides only when the text length is exactly 0. A null
                    // Editable makes the comparison false, so the icon stays visible.
                    val dialogBinding = DialogMonitorShareAddFriendBinding.bind(v)
                    //好友
                    dialogBinding.tvPhone.addTextChangedListener(afterTextChanged = {
                        dialogBinding.llPhoneDelete.visibility =
                            if (it?.length == 0) View.GONE else View.VISIBLE
                    })
                    dialogBinding.tvWord.addTextChangedListener(afterTextChanged = {
                        dialogBinding.llWordDelete.visibility =
                            if (it?.length == 0) View.GONE else View.VISIBLE
                    })
                    dialogBinding.btnCancel.setOnClickListener { dialog.dismiss() }
                    dialogBinding.btnSure.setOnClickListener {
                        val phone = dialogBinding.tvPhone.text.toString()
                        val word = dialogBinding.tvWord.text.toString()
                        // The phone number is checked first. On failure the handler returns early
                        // and the dialog stays open for correction.
                        if (!BaseUtils.isMobileNO(phone)) {
                            ToastUtils.showLongToast("请输入正确的手机号码")
                            return@setOnClickListener
                        }
                        // The remark must pass BaseUtils.notEmpty. Otherwise a toast asks for it
                        // and the dialog stays open.
                        if (BaseUtils.notEmpty(word)) {
                            // The result is handled two seconds later on the callback's Looper,
                            // which must exist for the !! to pass.
                            viewModel.postAddFriend(phone, word) {
                                Handler(Looper.myLooper()!!).postDelayed({
                                    it?.let {
                                        if (it.code == 1) {
                                            TipDialog.show("添加成功！", WaitDialog.TYPE.SUCCESS, 2000)
                                            // Only code 1 reloads the list. An error code shows
                                            // msg, and a null result shows nothing and does not
                                            // refresh.
                                            loadData()
                                        } else {
                                            TipDialog.show(it.msg, WaitDialog.TYPE.ERROR, 2000)
                                        }
                                    }
                                }, 2000)
                            }
                            // Closed as soon as the request is sent. The outcome appears later as
                            // a TipDialog.
                            dialog.dismiss()
                        } else
                            ToastUtils.showLongToast("请输入好友备注")
                    }
                }

            }).show()
    }


    /**
     * Builds a notice dialog with fixed title and content text. The cancel button is hidden, so
     * btnSure with its replaced label is the way to dismiss it.
     */
    private fun showTip() {
        CustomDialog.build()
            .setMaskColor(Color.parseColor("#4D000000"))//背景颜色
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_monitor) {
                @SuppressLint("SetTextI18n")
                override fun onBind(dialog: CustomDialog, v: View) {
                    val dialogBinding = DialogMonitorBinding.bind(v)
                    dialogBinding.tvTittle.text = "温馨提示"
                    dialogBinding.content.text = "该手机号还未注册示例APP，请引导好友下载\n示例APP并完成注册；再进行添加好友，谢谢"
                    //隐藏无用布局
                    dialogBinding.btnCancel.visibility = View.GONE
                    // view2 is forced visible alongside the single remaining button.
                    dialogBinding.view2.visibility = View.VISIBLE
                    dialogBinding.btnSure.text = "我知道了"
                    dialogBinding.btnCancel.setOnClickListener { dialog.dismiss() }
                    dialogBinding.btnSure.setOnClickListener { dialog.dismiss() }
                }
            }).show()
    }
}
