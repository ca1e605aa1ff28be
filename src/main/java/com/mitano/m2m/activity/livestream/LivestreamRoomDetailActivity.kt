/*
 * Shows a livestream room's detail screen: the anchor's avatar, name and like, follow and fan
 * counts, a subscribe toggle, a live badge and a grid of the anchor's goods. onCreate first
 * injects the routed Livestream. It then wires the list and the button, registers LiveData
 * observers and asks LivestreamRoomDetailVM to load the room, so every later UI change arrives
 * through those observers. The subscribe button only calls the view model, and its label and
 * background change when isSubscribed emits. Tapping a goods item routes to the product page with
 * the item's id and unit price as ints.
 */
package com.mitano.m2m.activity.livestream

import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.text.buildSpannedString
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.glide.GlideHelper
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivity
import com.mitano.m2m.activity.livestream.ext.append
import com.mitano.m2m.activity.livestream.viewmodel.LivestreamRoomDetailVM
import com.mitano.m2m.adapter.BaseListAdapter
import com.mitano.m2m.adapter.LVGoodsDiff
import com.mitano.m2m.databinding.ActivityLivestreamRoomDetailBinding
import com.mitano.m2m.databinding.ItemLivestreamDetailGoodsBinding
import com.mitano.m2m.net.data.livestream.LVGoods
import com.mitano.m2m.net.data.livestream.Livestream
import com.mitano.m2m.utils.ConsistentSpacingDecoration
import com.mitano.m2m.utils.OnItemClickListener
import com.mitano.m2m.utils.ViewBindingHolder
import com.mitano.m2m.utils.ext.dp
import java.math.BigDecimal
import java.math.RoundingMode

@Route(path = "/app/livestreamRoomDetail")
class LivestreamRoomDetailActivity : BaseActivity() {
    private val viewBinding: ActivityLivestreamRoomDetailBinding by lazy {
        ActivityLivestreamRoomDetailBinding.inflate(layoutInflater)
    }

    private val viewModel: LivestreamRoomDetailVM by lazy {
        ViewModelProvider(this)[LivestreamRoomDetailVM::class.java]
    }

    private val goodsAdapter: RoomDetailGoodsAdapter by lazy {
        RoomDetailGoodsAdapter()
    }

