/*
 * Tells a RecyclerView's DiffUtil how to compare two GoodsList entries: first by identity through
 * goods_id, then by content across every field the item shows, so only rows whose visible data
 * changed get rebound.
 */
package com.mitano.m2m.adapter.diffs

import androidx.recyclerview.widget.DiffUtil

import com.mitano.m2m.net.data.GoldChangeData

class GoodsListDiff: DiffUtil.ItemCallback<GoldChangeData.GoodsList>() {

    // 根据唯一标识判断项目是否相同
    override fun areItemsTheSame(oldItem: GoldChangeData.GoodsList, newItem: GoldChangeData.GoodsList): Boolean {
        // DiffUtil asks for content equality only when this returns true, so a goods_id match with
        // changed fields counts as an update of that row rather than a removal plus an insert.
        return oldItem.goods_id == newItem.goods_id // 以 goods_id 字段作为唯一标识
    }

    // 根据项目内容判断内容是否相同
    override fun areContentsTheSame(oldItem: GoldChangeData.GoodsList, newItem: GoldChangeData.GoodsList): Boolean {
        // 比较所有需要显示的字段
        return oldItem.goods_name == newItem.goods_name
                && oldItem.cover_img == newItem.cover_img
                && oldItem.day_count == newItem.day_count
                && oldItem.end_at == newItem.end_at
                && oldItem.start_at == newItem.start_at
                && oldItem.gold == newItem.gold
                && oldItem.price == newItem.price
                && oldItem.discount_ratio == newItem.discount_ratio
                && oldItem.member_discount == newItem.member_discount
                && oldItem.price_rmb == newItem.price_rmb
                && oldItem.unit_price_rmb == newItem.unit_price_rmb
                && oldItem.unit_price == newItem.unit_price
                && oldItem.rule == newItem.rule
    }
}
