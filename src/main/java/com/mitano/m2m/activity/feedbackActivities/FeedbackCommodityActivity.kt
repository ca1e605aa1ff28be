/*
 * Lists feedback records fetched through FeedBackVM.getFeedbackList in a vertical RecyclerView,
 * with an inflated state view set on the adapter. initViews builds the adapter that loadData later
 * fills, so it must run first. The toolbar button and the system back press both go through
 * stopActivity, which reopens FeedbackTestingIndexActivity when the app's activity list holds one
 * and otherwise finishes.
 */
package com.mitano.m2m.activity.feedbackActivities

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.GlobalApplication
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.adapter.FeedbackCommodityAdapter
import com.mitano.m2m.databinding.ActivityFeedbackCommodityBinding
import com.gyf.immersionbar.ImmersionBar

@Route(path = "/app/FeedbackCommodity")
class FeedbackCommodityActivity : BaseActivityKt() {

    private lateinit var viewModel: FeedBackVM

    private lateinit var binding: ActivityFeedbackCommodityBinding

    private lateinit var feedbackCommodityAdapter: FeedbackCommodityAdapter

    override fun addObserver() {
    }

    override fun initViews() {
        viewModel = ViewModelProvider(this)[FeedBackVM::class.java]
        binding.tbView.setItemOnClickCallBack {
            stopActivity()
        }
        feedbackCommodityAdapter = FeedbackCommodityAdapter()
        val stateView =
            View.inflate(this, R.layout.feedback_commodity_state_view, null)

        feedbackCommodityAdapter.stateView = stateView
        feedbackCommodityAdapter.isStateViewEnable = true
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = feedbackCommodityAdapter

    }

    override fun loadData() {
        viewModel.getFeedbackList {
            // Rows are submitted only for state 1; any other state or a null response leaves the
            // list as it was.
            if (it?.state == 1) {
                feedbackCommodityAdapter.submitList(it.data?.rows)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        binding =
            DataBindingUtil.setContentView<ActivityFeedbackCommodityBinding>(
                this,
                R.layout.activity_feedback_commodity
            )
        binding.lifecycleOwner = this
        ImmersionBar.with(this).statusBarColor("#ffffff").titleBar(binding.tbView).init()
        // The callback is enabled, so system back runs stopActivity instead of simply finishing.
        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    stopActivity()
                }
            })
    }

    fun stopActivity() {
        val activity = GlobalApplication.getInstance().activitys
        val list = activity.filter {
            // Compares localClassName, the class name with the package prefix removed, against
            // this exact string.
            it.localClassName == "activity.FeedbackTestingIndexActivity"
        }
        if (list.isNotEmpty()) {
            // This activity itself is not finished in this branch.
            FeedbackTestingIndexActivity.startAction()
        } else {
            finish()
        }
    }

    companion object {
        fun startAction() {
            // Navigation goes by the route path declared in @Route on this class.
            ARouter.getInstance().build("/app/FeedbackCommodity").navigation()
        }
    }

}
