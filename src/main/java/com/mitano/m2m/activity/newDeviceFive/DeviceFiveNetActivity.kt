/*
 * Lets the user pick one of three network operators for the device given by imei, and marks the
 * current choice with a check icon. ARouter fills type, imei and cardAuth before init runs. Each
 * operator row opens a confirmation dialog; confirming calls DeviceFiveNetVM.operatorSwitch. Its
 * reply status then moves the check mark, opens a real-name verification prompt, offers a recharge
 * through DeviceFiveMealActivity, or shows the returned error message.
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
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivity
import com.mitano.m2m.activity.newDeviceFive.viewModel.DeviceFiveNetVM
import com.mitano.m2m.databinding.ActivityDeviceFiveNetBinding
import com.mitano.m2m.net.data.CardAuth
import com.mitano.m2m.utils.Global
import com.mitano.m2m.utils.OperatorUtils
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.util.TextInfo
import kotlin.jvm.JvmField

@Route(path = "/app/DeviceFiveNet")
class DeviceFiveNetActivity : BaseActivity(), View.OnClickListener {
    private lateinit var viewModel: DeviceFiveNetVM
    lateinit var binding: ActivityDeviceFiveNetBinding
    var realNameMsg: String? = null //实名信息

    /**
     * Set only from a status 999 reply whose data is non-null, then used in the verification URL.
     * If data is null, the earlier value (or null) stays.
     */
    var iccid: String? = null

    /**
     * Index of the currently selected operator, read from the "type" extra; it keeps 0 when the
     * key is absent, and init passes it to switchImg.
     */
    @Autowired
    @JvmField
    var type: Int = 0

    @Autowired
    @JvmField
    var imei = ""

    /**
     * Only the three-argument startAction supplies it. Otherwise it stays null and is handed on as
     * null to the recharge screen.
     */
    @Autowired
    @JvmField
    var cardAuth: CardAuth? = null
    lateinit var messageDialog: MessageDialog

    /**
     * Builds a non-cancelable prompt whose OK button opens the operator's verification page with
     * the stored iccid and the logged-in user's mobile; Global.userdata is force-unwrapped, so it
     * must be set here. OK returns true, which in DialogX keeps the dialog shown after the page
     * opens, while cancel returns false and dismisses it.
     */
    private fun showRealNameDialog(msg: String?) {
        messageDialog = MessageDialog.build().setTitle("温馨提示").setCancelable(false)
            .setMessage(msg).setOkTextInfo(TextInfo().setFontColor(Color.parseColor("#FF9E31")))
            .setCancelButton(
                "取消"
            ) { _, _ -> false }.setCancelTextInfo(TextInfo().setFontColor(Color.parseColor("#999999")))
            .setOkButton("实名认证") { _, _ ->
                OperatorUtils.openByOperator(
                    iccid, Global.EQSERVER + "/realName/operatorName?iccid=" + iccid + "&mobile=" + Global.userdata!!.mobile,
                    this
                )
                true
            }
        messageDialog.show(this)

    }

    //     0:移动 1：电信 2：联通
    private fun handleClick(type: Int) {
        // OK returns false, so the confirmation closes at once and the switch result arrives later
        // in the callback.
        MessageDialog.build().setTitle("温馨提示")
            .setMessage("选网过程中网络会断开3至5分钟，是否继续？").setOkTextInfo(
                TextInfo().setFontColor(
                    Color.parseColor(
                        "#FF9E31"
                    )
                )
            ).setOkButton(
                "确定"
            ) { _, _ ->
                viewModel.operatorSwitch(
                    type, imei
                ) {
                    // Status 1 moves the check mark to the requested type. For example, tapping
                    // llUnicom passes 2, and switchImg(2) checks ivSelectUnicom and clears the
                    // other two.
                    when (it.status) {
                        1 -> {
                            switchImg(type)
                            TipDialog.show("切换成功！", WaitDialog.TYPE.SUCCESS, 2000)
                        }
                        999 -> {
                            realNameMsg = it.msg
                            // iccid keeps its previous value when the reply carries no data; a
                            // non-String data would throw ClassCastException on this cast.
                            if (it.data != null) {
                                iccid = it.data as String
                            }
                            showRealNameDialog(realNameMsg)

                        }
                        888 -> {
                            MessageDialog.build().setTitle("温馨提示").setMessage(it.msg)
                                .setCancelButton("取消")
                                .setCancelTextInfo(
                                    TextInfo().setFontColor(
                                        Color.parseColor(
                                            "#999999"
                                        )
                                    )
                                )
                                .setCancelButtonClickListener { baseDialog, v -> false }
                                .setOkTextInfo(
                                    TextInfo().setFontColor(
                                        Color.parseColor(
                                            "#FF9E31"
                                        )
                                    )
                                )
                                .setOkButton("立即充值") { baseDialog, v ->
                                    finish()
                                    // Closes this screen and opens the recharge screen with the
                                    // same cardAuth and imei.
                                    DeviceFiveMealActivity.startAction(cardAuth, imei)
                                    true
                                }
                                .setCancelable(false).show()
                        }
                        else -> {
                            // Any status other than 1, 999 or 888 shows the server message as a
                            // two-second error tip.
                            com.kongzue.dialogx.dialogs.TipDialog.show(
                                it.msg,
                                WaitDialog.TYPE.ERROR,
                                2000
                            )
                        }
                    }
                }
                false
            }.show(this)
    }

    private fun init() {
        viewModel = ViewModelProvider(this).get(DeviceFiveNetVM::class.java)
        binding.tbView.setItemOnClickCallBack {
            finish()
        }
        binding.llMove.setOnClickListener(this)
        binding.llUnicom.setOnClickListener(this)
        binding.llTelecom.setOnClickListener(this)
        switchImg(type)
    }

    /**
     * Checks exactly one operator icon and clears the other two. A type outside 0 to 2 leaves all
     * three icons unchanged.
     */
    internal fun switchImg(type: Int) {
        when (type) {
            0 -> {
                binding.ivSelectMove.setImageResource(R.mipmap.checked)
                binding.ivSelectTelecom.setImageResource(R.drawable.icon_uncheck)
                binding.ivSelectUnicom.setImageResource(R.drawable.icon_uncheck)
            }
            1 -> {
                binding.ivSelectTelecom.setImageResource(R.mipmap.checked)
                binding.ivSelectUnicom.setImageResource(R.drawable.icon_uncheck)
                binding.ivSelectMove.setImageResource(R.drawable.icon_uncheck)
            }
            2 -> {
                binding.ivSelectUnicom.setImageResource(R.mipmap.checked)
                binding.ivSelectMove.setImageResource(R.drawable.icon_uncheck)
                binding.ivSelectTelecom.setImageResource(R.drawable.icon_uncheck)
            }
        }
    }

    /**
     * The row-to-type mapping follows switchImg: llMove sends 0, llTelecom 1 and llUnicom 2. So
     * the Unicom row sends 2 even though it is registered second.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == binding.llMove.id)
            handleClick(0)
        if (id == binding.llUnicom.id)
            handleClick(2)
        if (id == binding.llTelecom.id)
            handleClick(1)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before init, because init reads the injected type to set the initial
        // check mark.
        ARouter.getInstance().inject(this)
        binding = ActivityDeviceFiveNetBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        init()
    }

    companion object {
        @JvmStatic
        fun startAction(type: Int, imei: String?) {
            // Extra keys must match the @Autowired field names to be injected; cardAuth is left
            // unset by this overload.
            ARouter.getInstance().build("/app/DeviceFiveNet").withString("imei", imei)
                .withInt("type", type)
                .navigation()
        }

        fun startAction(type: Int, imei: String?, cardAuth: CardAuth?) {
            ARouter.getInstance().build("/app/DeviceFiveNet").withString("imei", imei).withParcelable("cardAuth", cardAuth)
                .withInt("type", type)
                .navigation()
        }
    }
}
