/*
 * Shows a camera's details screen, opened by route, where the user can rename the device, reboot
 * it, reset it to factory settings, or copy values to the clipboard. startAction packs deviceInfo
 * and ipcVersion into the route, and onCreate has ARouter inject them into the fields before
 * binding deviceInfo to the layout. Each action opens a CustomDialog whose confirm button calls a
 * view model with a callback. Rename goes through MonitorAddDeviceSuccessVM, while reboot and
 * reset go through MonitorSettingVM. Results are reported with TipDialog, styled as success or
 * error from the returned object.
 */
package com.mitano.m2m.activity.monitor.setting

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.activity.monitor.addDev.viewModel.MonitorAddDeviceSuccessVM
import com.mitano.m2m.activity.monitor.viewModel.MonitorSettingVM
import com.mitano.m2m.databinding.ActivityMonitorInfoBinding
import com.mitano.m2m.databinding.DialogMonitorBinding
import com.mitano.m2m.databinding.DialogMonitorShareAddFriendBinding
import com.mitano.m2m.net.data.MonitorP2pInfo
import com.mitano.m2m.utils.BaseUtils
import com.mitano.m2m.utils.MWaitDialog
import com.mitano.m2m.utils.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.OnBindView
import kotlin.jvm.JvmField

@Route(path = "/app/MonitorInfo")
class MonitorInfoActivity : BaseActivityKt() {

    companion object {
        /**
         * The keys "deviceInfo" and "ipcVersion" must match the names the injector reads,
         * otherwise the fields keep their defaults.
         */
        fun startAction(deviceInfo: MonitorP2pInfo, ipcVersion: String) {
            ARouter.getInstance().build("/app/MonitorInfo")
                .withParcelable("deviceInfo", deviceInfo)
                .withString("ipcVersion", ipcVersion)
                .navigation()
        }
    }

    @Autowired
    @JvmField
    var deviceInfo: MonitorP2pInfo = MonitorP2pInfo()

    /**
     * Shown as-is in tvIpcVersion, and stays empty when the extra is missing.
     */
    @Autowired
    @JvmField
    var ipcVersion: String = ""

