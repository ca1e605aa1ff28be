/*
 * Shows the result of checking the number passed in as num, using FeedBackVM for the request and
 * the screen state. loadData starts the request. Until the callback's delayed post sets progress
 * to 100, the progress observer keeps re-feeding itself with random steps capped at 99. When the
 * post fires, it also sets testingStatus, whose observer picks the status text and the button
 * label. The click handler then chooses its action by matching that label, so the two sets of
 * strings must stay identical.
 */
package com.mitano.m2m.activity.feedbackActivities

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.databinding.ActivityFeedbackTestingStatusBinding
import com.mitano.m2m.utils.BaseUtils
import com.gyf.immersionbar.ImmersionBar
import kotlin.jvm.JvmField

@Route(path = "/app/FeedbackTestingStatus")
class FeedbackTestingStatusActivity : BaseActivityKt() {

    companion object {
        fun startAction(num: String) {
            // The "num" key must match the @Autowired field name so ARouter injection fills num.
            ARouter.getInstance().build("/app/FeedbackTestingStatus")
                .withString("num", num)
                .navigation()
        }
    }

    private lateinit var binding: ActivityFeedbackTestingStatusBinding
    private lateinit var viewModel: FeedBackVM

    /** 手机号或设备号 **/
    @Autowired
    @JvmField
    var num = ""

    /** 开始进度条 **/
    private var startProcess = 0f

    /** 错误消息 **/
    private var msgError = ""

    @SuppressLint("SetTextI18n")
    override fun addObserver() {
        // Each value redraws the chart and, below 100, posts a step of 10–20, at once if the value
        // is 0, else after 2000 ms. A sum at or above 100 becomes 99. For example, 90 + 15 = 105
        // is posted as 99, and at 99 it stays at 99 every 2 s until 100 arrives.
        viewModel.progress.observe(this) {
            it?.let {
                binding.sleepChart.setSleepProgress(startProcess, it)
                binding.progress.text = it.toInt().toString()
                startProcess = it
                if (it < 100) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        // Re-checks at run time so a step that was already queued cannot overwrite
                        // the final 100.
                        if (viewModel.progress.value != 100f) {
                            viewModel.progress.value = (it + (10..20).random())
                                .let { value -> if (value >= 100) 99f else value }
                        }
                    }, if ((startProcess != 0f) && (viewModel.progress.value != 100f)) 2000 else 0)
                }
            }
        }

        viewModel.testingStatus.observe(this) {
            it?.let {
                // -1 means checking and 1 means an exchange is allowed. 0 shows msgError, and any
                // other code, such as the -2 from loadData, means failure.
                when (it) {
                    -1 -> {
                        binding.tvStatus.text = "正在检测..."
                        binding.btnNext.visibility = View.GONE
                    }
                    0 -> {
                        binding.tvStatus.text = "检测成功，$msgError"
                        binding.btnNext.text = "联系客服"
                        binding.btnNext.visibility = View.VISIBLE
                    }
                    1 -> {
                        binding.tvStatus.text = "检测成功，可以换货"
                        binding.btnNext.text = "去换货"
                        binding.btnNext.visibility = View.VISIBLE
                    }
                    else -> {
                        binding.tvStatus.text = "检测失败，请重试..."
                        binding.btnNext.text = "重新检测"
                        binding.btnNext.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    override fun initViews() {
        viewModel = ViewModelProvider(this).get(FeedBackVM::class.java)
        binding.tbView.setItemOnClickCallBack { finish() }
        binding.btnNext.setOnClickListener {
            // Dispatches on the visible label, so these strings must equal those set in the
            // testingStatus observer.
            when (binding.btnNext.text) {
                "联系客服" -> {
                    //打开客服界面
                    routeToNative("/app/serviceSwitch")
                }
                "去换货" -> {
                    // Does nothing when feedbackData is null.
                    viewModel.feedbackData.value?.let {
                        FeedbackApplyCommodityActivity.startAction(it)
                    }
                }
                "重新检测" -> {
                    finish()
                }
            }
        }
        // Picks the phone label when num passes BaseUtils.isMobileNO, otherwise the device card
        // label.
        if (BaseUtils.isMobileNO(num)) {
            binding.tvNumText.text = "手机号"
        } else {
            binding.tvNumText.text = "设备卡号"
        }
        binding.tvNum.text = num
    }

    override fun loadData() {
        // A null result becomes status -2, and otherwise the result's state is used as the status.
        viewModel.getFeedbackTesting(num) {
            //这里人为的做一些加载延时
            Handler(Looper.getMainLooper()).postDelayed({
                viewModel.progress.value = 100f
                if (it == null) {
                    viewModel.testingStatus.value = -2
                } else {
                    // Must be set before testingStatus changes, because the state-0 branch reads
                    // msgError when it renders.
                    if (it.state == 0) msgError = it.msg ?: ""
                    viewModel.testingStatus.value = it.state
                }
            }, (6..10).random().toLong() * 1000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills num from the "num" extra; without it num stays "".
        ARouter.getInstance().inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback_testing_status)
        binding.lifecycleOwner = this
        ImmersionBar.with(this)
            .statusBarColor("#ffffff")
            .titleBar(binding.tbView)
            .init()
    }

}
