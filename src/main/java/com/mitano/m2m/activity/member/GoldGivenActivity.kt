/*
 * Screen for transferring gold coins to another phone number, reached through the ARouter route
 * that startAction builds. ARouter injects the balance, the member flag and the configuration.
 * initViews wires the inputs and shows either the transfer button or the membership purchase
 * button, and TextChange enables the transfer button only while both fields hold text. A click on
 * the transfer button runs three checks in order, each showing a tip dialog and returning on
 * failure, then opens a confirmation dialog with the amount, the account and a floor-rounded fee.
 * The purchase button opens PayHelper's bottom payment sheet.
 */
package com.mitano.m2m.activity.member

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.activity.member.viewModel.GoldGivenVM
import com.mitano.m2m.activity.pay.PayHelper
import com.mitano.m2m.activity.pay.viewModel.PayVM
import com.mitano.m2m.databinding.ActivityGoldGivenBinding
import com.mitano.m2m.net.data.MCConfiguration
import com.mitano.m2m.net.data.PayType
import com.mitano.m2m.utils.BaseUtils
import com.mitano.m2m.utils.Global
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

/**
 * The path must match the one startAction navigates to, or navigation will not reach this screen.
 */
@Route(path = "/app/GoldGiven")
class GoldGivenActivity : BaseActivityKt(), View.OnClickListener {
    /**
     * Filled by ARouter.inject from the extra named phone, which startAction supplies under that
     * key.
     */
    @Autowired
    @JvmField
    var phone: String? = null

    /**
     * Available balance, shown in tvUsedGold and used as the upper bound for the amount entered;
     * it stays 0 when the extra is absent.
     */
    @Autowired
    @JvmField
    var gold = 0

    /**
     * Supplies memberPrice2 for the purchase button and handlingRate for the fee; it must be
     * injected non-null, since initViews and the confirmation dialog read it with !!.
     */
    @Autowired
    @JvmField
    var mCConfiguration: MCConfiguration? = null

