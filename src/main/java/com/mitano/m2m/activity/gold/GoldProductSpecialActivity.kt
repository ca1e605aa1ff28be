/*
 * Shows a vertical, paged list of gold special goods for one category, opened through the router
 * path "/app/GoldProductSpecial" with a "categoryId" int extra. The view model fetches pages, and
 * the activity observes its goldProductList result. For each page it stamps every item with the
 * page's gold value and appends the items to the adapter. QuickAdapterHelper's trailing load state
 * asks for the next page. The view model's page counter and isNoMoreData flag are shared: the
 * observer updates them and the trailing listener reads the flag.
 */
package com.mitano.m2m.activity.gold

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.activity.gold.viewModel.GoldProductListVM
import com.mitano.m2m.adapter.GoldSpecialGoodsAdapter
import com.mitano.m2m.databinding.ActivityGoldProductSpecialBinding
import com.mitano.m2m.net.data.GoldChangeData
import com.mitano.m2m.utils.ToastUtils
import com.mitano.m2m.view.OnRefreshingListener
import com.mitano.m2m.view.OnSmartLoadMoreListener
import kotlin.jvm.JvmField
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

@Route(path = "/app/GoldProductSpecial")
class GoldProductSpecialActivity : BaseActivityKt(), CoroutineScope by MainScope() {

    /**
     * Stays 0 until ARouter's inject in onCreate fills it from the extra of the same name; every
     * page request passes it on.
     */
    @Autowired(name = "categoryId")
    @JvmField
    var categoryId = 0

    /**
     * Wraps goldSpecialGoodsAdapter and holds the trailing load state that the observer sets after
     * each response.
     */
    private lateinit var helper: QuickAdapterHelper
    private lateinit var binding: ActivityGoldProductSpecialBinding
    private var goldSpecialGoodsAdapter = GoldSpecialGoodsAdapter()
    lateinit var viewModel: GoldProductListVM

    companion object {
        fun startAction(categoryId: Int) {
            ARouter
                .getInstance()
                .build("/app/GoldProductSpecial")
                .withInt("categoryId", categoryId)
                .navigation()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen here, before any page request reads categoryId.
        ARouter.getInstance().inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gold_product_special)
        initImmersionBar(binding.tbView)
    }

    /**
     * Reads the lateinit viewModel, so initViews must already have assigned it.
     */
    override fun addObserver() {
        viewModel.goldProductList.observe(this) {
            // A request that failed outright (null) ends the trailing load as failed too.
            if (it == null) {
                helper.trailingLoadState = LoadState.Error(Throwable())
                return@observe
            }
            if (it.state == 1){
                // Every item on a successful page takes the page's gold value. With gold 5 and
                // three goods, all three get gold 5. Missing data falls back to a default
                // GoldChangeData and a gold value of 0.
                val data = it.data ?: GoldChangeData()
                val gold = it.data?.gold ?: 0
                for (i in 0 until data.goodsList.size){
                    data.goodsList[i].gold = gold
                }
                // The page number only advances on a non-empty result, so an empty result leaves
                // it unchanged and is treated as the end.
                if (data.goodsList.size > 0) viewModel.page++
                goldSpecialGoodsAdapter.addAll(data.goodsList)
                if (data.goodsList.size == 0){
                    //加载没有更多数据
                    View.inflate(this, R.layout.item_loadmore_end_layout, null)
                    helper.trailingLoadState =
                        LoadState.NotLoading(endOfPaginationReached = true)
                    // Once set, onLoad stops requesting pages; nothing in this activity clears it
                    // again.
                    viewModel.isNoMoreData = true
                }else {
                    helper.trailingLoadState =
                        LoadState.NotLoading(endOfPaginationReached = false)
                }
            }else{
                // On failure the message is shown and the trailing load ends as failed; its retry
                // asks for the same page again.
                ToastUtils.showLongToast(it.msg)
                helper.trailingLoadState = LoadState.Error(Throwable(it.msg))
            }
        }
    }

    override fun initViews() {
        viewModel = ViewModelProvider(this).get(GoldProductListVM::class.java)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = layoutManager
        helper = QuickAdapterHelper.Builder(goldSpecialGoodsAdapter)
            .setTrailingLoadStateAdapter(object :
                TrailingLoadStateAdapter.OnTrailingListener {
                override fun onLoad() {
                    // Skips requests after the end is reached. onFailRetry below does not check
                    // the flag, because a failed page is not the end.
                    if (!viewModel.isNoMoreData)
                        viewModel.getGoldProductList(categoryId)
                }

                override fun onFailRetry() {
                    viewModel.getGoldProductList(categoryId)
                }

                override fun isAllowLoading(): Boolean {
                    // Trailing loads wait while the refresh layout reports that it is refreshing.
                    return !binding.refreshLayout.isRefreshing
                }
            }).build()
        binding.recyclerView.adapter = helper.adapter
        binding.refreshLayout.apply {
            isEnabled = false
            isRefreshing = false
            setOnRefreshingListener(object : OnRefreshingListener {
                override fun onRefreshing() {
                }
            })
            setOnLoadMoreListener(
                binding.recyclerView,
                object : OnSmartLoadMoreListener {
                    override fun onLoadMore() {
                    }
                })
        }
    }

    override fun loadData() {
        // Requests the first page; later pages come only from the trailing listener.
        viewModel.getGoldProductList(categoryId)
    }
}
