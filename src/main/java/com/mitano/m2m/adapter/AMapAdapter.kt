/*
 * Shows each operator entry as a row with its operator name on a fixed white background drawable.
 */
package com.mitano.m2m.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mitano.m2m.R
import com.mitano.m2m.net.data.AMapOperatorData

class AMapAdapter : BaseQuickAdapter<AMapOperatorData, BaseViewHolder>(R.layout.item_a_map) {
    override fun convert(helper: BaseViewHolder, item: AMapOperatorData?) {
        helper.setText(R.id.tv_item_name, item?.operator)
        // Set on every bind, so a recycled row always gets this drawable.
        helper.setBackgroundRes(R.id.ln_bg, R.drawable.shape_white_10)
    }
}