    lateinit var binding: ActivityMonitorInfoBinding
    lateinit var viewModel: MonitorAddDeviceSuccessVM
    /**
     * This is only assigned in initViews. The reboot and reset dialogs use it, and the listeners
     * that open them are also set in initViews, so it is set before they can run.
     */
    lateinit var viewModelSettingVM: MonitorSettingVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_monitor_info)
        // Injection must come before binding.info is set below, or the layout would show the
        // default empty MonitorP2pInfo.
        ARouter.getInstance().inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_monitor_info)
        binding.lifecycleOwner = this

        ImmersionBar.with(this)
            .transparentStatusBar()
            .navigationBarDarkIcon(true)
            .statusBarDarkFont(true)
            .statusBarColor("#FFFFFF")
            .titleBar(binding.tbView)
            .init()

        // The layout reads device fields from info and calls OnClick methods through click.
        binding.info = deviceInfo
        binding.click = OnClick()

        // Rename requests go through this view model, not the settings one.
        viewModel = ViewModelProvider(this).get(MonitorAddDeviceSuccessVM::class.java)
    }

    override fun initViews() {
        viewModelSettingVM = ViewModelProvider(this).get(MonitorSettingVM::class.java)
        binding.tbView.setItemOnClickCallBack {
            finish()
        }
        binding.tvEdit.setOnClickListener {
            showEdit()
        }
        binding.btnReboot.setOnClickListener {
            showReboot()
        }
        binding.btnResetFactory.setOnClickListener {
            showResetFactory()
        }
        binding.tvIpcVersion.text = ipcVersion
    }

    override fun loadData() {
    }

    override fun addObserver() {
    }


    /**
     * Builds the rename dialog. It hides the three views not used here, sets the title and hint,
     * and on confirm sends the device name together with the new nickname.
     */
    private fun showEdit() {
        CustomDialog.build()
            .setMaskColor(Color.parseColor("#4D000000"))
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_monitor_share_add_friend) {
                @SuppressLint("SetTextI18n")
                override fun onBind(dialog: CustomDialog, v: View) {
                    //进行自定义View内容的编写

                    val binding = DialogMonitorShareAddFriendBinding.bind(v)
                    binding.tvPhone.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                        }

                        override fun afterTextChanged(s: Editable?) {
                            // Shows the clear button only while there is text. An empty field
                            // gives length 0 and GONE. A null Editable compares null to 0, which
                            // is false, and so leaves the button VISIBLE.
                            binding.llPhoneDelete.visibility =
                                if (s?.length == 0) View.GONE else View.VISIBLE
                        }
                    })

                    // The shared add-friend layout is reused here, so its extra parts are hidden
                    // for renaming.
                    binding.cardView18.visibility = View.GONE
                    binding.textView77.visibility = View.GONE
                    binding.textView78.visibility = View.GONE

                    binding.tvTittle.text = "修改昵称"

                    binding.tvWord.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                        }

                        override fun afterTextChanged(s: Editable?) {
                            binding.llWordDelete.visibility =
                                if (s?.length == 0) View.GONE else View.VISIBLE
                        }

                    })
                    binding.tvWord.hint = "请输入昵称名字"

                    binding.btnCancel.setOnClickListener { dialog.dismiss() }
                    binding.btnSure.setOnClickListener {
                        // The dialog is dismissed before the text is read; the local binding still
                        // holds the views.
                        dialog.dismiss()
                        val editNickName = binding.tvWord.text.toString()
                        if (BaseUtils.notEmpty(editNickName)) {
                                // With a null deviceName nothing is sent and no feedback is shown.
                                deviceInfo.deviceName?.let {
                                    MWaitDialog.show("")
                                    viewModel.uploadDevices(it,editNickName){
                                        // A null result only closes the wait dialog. A non-null
                                        // one replaces it with a success or error tip shown for
                                        // 2000 ms.
                                        if(it!=null){
                                            if(it.success){
                                                TipDialog.show("修改成功！",WaitDialog.TYPE.SUCCESS,2000)
                                                // The qualified name is needed because the dialog's
                                                // local binding shadows the activity's. Only the
                                                // on-screen label changes; deviceInfo is left as it
                                                // was.
                                                this@MonitorInfoActivity.binding.tvName.text=editNickName
                                            }else{
                                                TipDialog.show(it.msg,WaitDialog.TYPE.ERROR,2000)
                                            }
                                        } else {
                                            WaitDialog.dismiss()
                                        }
                                    }
                                }
                        } else {
                            ToastUtils.showLongToast("昵称不能为空！")
                        }
                    }
                }
            })
            .show()
    }

    private fun showReboot() {
        CustomDialog.build()
            .setMaskColor(Color.parseColor("#4D000000"))
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_monitor) {
                @SuppressLint("SetTextI18n")
                override fun onBind(dialog: CustomDialog, v: View) {
                    //进行自定义View内容的编写


                    val binding = DialogMonitorBinding.bind(v)
                    binding.ivIcon.setImageResource(R.drawable.icon_reboot)
                    binding.tvTittle.text = "是否重启摄像机？"
                    binding.content.visibility = View.GONE
                    binding.btnSure.text = "确定"


                    binding.btnCancel.setOnClickListener { dialog.dismiss() }
                    binding.btnSure.setOnClickListener {
                        // Sends the command "Reboot" with value 1 for this device, using an empty
                        // id when deviceName is null. Code 1 in the reply counts as success, any
                        // other code shows an error tip, and a null reply shows nothing.
                        viewModelSettingVM.postSetDeviceType("Reboot", 1,deviceInfo.deviceName?:"") {
                            if (it != null) {
                                if (it.code==1) {
                                    TipDialog.show(it.msg,WaitDialog.TYPE.SUCCESS,2000)
                                } else {
                                    TipDialog.show(it.msg,WaitDialog.TYPE.ERROR,2000)
                                }
                            }
                        }
                        // This runs right after the request is started, so the dialog closes
                        // without waiting for the callback.
                        dialog.dismiss()
                    }

                }
            })
            .show()
    }

    /**
     * Uses the same confirm flow as showReboot, but keeps the layout's content text visible to
     * warn that settings are wiped and network setup must be redone.
     */
    private fun showResetFactory() {
        CustomDialog.build()
            .setMaskColor(Color.parseColor("#4D000000"))
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_monitor) {
                @SuppressLint("SetTextI18n")
                override fun onBind(dialog: CustomDialog, v: View) {
                    //进行自定义View内容的编写


                    val binding = DialogMonitorBinding.bind(v)
                    binding.tvTittle.text = "确定需要对设备恢复出厂设置吗？"
                    binding.content.text = "设备恢复出厂后，之前所设置的内容将\n全部清除，并需要重新对设备进行配网"
                    binding.btnSure.text = "确定"


                    binding.btnCancel.setOnClickListener { dialog.dismiss() }
                    binding.btnSure.setOnClickListener {
                        // Sends the command "reset_factory" with value 1 and an empty id when
                        // deviceName is null. As with reboot, only code 1 is shown as success, and
                        // a null reply shows nothing.
                        viewModelSettingVM.postSetDeviceType("reset_factory", 1,deviceInfo.deviceName?:"") {

                            it?.let {
                                when (it.code) {
                                    1 -> {
                                        TipDialog.show(it.msg, WaitDialog.TYPE.SUCCESS, 2000)
                                    }
                                    else -> {
                                        TipDialog.show(it.msg, WaitDialog.TYPE.ERROR, 2000)
                                    }
                                }
                            }
                        }
                        dialog.dismiss()
                    }

                }
            })
            .show()
    }


    //DataClick
    inner class OnClick {
        /**
         * Called from the layout through binding.click. It puts s on the system clipboard as plain
         * text with an empty label, then confirms with a toast that echoes it.
         */
        fun copyBtn(s: String) {

            val cm =
                getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

            // 创建普通字符型ClipData
            val mClipData = ClipData.newPlainText("", s)
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData)
            ToastUtils.showLongToast("已经复制: $s")
        }
    }
}
