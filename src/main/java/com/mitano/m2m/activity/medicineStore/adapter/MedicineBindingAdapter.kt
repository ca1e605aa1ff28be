/*
 * Shows a list of strings as cards and highlights the one whose position equals currentPosition
 * with the app color and white text, while every other card gets a light grey background and dark
 * grey text. onCreateViewHolder inflates the data-binding item layout, and onBindViewHolder fills
 * in text and colors for each position. The default of -1 matches no position, so nothing starts
 * highlighted.
 */
package com.mitano.m2m.activity.medicineStore.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.mitano.m2m.R
import com.mitano.m2m.databinding.ItemMedicineBindingBinding

class MedicineBindingAdapter(var list: List<String>, var currentPosition: Int = -1) : BaseQuickAdapter<String, DataBindingHolder<ItemMedicineBindingBinding>>(list) {
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: DataBindingHolder<ItemMedicineBindingBinding>, position: Int, item: String?) {
        // setting up data
        item?.let {
            holder.binding.tvItem.text = it
            // Both branches set both colors, because recycled holders would otherwise keep the
            // highlight from an earlier position.
            if (currentPosition == position){
                holder.binding.content.setCardBackgroundColor(ContextCompat.getColor(context, R.color.app_color))
                holder.binding.tvItem.setTextColor(Color.parseColor("#ffffff"))
            }else{
                holder.binding.content.setCardBackgroundColor(Color.parseColor("#FFF7F7F7"))
                holder.binding.tvItem.setTextColor(Color.parseColor("#333333"))
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): DataBindingHolder<ItemMedicineBindingBinding> {
        return DataBindingHolder(R.layout.item_medicine_binding,parent)
    }
}
