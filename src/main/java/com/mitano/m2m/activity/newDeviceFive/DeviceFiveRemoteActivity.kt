/*
 * Offers remote shutdown, restart and factory reset for the device given by imei. Each button
 * opens a confirmation dialog with its own warning text. Confirming calls the matching
 * DeviceFiveRemoteVM method with the injected imei, and the dialog closes because the listener
 * returns false.
 */
package com.mitano.m2m.activity.newDeviceFive

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.activity.BaseActivity
import com.mitano.m2m.activity.newDeviceFive.viewModel.DeviceFiveRemoteVM
import com.mitano.m2m.databinding.ActivityDeviceFiveRemoteBinding
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.util.TextInfo
import kotlin.jvm.JvmField

@Route(path = "/app/DeviceFiveRemote")
class DeviceFiveRemoteActivity : BaseActivity(), View.OnClickListener {
    private lateinit var viewModel: DeviceFiveRemoteVM
    lateinit var binding: ActivityDeviceFiveRemoteBinding


    /**
     * Filled by ARouter from the "imei" extra that startAction passes; it stays empty if the extra
     * is absent.
     */
    @Autowired
    @JvmField
    var imei = ""
    /**
     * type selects the action: 1 shuts down, 2 restarts and 3 restores factory settings. Any other
     * value only closes the dialog.
     */
    private fun handlerClick(type: Int, msg: String) {
        MessageDialog.build().setTitle("温馨提示")
            .setMessage(msg)
            .setOkTextInfo(
                TextInfo().setFontColor(
                    Color.parseColor(
                        "#FF9E31"
                    )
                )
            )
            .setOkButton(
                "确定"
            ) { _, _ ->
                when (type) {
                    1 -> viewModel.shutDown(imei)
                    2 -> viewModel.restart(imei)
                    3 -> viewModel.restoreFactory(imei)
                }
                false
            }.show()
    }

    private fun init() {

        viewModel = ViewModelProvider(this).get(DeviceFiveRemoteVM::class.java)
        binding.tbView.setItemOnClickCallBack {
            finish()
        }
        binding.tvShutdown.setOnClickListener(this)
        binding.tvRestart.setOnClickListener(this)
        binding.tvReturnFactory.setOnClickListener(this)
    }

    /**
     * Each view id is distinct, so at most one branch runs per click.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == binding.tvShutdown.id)
            handlerClick(1, "确认将设备关机吗？ \n (此功能不适用UFI设备。)")
        if (id == binding.tvRestart.id)
            handlerClick(2, "确认将设备重启吗？ \n（设备远程重启需3～5分钟，请耐心等待。）")
        if (id == binding.tvReturnFactory.id)
            handlerClick(3, "确认将设备恢复出厂设置吗？ \n（设备远程“恢复出厂设置”需3～5分钟，请耐心等待。）")

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeviceFiveRemoteBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // Injection runs before any click can happen, so imei is ready by the time a dialog is
        // confirmed.
        ARouter.getInstance().inject(this)
        init()
    }

    companion object {
        @JvmStatic
        fun startAction(imei: String?) {
            ARouter.getInstance().build("/app/DeviceFiveRemote").withString("imei", imei)
                .navigation()
        }
    }
}
