/*
 * Lets the user activate a membership card by number through the /app/MemberExchange route.
 * onCreate builds the data-binding layout, gives it this activity as lifecycle owner and hands it
 * a MemberExchangeVM. initViews wires the back, agreement-link, agreement-toggle and pay controls.
 * Tapping pay reads the card number and shows a long toast if it is empty or the agreement is
 * unticked. Otherwise it passes the number to memberCardActivate.
 */
package com.mitano.m2m.activity.member

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.activity.WebActivity
import com.mitano.m2m.activity.member.viewModel.MemberExchangeVM
import com.mitano.m2m.databinding.ActivityMemberExchangeBinding
import com.mitano.m2m.utils.BaseUtils
import com.mitano.m2m.utils.ToastUtils

@Route(path = "/app/MemberExchange")
class MemberExchangeActivity : BaseActivityKt() {
    lateinit var binding: ActivityMemberExchangeBinding
    lateinit var viewModel: MemberExchangeVM
    /**
     * Starts true, so a user who never taps the toggle can submit, and each tap on llAgree flips
     * it.
     */
    private var isAgree = true  // 是否同意服务协议

    companion object {
        fun startAction() {
            ARouter.getInstance().build("/app/MemberExchange").navigation()
        }
    }

    override fun addObserver() {

    }

    override fun initViews() {
        binding.tbView.setItemOnClickCallBack {
            finish()
        }
        binding.tvAgreement.run {
            setOnClickListener {
                WebActivity.start(WebActivity.memberServerPolicyUrl, "示例会员服务协议")
            }
        }
        binding.llAgree.run {
            setOnClickListener {
                isAgree = !isAgree
                // The icon follows the flag after each tap: ticked when agreeing, unticked
                // otherwise.
                val iconRes = if (isAgree) R.drawable.icon_item_choosed else R.drawable.icon_item_unchoose
                binding.ivAgree.setBackgroundResource(iconRes)
            }
        }
        binding.btnPayMember.run {
            setOnClickListener {
                val cardNo = binding.input1.text.toString()
                // The empty check runs first, so an empty number with the agreement unticked shows
                // only the empty-input toast.
                if (!BaseUtils.notEmpty(cardNo)) {
                    ToastUtils.showLongToast("不能为空")
                    return@setOnClickListener
                }
                if (!isAgree) {
                    ToastUtils.showLongToast("请同意《示例会员服务协议》")
                    return@setOnClickListener
                }
                // binding.viewModel holds the same instance assigned in onCreate, and the number
                // is sent only after both checks pass.
                binding.viewModel!!.memberCardActivate(cardNo)
            }
        }
    }

    override fun loadData() {

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_member_exchange)
        // Lets the layout observe LiveData on the view model within this activity's lifecycle.
        binding.lifecycleOwner = this
        viewModel = ViewModelProvider(this).get(MemberExchangeVM::class.java)
        binding.viewModel = viewModel
    }
}
