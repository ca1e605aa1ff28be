/*
 * Lets the user type a device number, ICCID or phone number and opens the testing status screen
 * with it. An empty entry shows a toast instead. The title bar's back action closes this screen,
 * and its right action opens FeedbackCommodityActivity. onCreate assigns the lateinit binding, so
 * initViews and any other code that touches it must run only after that assignment.
 */
package com.mitano.m2m.activity.feedbackActivities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.databinding.ActivityFeedbackTestingBinding
import com.mitano.m2m.utils.BaseUtils
import com.mitano.m2m.utils.ToastUtils
import com.gyf.immersionbar.ImmersionBar

@Route(path = "/app/FeedbackTestingIndex")
class FeedbackTestingIndexActivity : BaseActivityKt() {
    companion object {
        fun startAction() {
            // The route string must match the @Route path on this class, or navigation finds no
            // target.
            ARouter.getInstance().build("/app/FeedbackTestingIndex")
                .navigation()
        }
    }

    private lateinit var binding: ActivityFeedbackTestingBinding

    override fun addObserver() {

    }

    override fun initViews() {
        binding.tbView.setItemOnClickCallBack { finish() }
        binding.tbView.setItemRightOnClickCallBack {
            FeedbackCommodityActivity.startAction()
        }
        binding.btnNext.setOnClickListener {
            val phone = binding.etPhone.text.toString()
            // Only input accepted by BaseUtils.notEmpty moves on, and the raw text is passed
            // as-is. Otherwise the user stays here with a toast asking for the number.
            if (BaseUtils.notEmpty(phone)) {
                FeedbackTestingStatusActivity.startAction(phone)
            } else {
                ToastUtils.showLongToast("请输入设备号/ICCID号/手机号")
            }
        }
    }

    override fun loadData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        // Assigns the lateinit binding; any read of binding before this line throws.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback_testing)
        binding.lifecycleOwner = this
        // Gives the status bar a white colour and lets ImmersionBar adjust tbView so the title bar
        // is not hidden under the status bar.
        ImmersionBar.with(this)
            .statusBarColor("#ffffff")
            .titleBar(binding.tbView)
            .init()
    }
}
