package com.mitano.m2m.adapter

import androidx.recyclerview.widget.DiffUtil
import com.mitano.m2m.net.data.livestream.LVGoods

class LVGoodsDiff : DiffUtil.ItemCallback<LVGoods>() {
    override fun areItemsTheSame(oldItem: LVGoods, newItem: LVGoods): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: LVGoods, newItem: LVGoods): Boolean {
        // isActionEnable lies outside the data class equality, so it is compared on its own.
        return oldItem == newItem && oldItem.isActionEnable == newItem.isActionEnable
    }
}
