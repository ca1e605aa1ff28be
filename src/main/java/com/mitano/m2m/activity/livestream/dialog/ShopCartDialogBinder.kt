/*
 * Binds the shopping-cart bottom sheet for a livestream. Goods come from an activity-scoped
 * LVGoodsVM and flow through its goodsData observer into LVGoodsAdapter, and each emission also
 * ends the refresher's spinner. The constructor wires that observer and a default item click.
 * onBind then sizes the sheet, fills the room header and triggers a refresh whose result arrives
 * through the observer.
 */
package com.mitano.m2m.activity.livestream.dialog

import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.R
import com.mitano.m2m.activity.livestream.viewmodel.LVGoodsVM
import com.mitano.m2m.adapter.LVGoodsAdapter
import com.mitano.m2m.databinding.DialogShoppingCartBinding
import com.mitano.m2m.databinding.ItemLivestreamGoodsBinding
import com.mitano.m2m.net.data.livestream.LVGoods
import com.mitano.m2m.net.data.livestream.LVRoleType
import com.mitano.m2m.net.data.livestream.Livestream
import com.mitano.m2m.utils.OnItemClickListener
import com.mitano.m2m.utils.ViewBindingHolder
import com.mitano.m2m.utils.ext.finish
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class ShopCartDialogBinder(
    private val activity: AppCompatActivity,
    private val roleType: LVRoleType?,
    private val currentLivestream: Livestream?,
    private val isRecommendMode: Boolean = true,
    private val addGoods: List<LVGoods>? = null
) : OnBindView<BottomDialog>(R.layout.dialog_shopping_cart) {
    /**
     * A null roleType is treated as audience, the same as in the header visibility check in
     * onBind.
     */
    private val goodsAdapter = LVGoodsAdapter(roleType?.isAudience() ?: true, isRecommendMode)
    /**
     * It is keyed to the activity, so every binder in that activity shares one LVGoodsVM and its
     * goodsData.
     */
    private val goodsVM: LVGoodsVM by lazy {
        activity.let { ViewModelProvider(it).get(LVGoodsVM::class.java) }
    }
    /**
     * It stays null until onBind, so data that arrives before the view exists skips the refresher
     * call.
     */
    private var viewBinding: DialogShoppingCartBinding? = null

    init {
        goodsVM.goodsData.observe(activity) { data ->
            goodsAdapter.submitList(data)
            viewBinding?.shoppingCartRefresher?.run { finish() }
        }

        // 默认的点击事件是跳转到商品详情
        goodsAdapter.setOnItemClickListener(object : OnItemClickListener<LVGoods, ItemLivestreamGoodsBinding> {
            override fun onItemClick(
                item: LVGoods?,
                holder: ViewBindingHolder<ItemLivestreamGoodsBinding>,
                position: Int,
                view: View
            ) {
                // A missing or non-numeric goodsId becomes 0. For example, "12a" gives null from
                // toIntOrNull, and goods_id 0 is sent.
                ARouter.getInstance()
                    .build("/app/goldProduct")
                    .withInt("goods_id", item?.goodsId?.toIntOrNull() ?: 0)
                    .navigation()
            }
        })
    }

    override fun onBind(dialog: BottomDialog, v: View) {
        val metrics: DisplayMetrics = v.context.resources.displayMetrics
        val screenHeight: Int = metrics.heightPixels
        val params: ViewGroup.LayoutParams = v.layoutParams
        // The sheet takes two thirds of the screen height and the full width. For example, a
        // screen 1920 px tall gives 1280 px.
        params.height = (screenHeight * 2 / 3f).toInt()
        params.width = metrics.widthPixels
        v.layoutParams = params

        viewBinding = DialogShoppingCartBinding.bind(v)
        viewBinding?.run {
            tvAnchorName.text = currentLivestream?.roomName
            tvAnchorName.setOnClickListener {
                ARouter.getInstance().build("/app/livestreamRoomDetail").withObject("roomInfo", currentLivestream).navigation()
            }
            groupAnchor.isVisible = roleType?.isAudience() ?: true

            rvShoppingCart.adapter = goodsAdapter

            // 是否启用加载更多功能
            shoppingCartRefresher.setEnableLoadMore(false)
            shoppingCartRefresher.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Every refresh re-runs the query with the constructor's settings. The result
                    // comes back through the goodsData observer, which finishes the refresher.
                    goodsVM.queryGoodsData(roleType, currentLivestream, true, addGoods, isRecommendMode)
                }
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // 未启用加载更多
                }

            })
            // Starts the first load as soon as the view is bound.
            shoppingCartRefresher.autoRefresh()
        }
    }

    /**
     * Forwards to the adapter, which exists from construction, so this works before or after
     * onBind.
     */
    fun addOnItemViewClickListener(listener: OnItemClickListener<LVGoods, ItemLivestreamGoodsBinding>, vararg viewIds: Int) {
        goodsAdapter.addOnItemViewClickListener(listener, *viewIds)
    }
}
