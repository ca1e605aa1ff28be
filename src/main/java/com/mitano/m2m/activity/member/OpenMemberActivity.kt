/*
 * Shows the membership purchase screen, reached through the router path declared below or through
 * startAction. onCreate sets up the data binding and gets two view models: OpenMemberVM feeds the
 * layout and the configuration request, and PayVM carries out payments. initViews wires the
 * toolbar and three click targets to onClick, which opens a payment sheet, MainActivity or a rules
 * web page. initViews registers a PayHelper broadcast and onDestroy releases it, so the two calls
 * must stay paired.
 */
package com.mitano.m2m.activity.member

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.BR
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.activity.MainActivity
import com.mitano.m2m.activity.WebActivity
import com.mitano.m2m.activity.member.viewModel.OpenMemberVM
import com.mitano.m2m.activity.pay.PayHelper
import com.mitano.m2m.activity.pay.viewModel.PayVM
import com.mitano.m2m.databinding.ActivityOpenMemberBinding
import com.mitano.m2m.net.data.PayType
import com.mitano.m2m.utils.Global

@Route(path = "/app/openMember")
class OpenMemberActivity : BaseActivityKt(), View.OnClickListener {
    /**
     * All three lateinit fields are assigned in onCreate, and any method that touches them before
     * that throws.
     */
    lateinit var binding: ActivityOpenMemberBinding
    lateinit var payVM: PayVM
    lateinit var viewModel: OpenMemberVM

    companion object {
        @JvmStatic
        fun startAction() {
            ARouter.getInstance().build("/app/openMember").navigation()
        }
    }

    override fun addObserver() {
        viewModel.mcConfiguration.observe(this) {

        }
    }

    override fun initViews() {
        // Passes PayType.Member as the payment kind; this registration is paired with
        // PayHelper.destroyBroadcast in onDestroy.
        PayHelper.sendBroadcast(this, PayType.Member)
        binding.tbView.setItemOnClickCallBack { finish() }
        binding.tbView.setItemRightOnClickCallBack { }
        binding.tvRule.setOnClickListener(this)
        binding.btnPayMember.setOnClickListener(this)
        binding.btnRechargePlan.setOnClickListener(this)
        // The assignment replaces every other paint flag with just strike-through and anti-alias,
        // so the original price is drawn crossed out.
        binding.tvOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
    }

    override fun loadData() {
        viewModel.getMemberConfiguration()
    }

    override fun onClick(view: View) {
        when (view.id) {
            //开通会员
            binding.btnPayMember.id -> {
                // Each sheet callback pays for the current user only when Global.userdata and its
                // id are non-null, and otherwise the tap does nothing. If getBottomPay returns
                // null, no sheet appears.
                val bottomPay = PayHelper.getBottomPay({
                    Global.userdata?.id?.let { payVM.wxMemberPay(it) }
                }, {
                    Global.userdata?.id?.let { payVM.zfbMemberPay(it) }
                })
                bottomPay?.show()
            }
            //充值：打开 MainActivity 第 0 页
            binding.btnRechargePlan.id -> {
                val intent = Intent(this, MainActivity::class.java)
                intent.putExtra("index", 0)
                startActivity(intent)
            }
            //会员规则
            binding.tvRule.id -> {
                WebActivity.start(WebActivity.memberRuleUrl, "云帆会员规则")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_open_member)
        viewModel = ViewModelProvider(this).get(OpenMemberVM::class.java)
        payVM = ViewModelProvider(this).get(PayVM::class.java)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.setVariable(BR.viewModel, viewModel)
    }

    override fun onDestroy() {
        super.onDestroy()
        PayHelper.destroyBroadcast()
    }

    override fun onResume() {
        super.onResume()
    }
}