    /**
     * ARouter.inject fills this from the route extra named roomInfo; because it is lateinit,
     * reading it before inject runs throws.
     */
    @Autowired(name = "roomInfo")
    lateinit var roomInfo: Livestream

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        initImmersionBar(viewBinding.tbView)
        // Must run before queryRoomDetail below, which reads roomInfo.
        ARouter.getInstance().inject(this)
        goodsAdapter.setOnItemClickListener(object : OnItemClickListener<LVGoods, ItemLivestreamDetailGoodsBinding> {
            override fun onItemClick(item: LVGoods?, holder: ViewBindingHolder<ItemLivestreamDetailGoodsBinding>, position: Int, view: View) {
                // Null items are ignored; an id or price that is missing or not an integer string
                // is sent as 0.
                item ?: return
                ARouter.getInstance()
                    .build("/app/goldProduct")
                    .withInt("goods_id", item.goodsId?.toIntOrNull() ?: 0)
                    .withInt("gold", item.unitPrice?.toIntOrNull() ?: 0)
                    .navigation()
            }
        })
        viewBinding.rvGoods.adapter = goodsAdapter
        viewBinding.rvGoods.addItemDecoration(ConsistentSpacingDecoration(9.dp(), 20.dp(), 2))
        viewBinding.btnSubscribe.setOnClickListener {
            // A null value, before the view model has emitted, counts as not subscribed, so the
            // first tap subscribes.
            if (viewModel.isSubscribed.value == true) {
                viewModel.unSubscribe()
            } else {
                viewModel.subscribe()
            }
        }
        // Observers are registered before the query so that the first load's results get rendered.
        addObserver()
        viewModel.queryRoomDetail(roomInfo)
    }

    private fun addObserver() {
        viewModel.isSubscribed.observe(this) {
            if (it == true) {
                viewBinding.btnSubscribe.text = "已关注"
                viewBinding.btnSubscribe.setBackgroundResource(R.drawable.bg_livestream_subscribed)
            } else {
                viewBinding.btnSubscribe.text = "关注"
                viewBinding.btnSubscribe.setBackgroundResource(R.drawable.bg_livestream_unsubscribe)
            }
        }
        viewModel.livestream.observe(this) {
            it ?: return@observe
            // The badge is visible only while isStarted reports the stream as running.
            viewBinding.btnLivestreaming.isVisible = it.isStarted()
        }
        viewModel.anchorInfo.observe(this) {
            it ?: return@observe
            viewBinding.tvRoomData.text = buildSpannedString {
                // A missing like count shows as 0 in bold.
                append((it.thumbNum ?: 0).toString(), StyleSpan(Typeface.BOLD), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                append(" 获赞")
                append("  ")
                // Counts above 10000 are shown in units of ten thousand with one decimal. For
                // example, 12345 / 10000f gives 1.2345, which rounds half up to 1.2, and the
                // suffix is appended. Exactly 10000 is not above the limit, so it prints as 10000.
                // Building the BigDecimal from the float's string keeps binary float digits out of
                // the rounding.
                val subCount = it.subNum ?: 0
                append(
                    if (subCount > 10000) {
                        BigDecimal((subCount / 10000f).toString())
                            .setScale(1, RoundingMode.HALF_UP)
                            .toString() + "万"
                    } else subCount.toString(),
                    StyleSpan(Typeface.BOLD),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                append(" 关注")
                append("  ")
                // Uses the same scaling and rounding rule as subCount above.
                val followCount = it.followNum ?: 0
                append(
                    if (followCount > 10000) {
                        BigDecimal((followCount / 10000f).toString())
                            .setScale(1, RoundingMode.HALF_UP)
                            .toString() + "万"
                    } else followCount.toString(),
                    StyleSpan(Typeface.BOLD),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                append("粉丝")
            }
            viewBinding.ivRoomAvatar.let { view ->
                GlideHelper.with(view.context)
                    .load(it.avatar)
                    .applyRoundedCornersPlaceholder(45.dp(), R.drawable.ic_avatar_default, R.drawable.ic_avatar_default)
                    .into(view)
            }
            viewBinding.tvRoomName.text = it.nickName
        }
        viewModel.anchorGoods.observe(this) {
            // submitList leaves it to LVGoodsDiff to work out which rows change.
            goodsAdapter.submitList(it)
        }
    }

    /**
     * Inflates one ItemLivestreamDetailGoodsBinding per row and compares items with LVGoodsDiff.
     */
    class RoomDetailGoodsAdapter : BaseListAdapter<LVGoods, ItemLivestreamDetailGoodsBinding>(LVGoodsDiff(), { inflater, parent ->
        ItemLivestreamDetailGoodsBinding.inflate(inflater, parent, false)
    }) {
        override fun onBindViewHolder(holder: ViewBindingHolder<ItemLivestreamDetailGoodsBinding>, item: LVGoods?, position: Int) {
            item ?: return
            holder.viewBinding.apply {
                ivGoodsCover.let { view ->
                    GlideHelper.with(view.context)
                        .load(item.coverImg)
                        .roundedCorners(5.dp())
                        .into(view)
                }
                tvGoodsName.text = item.goodsName
                // AbsoluteSizeSpan with dip set to true draws the currency sign at 12dp, while the
                // amount keeps the view's own text size; a null unitPriceRmb shows the sign alone.
                tvGoodsPrice.text = buildSpannedString {
                    append(
                        "￥", AbsoluteSizeSpan(12, true)
                    ).append(item.unitPriceRmb ?: "")
                }
                tvOriginalPrice.apply {
                    // OR-ing the flag keeps the paint's other flags and strikes the original price
                    // through; on a recycled row the flag is already set, so setting it again
                    // changes nothing.
                    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    text = item.priceRmb.toString() + "元"
                }
            }
        }
    }
}
