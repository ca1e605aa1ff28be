/*
 * Shows a single recommended-goods card reached at /app/livestreamRoom/recommendGoods. onCreate
 * runs ARouter injection so that recommendGoods is filled from the arguments before onViewCreated
 * reads its cover, name and prices. The close icon removes the fragment, and the buy button routes
 * to /app/goldProduct with the product's id and unit price.
 */
package com.mitano.m2m.activity.livestream.segments

import android.os.Bundle
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.buildSpannedString
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.activity.livestream.ext.append
import com.mitano.m2m.databinding.FragmentRecommendGoodsBinding
import com.mitano.m2m.fragment.BaseFragment
import com.mitano.m2m.net.data.livestream.LVGoods
import com.mitano.m2m.utils.ext.dp
import app.glide.GlideHelper

@Route(path = "/app/livestreamRoom/recommendGoods")
class RecommendGoodsFragment : BaseFragment() {

    @Autowired(name = "recommendGoods")
    lateinit var recommendGoods: LVGoods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onViewCreated, because recommendGoods is lateinit and reading it
        // while unset throws.
        ARouter.getInstance().inject(this)
    }

    private lateinit var viewBinding: FragmentRecommendGoodsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentRecommendGoodsBinding.inflate(
            LayoutInflater.from(context)
        )
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.apply {
            ivClose.setOnClickListener {
                // commitAllowingStateLoss lets the removal go through even after the host has
                // saved its state, where a plain commit would throw.
                parentFragmentManager.beginTransaction()
                    .remove(this@RecommendGoodsFragment)
                    .commitAllowingStateLoss()
            }

            GlideHelper.with(ivGoodsCover.context)
                .load(recommendGoods.coverImg)
                .roundedCorners(8.dp())
                .into(ivGoodsCover)

            tvGoodsName.text = recommendGoods.goodsName


            // Only the currency sign is shrunk to 10dp (dip = true); the price after it keeps the
            // button's own text size.
            btnBuyNow.text = buildSpannedString {
                append("￥", AbsoluteSizeSpan(10, true))
                append(recommendGoods.livestreamingPrice)
            }

            btnBuyNow.setOnClickListener {
                // Both values are parsed from strings, so null or non-numeric text such as "12.5"
                // becomes 0.
                ARouter.getInstance().build("/app/goldProduct")
                    .withInt("goods_id", recommendGoods.goodsId?.toIntOrNull() ?: 0)
                    .withInt("gold", recommendGoods.unitPrice?.toIntOrNull() ?: 0)
                    .navigation()
            }
        }
    }
}
