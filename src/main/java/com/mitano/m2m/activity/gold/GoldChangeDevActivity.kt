/*
 * Shows a paged list of goods for one category and loads further pages as the user scrolls to the
 * end. onCreate fills categoryId from the route extras and binds the layout. initViews creates the
 * view model, so it must run before addObserver and loadData use it. loadData asks for a page, the
 * goldProductList observer appends the result to the adapter, and the trailing load footer asks
 * for the next page. viewModel.page and viewModel.isNoMoreData are shared between the observer and
 * the footer callbacks.
 */
package com.mitano.m2m.activity.gold

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.activity.feedbackActivities.FeedbackCommodityActivity
import com.mitano.m2m.activity.gold.viewModel.GoldProductListVM
import com.mitano.m2m.adapter.GoldChangeDevAdapter
import com.mitano.m2m.databinding.ActivityGoldChangeDevBinding
import com.mitano.m2m.net.data.GoldChangeData
import com.mitano.m2m.utils.ToastUtils
import com.mitano.m2m.view.OnRefreshingListener
import com.mitano.m2m.view.OnSmartLoadMoreListener

@Route(path = "/app/GoldChangeDev")
class GoldChangeDevActivity : BaseActivityKt() {
    lateinit var viewModel:GoldProductListVM

    private val goldChangeDevAdapter = GoldChangeDevAdapter()

    private lateinit var helper:QuickAdapterHelper

    companion object{
        fun startAction(categoryId:Int = 32){
            ARouter.getInstance().build("/app/GoldChangeDev").withInt("categoryId",categoryId).navigation()
        }
    }

    private lateinit var binding: ActivityGoldChangeDevBinding

    @JvmField
    @Autowired(name = "categoryId")
    var categoryId:Int = 32



    override fun addObserver() {
        viewModel.goldProductList.observe(this) {
            // A request that failed outright (null) ends the trailing load as failed too.
            if (it == null) helper.trailingLoadState = LoadState.Error(Throwable())
            it?.run {
                // Only state 1 counts as success; any other state goes to the failure branch
                // below.
                if (state == 1) {
                    // A missing data body becomes an empty GoldChangeData, so this is handled like
                    // an empty page.
                    val rsBean = data ?: GoldChangeData()
                    val g = data?.gold ?: 0
                    // Each item takes the response-level gold value, for example gold 120 with
                    // three goods gives all three items 120; with no data the value is 0.
                    for (i in 0 until rsBean.goodsList.size) {
                        rsBean.goodsList[i].gold = g
                    }
                    // The page advances only when goods arrived, so the next request asks for the
                    // page after the last non-empty one.
                    if (rsBean.goodsList.size > 0) {
                        viewModel.page++
                    }
                    goldChangeDevAdapter.addAll(rsBean.goodsList)
                    // An empty page marks the end. NotLoading(true) shows the end footer, and
                    // isNoMoreData makes onLoad stop requesting.
                    if (rsBean.goodsList.size == 0) {
                        View.inflate(this@GoldChangeDevActivity, R.layout.empty_view, null)
                        helper.trailingLoadState = LoadState.NotLoading( true)
                        viewModel.isNoMoreData = true
                    } else {
                        helper.trailingLoadState = LoadState.NotLoading( false)
                    }
                } else {
                    // On a failed state the page counter stays unchanged and the trailing load
                    // ends as failed; its retry asks for the same page again.
                    ToastUtils.showLongToast(msg)
                    helper.trailingLoadState = LoadState.Error(Throwable(msg))
                }
            }
        }
    }

    override fun initViews() {
        viewModel = ViewModelProvider(this).get(GoldProductListVM::class.java)
        binding.tbView.setItemRightOnClickCallBack {
             FeedbackCommodityActivity.startAction()
        }

        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.recyclerView.layoutManager = layoutManager

        // The helper wraps the adapter with a trailing load footer, so the RecyclerView must use
        // helper.adapter rather than the bare adapter.
        helper = QuickAdapterHelper.Builder(goldChangeDevAdapter)
            .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener{
                // A retry asks again even when isNoMoreData is set.
                override fun onFailRetry() {
                    viewModel.getGoldProductList(categoryId)
                }

                override fun onLoad() {
                    if (!viewModel.isNoMoreData) {
                        viewModel.getGoldProductList(categoryId)
                    }
                }

                // Scroll loading is blocked while the refresh layout reports refreshing.
                override fun isAllowLoading(): Boolean = !binding.refreshLayout.isRefreshing
            })
            .build()
        binding.recyclerView.adapter = helper.adapter

        // Pull-to-refresh is turned off and not refreshing, so isAllowLoading stays true and only
        // the trailing footer triggers loads.
        binding.refreshLayout.isEnabled = false
        binding.refreshLayout.isRefreshing = false
        binding.refreshLayout.setOnRefreshingListener(object :OnRefreshingListener{
            override fun onRefreshing() {

            }
        })

        binding.refreshLayout.setOnLoadMoreListener(binding.recyclerView,object : OnSmartLoadMoreListener{
            override fun onLoadMore() {
            }

        })

    }

    override fun loadData() {
        viewModel.getGoldProductList(categoryId)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before loadData reads categoryId.
        ARouter.getInstance().inject(this)
        binding =   DataBindingUtil.setContentView(this, R.layout.activity_gold_change_dev)
        initImmersionBar(binding.tbView)

    }
}
