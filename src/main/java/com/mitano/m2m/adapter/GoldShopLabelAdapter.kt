/*
 * Shows each label string as a card whose text is the label. The card's background comes from
 * LabelColor.parseColor applied to the same string, and the result is handed to Color.parseColor.
 */
package com.mitano.m2m.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.mitano.m2m.R
import com.mitano.m2m.databinding.ItemGoldShopLabelBinding
import com.mitano.m2m.utils.LabelColor

class GoldShopLabelAdapter(list: List<String>):BaseQuickAdapter<String,DataBindingHolder<ItemGoldShopLabelBinding>>(list){
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemGoldShopLabelBinding>,
        position: Int,
        item: String?
    ) {
        holder.binding.btn.text = item
        // The card's color is looked up from the label text itself, so identical labels always get
        // the same color.
        holder.binding.cardView.setCardBackgroundColor(Color.parseColor(LabelColor.parseColor(item)))
    }
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ItemGoldShopLabelBinding> =DataBindingHolder(R.layout.item_gold_shop_label, parent)


}
