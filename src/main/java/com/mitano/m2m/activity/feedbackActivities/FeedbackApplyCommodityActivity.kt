/*
 * Shows the number from a FeedbackData, lets the user choose a delivery address, and submits both
 * through FeedBackVM.createFeedBackCommodity. onCreate injects feedbackData and inflates binding
 * before initViews and loadData use them, and loadData needs the viewModel that initViews creates.
 * The address starts as the cached default, or the first cached one, and can be replaced by a pick
 * from AddressBookActivity.
 */
package com.mitano.m2m.activity.feedbackActivities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.activity.address.AddressBookActivity
import com.mitano.m2m.databinding.ActivityFeedbackApplyCommodityBinding
import com.mitano.m2m.net.data.FeedbackData
import com.mitano.m2m.net.data.UserAllAddressData
import com.mitano.m2m.utils.BaseUtils
import com.mitano.m2m.utils.SPUtils
import com.mitano.m2m.utils.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import kotlin.jvm.JvmField

@Route(path = "/app/FeedbackApplyCommodity")
class FeedbackApplyCommodityActivity : BaseActivityKt() {

    private lateinit var viewModel: FeedBackVM

    private lateinit var binding: ActivityFeedbackApplyCommodityBinding

    /**
     * Filled by ARouter injection from the "feedbackData" extra; it keeps this empty default when
     * the extra is missing.
     */
    @Autowired
    @JvmField
    var feedbackData: FeedbackData = FeedbackData()

    /**
     * Address whose id is submitted; it stays null until a cached default or a picked address is
     * applied.
     */
    private var userAllAddressData: UserAllAddressData? = null

    override fun addObserver() {
    }

    override fun initViews() {
        viewModel = ViewModelProvider(this)[FeedBackVM::class.java]
        viewModel.feedbackData.value = feedbackData
        binding.tbView.setItemOnClickCallBack {
            finish()
        }
        // 立即申请
        binding.btnNext.setOnClickListener {
            // Both paths that set an address hide tvChooseAddress, so a visible prompt means no
            // address has been chosen yet.
            if (binding.tvChooseAddress.visibility == View.VISIBLE) {
                ToastUtils.showLongToast("请选择收货地址")
                return@setOnClickListener
            }
            viewModel.createFeedBackCommodity(feedbackData, userAllAddressData?.id)
        }
        binding.cvChooseAddress.setOnClickListener {
            val intent =
                Intent(this@FeedbackApplyCommodityActivity, AddressBookActivity::class.java)
            intent.putExtra("isRefresh", false)
            intent.putExtra("isChooseAddress", true)
            intent.putExtra("type", 0)
            startActivityLauncher.launch(intent)
        }
        // Prefers the first address flagged isIs_defaulted, else the first cached one: a cache of
        // [A, B(default)] gives B, and [A, B] gives A. With an empty cache the prompt stays
        // visible and submission is blocked.
        if (SPUtils.getAddress().isNotEmpty()) {
            val list = SPUtils.getAddress().filter {
                it.isIs_defaulted
            }
            if (list.isNotEmpty()) {
                userAllAddressData = list[0]
                setAddress(list[0])
                binding.clAddress.visibility = View.VISIBLE
                binding.tvChooseAddress.visibility = View.GONE
            } else {
                userAllAddressData = SPUtils.getAddress()[0]
                setAddress((userAllAddressData)!!)
                binding.clAddress.visibility = View.VISIBLE
                binding.tvChooseAddress.visibility = View.GONE
            }
        }
    }

    /**
     * Registered in a property initializer so it exists before the activity starts, as the
     * Activity Result API requires; replies to the AddressBookActivity launch arrive here.
     */
    private val startActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->

        if (result.resultCode == 2001) {
            val data = result.data // 这就是返回的Intent
            if (data != null) {
                // Indexes the same SPUtils cache, so the position must follow the picker's order;
                // a missing extra means index 0.
                val addressPosition = data.getIntExtra("addressPosition", 0)
                userAllAddressData = SPUtils.getAddress()[addressPosition]
                userAllAddressData?.run {
                    setAddress(this)
                    binding.clAddress.visibility = View.VISIBLE
                    binding.tvChooseAddress.visibility = View.GONE
                }
            }
        }

    }

    /**
     * Only fills the text views; callers switch clAddress and tvChooseAddress visibility
     * themselves.
     */
    private fun setAddress(addressData: UserAllAddressData) {
        binding.tvName.text = addressData.recipient
        binding.tvPhone.text = addressData.mobile

        binding.tvAddress.text = addressData.address
        binding.tvArea.text = addressData.area
    }

    override fun loadData() {
        viewModel.feedbackData.observe(this) {
            it?.let {
                binding.number.setText(it.number)
                // A number passing BaseUtils.isMobileNO is labelled as a phone number; a null
                // number is tested as "" and labelled as a device card number.
                binding.tvNumber.text =
                    if (BaseUtils.isMobileNO(it.number ?: "")) "手机号" else "设备卡号"
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        binding =
            DataBindingUtil.setContentView<ActivityFeedbackApplyCommodityBinding>(
                this,
                R.layout.activity_feedback_apply_commodity
            )
        binding.lifecycleOwner = this
        ImmersionBar.with(this).statusBarColor("#ffffff").titleBar(binding.tbView).init()
    }

    companion object {
        fun startAction(feedbackData: FeedbackData) {
            // The "feedbackData" key must match the one the injector reads.
            ARouter.getInstance().build("/app/FeedbackApplyCommodity")
                .withParcelable("feedbackData", feedbackData).navigation()
        }
    }

}