    /**
     * True shows the transfer button and hides the purchase button; false does the reverse.
     */
    @Autowired
    @JvmField
    var isMembers = false
    lateinit var goldGivenVM: GoldGivenVM
    lateinit var payVM: PayVM
    lateinit var binding: ActivityGoldGivenBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Populates the @Autowired fields from the navigation extras, so any code reading gold,
        // isMembers or mCConfiguration depends on this having run first.
        ARouter.getInstance().inject(this)
        binding = ActivityGoldGivenBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // Both view models are scoped to this activity, so payVM is the same instance the payment
        // sheet callbacks in onClick use.
        goldGivenVM = ViewModelProvider(this).get(GoldGivenVM::class.java)
        payVM = ViewModelProvider(this).get(PayVM::class.java)
    }

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        // Paired with PayHelper.destroyBroadcast in onDestroy.
        PayHelper.sendBroadcast(this, PayType.Member)
        if (isMembers) {
            binding.btnSure.visibility = View.VISIBLE
            binding.btnOpenMc.visibility = View.GONE
        } else {
            binding.btnSure.visibility = View.GONE
            binding.btnOpenMc.visibility = View.VISIBLE
        }
        binding.btnOpenMc.text = "立即开通￥" + mCConfiguration!!.getMemberPrice2() + "/年"
        binding.tbView.setItemOnClickCallBack { finish() }
        binding.tvUsedGold.text = "可用" + gold + "金币"
        // Each field gets its own watcher instance, but each one checks both fields, so editing
        // either field re-evaluates the transfer button.
        binding.etGold.addTextChangedListener(TextChange())
        binding.etPhone.addTextChangedListener(TextChange())
        binding.btnSure.setOnClickListener(this)
        binding.btnOpenMc.setOnClickListener(this)
        val spannable = SpannableStringBuilder()
        // The text holds two bracketed segments, 【我的】 and 【我的金币】, so the span below covers both of
        // them plus the dash between.
        spannable.append("""1、新讯会员用户可享金币转赠送亲友。
2、转赠数量100金币起；
3、输入转赠账号为注册/绑定新讯app的手机号，即可完成转赠，转赠后不可退回。
4、金币转赠需收取部分服务费，由转赠方支出，最终收取以转赠时显示为准。
5、转赠记录请前往【我的】-【我的金币】中查看。""")
        // Span covers the text from the first 【 through the last 】
        spannable.setSpan(AgreementSpan(), spannable.toString().indexOf("【"), spannable.toString()
            .lastIndexOf("】") + 1, 0)
        binding.tvText.text = spannable
    }

    override fun addObserver() {}
    override fun onDestroy() {
        super.onDestroy()
        PayHelper.destroyBroadcast()
    }

    override fun loadData() {}
    override fun onClick(v: View) {
        val id = v.id
        if (id == binding.btnSure.id) {
            // Parsed before any check, so the amount is read once and reused by the comparisons
            // and by TransferClick.
            val giveGold = binding.etGold.text.toString().toIntOrNull() ?: return
            // Checks run in a fixed order: phone format, then balance, then minimum. Only the
            // first failure shows its dialog, and return keeps the confirmation dialog from
            // opening.
            if (!BaseUtils.isMobileNO(binding.etPhone.text.toString())) {
                CustomDialog.build().setMaskColor(Color.parseColor("#4D000000"))
                    .setCustomView(object : OnBindView<CustomDialog>(R.layout.give_tips_dialog) {
                        @SuppressLint("SetTextI18n")
                        override fun onBind(dialog: CustomDialog, v: View) {
                            val tip = v.findViewById<TextView>(R.id.tv_title)
                            tip.text = "请输入正确的手机号"
                            val btnSure = v.findViewById<View>(R.id.btn_sure)
                            btnSure.setOnClickListener { dialog.dismiss() }
                            val btnClose = v.findViewById<View>(R.id.btn_close)
                            btnClose.setOnClickListener(PhoneErrorCloseClick(dialog))
                        }
                    }).setAutoUnsafePlacePadding(false).show()
                return
            } else if (giveGold > gold) {
                CustomDialog.build().setMaskColor(Color.parseColor("#4D000000"))
                    .setCustomView(object : OnBindView<CustomDialog>(R.layout.give_tips_dialog) {
                        @SuppressLint("SetTextI18n")
                        override fun onBind(dialog: CustomDialog, v: View) {
                            val tvTitle = v.findViewById<TextView>(R.id.tv_title)
                            tvTitle.text = "金币不足，请重新输入"
                            val btnSure = v.findViewById<View>(R.id.btn_sure)
                            btnSure.setOnClickListener(GoldLackConfirmClick(dialog))
                            val btnClose = v.findViewById<View>(R.id.btn_close)
                            btnClose.setOnClickListener(GoldLackCloseClick(dialog))
                        }
                    }).setAutoUnsafePlacePadding(false).show()
                return
            } else if (giveGold < 100) {
                CustomDialog.build().setMaskColor(Color.parseColor("#4D000000"))
                    .setCustomView(object : OnBindView<CustomDialog>(R.layout.give_tips_dialog) {
                        @SuppressLint("SetTextI18n")
                        override fun onBind(dialog: CustomDialog, v: View) {
                            val tip = v.findViewById<TextView>(R.id.tv_title)
                            tip.text = "金币转赠不能少于100"
                            val btnSure = v.findViewById<View>(R.id.btn_sure)
                            btnSure.setOnClickListener(MinGoldConfirmClick(dialog))
                            val btnClose = v.findViewById<View>(R.id.btn_close)
                            btnClose.setOnClickListener(MinGoldCloseClick(dialog))
                        }
                    }).setAutoUnsafePlacePadding(false).show()
                return
            }
            // All checks passed, so the confirmation dialog shows the amount, the target account
            // and the fee, and only TransferClick carries the transfer forward.
            CustomDialog.build().setMaskColor(Color.parseColor("#4D000000"))
                .setCustomView(object : OnBindView<CustomDialog>(R.layout.give_gold_dialog) {
                    @SuppressLint("SetTextI18n")
                    override fun onBind(dialog: CustomDialog, v: View) {
                        val tvAmount = v.findViewById<TextView>(R.id.tv_amount)
                        val builder = SpannableStringBuilder()
                        builder.append(binding.etGold.text.toString()).append("金币")
                        // Highlights just the digits; the trailing unit text stays unstyled.
                        builder.setSpan(GoldSpan(), 0, binding.etGold.text.toString().length, 0)
                        tvAmount.text = builder

                        val tvAccount = v.findViewById<TextView>(R.id.tv_account)
                        tvAccount.text = "转赠账号：${binding.etPhone.text}"

                        // Service fee is the given amount times the handling rate, rounded down
                        val tvServiceFee = v.findViewById<TextView>(R.id.tv_service_fee)
                        val builder2 = SpannableStringBuilder()
                        // Example: giveGold 250 with handlingRate 0.15 gives 37.5, which is
                        // floored to 37, so the line reads the prefix followed by 37.
                        builder2.append("服务费：").append((Math.floor(giveGold * mCConfiguration!!.handlingRate).toInt()).toString() + "  金币")
                        // The prefix is four characters, so the span starts at 4 and ends after
                        // the fee digits; for a fee of 37 it covers indices 4 to 6.
                        builder2.setSpan(
                            ServiceFeeSpan(),
                            4,
                            4 + (Math.floor(giveGold * mCConfiguration!!.handlingRate).toInt()).toString().length,
                            0
                        )
                        tvServiceFee.text = builder2
                        tvServiceFee.setOnClickListener(ServiceFeeClickListener())

                        // The btn_sure view here only dismisses the dialog, without transferring.
                        val btnCancel = v.findViewById<View>(R.id.btn_sure)
                        btnCancel.setOnClickListener(DismissClick(dialog))

                        val btnTransfer = v.findViewById<View>(R.id.btn_close)
                        // The btn_close view starts the transfer. It receives the validated
                        // amount, this activity and the dialog.
                        btnTransfer.setOnClickListener(TransferClick(giveGold, this@GoldGivenActivity, dialog))
                    }
                }).setAutoUnsafePlacePadding(false).show()
        }
        // Independent of the first branch; it only fires for the purchase button.
        if (id == binding.btnOpenMc.id) {
            // The first lambda calls wxMemberPay and the second calls zfbMemberPay. Each does
            // nothing when no user id is loaded, and the sheet is shown only if getBottomPay
            // returns one.
            PayHelper.getBottomPay({ Global.userdata?.id?.let { payVM.wxMemberPay(it) } }) {
                Global.userdata?.id?.let { payVM.zfbMemberPay(it) }
            }?.show()
        }
    }

    /**
     * Keeps btnSure disabled, with white text, until both the amount field and the phone field are
     * non-empty; it does not check what they contain.
     */
    private inner class TextChange : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun afterTextChanged(editable: Editable) {
            if (binding.etGold.text.toString().isNotEmpty() && binding.etPhone.text.toString().isNotEmpty()) {
                binding.btnSure.setTextColor(Color.parseColor("#333333"))
                binding.btnSure.isEnabled = true
            } else {
                binding.btnSure.setTextColor(Color.parseColor("#ffffff"))
                binding.btnSure.isEnabled = false
            }
        }
    }

    companion object {
        fun startAction(
            gold: Int,
            phone: String?,
            mCConfiguration: MCConfiguration,
            isMembers: Boolean
        ) {
            ARouter.getInstance().build("/app/GoldGiven")
                .withInt("gold", gold)
                .withString("phone", phone)
                .withParcelable("mCConfiguration", mCConfiguration)
                .withBoolean("isMembers", isMembers)
                .navigation()
        }
    }
}
