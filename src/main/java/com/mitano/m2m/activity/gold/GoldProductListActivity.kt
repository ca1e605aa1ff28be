/*
 * Shows a paged grid of gold-exchange goods for one category, with the title and category id
 * injected from the route's extras. onCreate injects the extras, binds the layout and gets the
 * view model, while loadData, addObserver and initViews are the base class hooks. Each result
 * posted to goldProductList is appended to goldChangeAdapter, so the adapter must be built in
 * initViews before a result arrives. The view model's page and isNoMoreData fields carry the
 * paging state between the observer and the load-more listener. Tapping an item logs an event and
 * opens the product detail route.
 */
package com.mitano.m2m.activity.gold

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.activity.gold.viewModel.GoldProductListVM
import com.mitano.m2m.adapter.GoldChangeAdapter
import com.mitano.m2m.adapter.RecyclerViewSpacesItemDecoration
import com.mitano.m2m.databinding.ActivityGoldProductListBinding
import com.mitano.m2m.net.data.GoldChangeData
import com.mitano.m2m.utils.BaseUtils
import com.mitano.m2m.utils.ToastUtils
import com.mitano.m2m.utils.YongMengUtils
import com.mitano.m2m.view.OnRefreshingListener
import com.mitano.m2m.view.OnSmartLoadMoreListener

/**
 * 普通金币商品
 */
@Route(path = "/app/GoldProductList")
class GoldProductListActivity:BaseActivityKt() {

    @Autowired(name="title")
    @JvmField
    var title:String = ""//标题

    /**
     * Sent with every list request, so each page comes from the same category.
     */
    @Autowired(name="categoryId")
    @JvmField
    var categoryId:Int = 0//分类id

    lateinit var viewModel:GoldProductListVM

    lateinit var binding: ActivityGoldProductListBinding

    private lateinit var goldChangeAdapter: GoldChangeAdapter


    override fun loadData() {
        // The view model's page counter decides which page is fetched.
        viewModel.getGoldProductList(categoryId)
    }

    override fun addObserver() {
        viewModel.goldProductList.observe(this, {

            if(it == null) return@observe
            // Only state 1 is treated as success; any other state stops the loading indicator and
            // shows the message.
            when(it.state){
                1 ->{
                    // A missing body becomes an empty GoldChangeData, which takes the empty-page
                    // path below.
                    val data = it.data ?: GoldChangeData()
                    val gold = it.data?.gold ?: 0
                    // The response-level gold is copied onto every item so the click handler can
                    // pass it on; with gold 500 and three goods, each item's gold becomes 500.
                    for(i in 0 until data.goodsList.size){
                        data.goodsList.get(i).gold = gold
                    }

                    // The page only advances on a non-empty result, so an empty reply never skips
                    // a page.
                    if(data.goodsList.size > 0){
                        viewModel.page = viewModel.page + 1
                    }

                    goldChangeAdapter.addData(data.goodsList)
                    //没有更多数据加载底部
                    if(data.goodsList.size == 0){
                        val footView = View.inflate(this,R.layout.recycle_view_swip_load_more_view , null)
                        goldChangeAdapter.setFooterView(footView)
                        viewModel.isNoMoreData = true
                    }
                    // Called in both branches so the load-more indicator always stops.
                    binding.refreshLayout.finishLoadingMore()

                }
                else ->{
                    binding.refreshLayout.finishLoadingMore()
                    ToastUtils.showLongToast(it.msg)
                }
            }
        })
    }

    override fun initViews() {
        binding.tbView.setTitleText(title)
        binding.tbView.setItemOnClickCallBack {
            finish()
        }

        binding.recyclerView.setLayoutManager(GridLayoutManager(this,2))
        //根据屏幕宽度设置列数
        var screenWidthDp = BaseUtils.getScreenWidthDp(this);
        // Span count is the width in dp divided by 176 and rounded, for example 360 dp gives 2 and
        // 600 dp gives 3; this replaces the fixed two-column manager set just above.
        binding.recyclerView.setLayoutManager(GridLayoutManager(this,Math.round(screenWidthDp.toString().toFloat()/176)))

        binding.recyclerView.addItemDecoration(RecyclerViewSpacesItemDecoration(BaseUtils.Dp2px(5f),BaseUtils.Dp2px(0f),BaseUtils.Dp2px(5f),BaseUtils.Dp2px(10f)))
        goldChangeAdapter = GoldChangeAdapter(this)
        val footView = View.inflate(this,R.layout.recycle_view_swip_no_more_view , null)
        goldChangeAdapter.setFooterView(footView)
        binding.recyclerView.setAdapter(goldChangeAdapter)

        // Logs the item's name, id and price, then opens the detail route with its id and the
        // copied gold value.
        goldChangeAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.data.get(position) as GoldChangeData.GoodsList

            val map = HashMap<String,Any>()
            map.put("goodsName",item.goods_name)
            map.put("goodsID",item.goods_id)
            map.put("price",item.price)
            YongMengUtils.record(this,"1000060",map)

            ARouter.getInstance().build("/app/goldProduct")
                .withInt("goods_id",item.goods_id)
                .withInt("gold",item.gold)
                .navigation()
        }

        // Pull-to-refresh is switched off and its listener does nothing; only load-more is used.
        binding.refreshLayout.setEnabled(false)
        binding.refreshLayout.setRefreshing(false)//默认不需要下拉刷新
        binding.refreshLayout.setOnRefreshingListener(object : OnRefreshingListener{
            override fun onRefreshing() {}
        })

        binding.refreshLayout.setOnLoadMoreListener(binding.recyclerView,object : OnSmartLoadMoreListener{
            override fun onLoadMore() {
                // Once an empty page has set isNoMoreData, scrolling to the end sends no more
                // requests.
                if(!viewModel.isNoMoreData){
                    viewModel.getGoldProductList(categoryId)
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before initViews and loadData read title and categoryId.
        ARouter.getInstance().inject(this)
        binding = DataBindingUtil.setContentView(this,R.layout.activity_gold_product_list)
        binding.lifecycleOwner = this
        viewModel = ViewModelProvider(this).get(GoldProductListVM::class.java)
        binding.viewModal = viewModel
    }


    /**
     * The activity handles this change itself, so the span count is recomputed for the new width.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        //根据屏幕宽度设置列数
        var screenWidthDp = BaseUtils.getScreenWidthDp(this);
        binding.recyclerView.setLayoutManager(GridLayoutManager(this,Math.round(screenWidthDp.toString().toFloat()/176)))

    }
    companion object{
        fun startAction(title:String,categoryId:Int){
            ARouter.getInstance().build("/app/GoldProductList")
                .withString("title",title)
                .withInt("categoryId",categoryId)
                .navigation()
        }

    }
}
