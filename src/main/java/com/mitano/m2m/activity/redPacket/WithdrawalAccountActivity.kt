/*
 * Shows a screen for binding a withdrawal account, prefilled with a name and an account number
 * that startAction passes as ARouter extras. onCreate injects those extras, inflates the view
 * binding and styles the system bars. initViews reads binding, pfName and pfNum, so it relies on
 * onCreate having done that first. Tapping the button checks both fields, then opens an SMS-code
 * dialog whose sending and countdown are handled by WithdrawalAccountVM. Confirming a non-empty
 * code calls vm.bindPFAccount with the user's id, the user's mobile, the entered account and name,
 * and the code.
 */
package com.mitano.m2m.activity.redPacket

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.activity.redPacket.viewModal.WithdrawalAccountVM
import com.mitano.m2m.databinding.ActivityWithdrawalAccoutBinding
import com.mitano.m2m.utils.Global
import com.mitano.m2m.utils.ToastUtils
import com.google.android.material.textfield.TextInputEditText
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

import kotlin.jvm.JvmField

/**
 *
 * @Description:绑定提现账号
 */
@Route(path = "/app/WithdrawalAccount")
class WithdrawalAccountActivity : BaseActivityKt(), View.OnClickListener {

    /**
     * Created in initViews and used by the dialog in onClick, so the button works only after
     * initViews has run.
     */
    private lateinit var vm: WithdrawalAccountVM
    private lateinit var binding: ActivityWithdrawalAccoutBinding

    /**
     * ARouter.inject in onCreate fills this from the "pfName" extra; it stays empty when the extra
     * is absent.
     */
    @Autowired
    @JvmField
    public var pfName = ""

    /**
     * Filled the same way from the "pfNum" extra.
     */
    @Autowired
    @JvmField
    public var pfNum = ""

    companion object{
        /**
         * Both extras are always put, so the defaults arrive as empty strings and the screen opens
         * with blank fields.
         */
        fun startAction(pfName: String = "", pfNum: String = "") {
            ARouter.getInstance().build("/app/WithdrawalAccount")
                .withString("pfName", pfName)
                .withString("pfNum", pfNum).navigation()
        }
    }

    override fun addObserver() {

    }

    override fun initViews() {

        // The ViewModel is scoped to this activity, so vm.time keeps its value across the separate
        // dialogs built on each tap.
        vm = ViewModelProvider(this@WithdrawalAccountActivity).get(WithdrawalAccountVM::class.java)

        binding.tbView.setItemOnClickCallBack { finish() }

        binding.btn.setOnClickListener(this@WithdrawalAccountActivity)

        // Replaces any existing text with the injected values.
        binding.etName.setText(pfName)
        binding.etPhone.setText(pfNum)
    }

    override fun loadData() {

    }

    override fun onClick(v: View) {

        when (v.id) {
            binding.btn.id -> {
                // Null text counts as filled here, because null == true is false.
                if (binding.etName.text?.isEmpty() == true || binding.etPhone.text?.isEmpty() == true) {
                    ToastUtils.showToast("请输入提现账号")
                    return
                }
                if (binding.etPhone.text?.isEmpty() == true) {
                    ToastUtils.showToast("请输入姓名")
                    return
                }

                // Each tap builds a new dialog, and onBind wires that dialog's views.
                CustomDialog.build()
                    .setMaskColor(Color.parseColor("#4D000000"))
                    .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_loging_account_code) {
                        @SuppressLint("SetTextI18n")
                        override fun onBind(dialog: CustomDialog, v: View) {
                            //通过binder，可以获取到自定义布局的View，并为其中的元素赋予更多功能

                            val mobile = Global.userdata?.mobile?:""

                            val tv_userphone = v.findViewById(R.id.tv_userphone) as TextView
                            // An 11-digit number shows its first 3 and last 4 digits, with the
                            // middle 4 replaced by "***"; a shorter or empty one shows what it has
                            // of them.
                            val prefix = mobile.take(3)
                            val suffix = mobile.drop(7)
                            tv_userphone.text = "请输入" + prefix + "***" + suffix + "收到的短信验证码"

                            val et_code = v.findViewById(R.id.et_code) as TextInputEditText

                            val lyt_close = v.findViewById(R.id.lyt_close) as View
                            lyt_close.setOnClickListener {
                                dialog.dismiss()
                            }

                            val btn_getcode = v.findViewById(R.id.btn_getcode) as View

                            val text_getcode = v.findViewById(R.id.btn_getcode) as TextView

                            // When vm.time differs from the 60000 that the confirm click resets it
                            // to, the label is disabled and vm.timer restarts on this dialog's
                            // label.
                            if (vm.time != 60000) {
                                text_getcode.isEnabled = false
                                text_getcode.setTextColor(Color.parseColor("#999999"))

                                vm.timer(text_getcode).start()
                            }

                            // btn_getcode and text_getcode are the same view, so disabling it
                            // blocks further taps on it.
                            btn_getcode.setOnClickListener {
                                text_getcode.isEnabled = false
                                text_getcode.setTextColor(Color.parseColor("#999999"))

                                vm.timer(text_getcode).start()

                                // The mobile falls back to an empty string when no user data is
                                // loaded, and it is sent as it is.
                                vm.sendCode(mobile)
                            }

                            val text_loging = v.findViewById(R.id.text_loging) as View
                            text_loging.setOnClickListener {
                                val code = et_code.text.toString()
                                if (code.isEmpty()) {
                                    ToastUtils.showToast("请输入验证码")
                                    return@setOnClickListener
                                }

                                // Resetting vm.time here means the next dialog does not resume the
                                // countdown.
                                dialog.dismiss()
                                vm.time = 60000

                                //输入验证码后绑定
                                val userId = Global.userdata?.id?:""
                                // These values are read from the screen's fields at confirm time;
                                // the local pfName shadows the injected field.
                                val pfAccount = binding.etPhone.text.toString()
                                val pfName = binding.etName.text.toString()
                                val phone = Global.userdata?.mobile?:""
                                vm.bindPFAccount(userId, pfAccount, pfName, phone, code)
                            }
                        }
                    })
                    .setAutoUnsafePlacePadding(false)
                    .show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must come before initViews reads pfName and pfNum, which it fills through
        // WithdrawalAccountActivity$$ARouter$$Autowired.
        ARouter.getInstance().inject(this)
        // binding is lateinit, so it has to be set here before any code reads it.
        binding = ActivityWithdrawalAccoutBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // keyboardEnable lets the layout adjust when the soft keyboard opens over the input
        // fields.
        ImmersionBar.with(this)
            .transparentStatusBar()
            .navigationBarDarkIcon(true)
            .keyboardEnable(true)
            .statusBarColor("#FFFFFF")
            .statusBarDarkFont(true)
            .init()

    }
}
