/*
 * Shows plain strings as cards in the item_medicine_admin_invite layout and highlights the card at
 * one index. The selected index lives in the public currentPosition field. It is read only while a
 * row is bound, so after a caller changes it, the affected rows must be rebound before the
 * highlight moves.
 */
package com.mitano.m2m.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.mitano.m2m.R
import com.mitano.m2m.databinding.ItemMedicineAdminInviteBinding

/**
 * The default of -1 matches no adapter position, so no card is highlighted until a caller sets an
 * index.
 */
class MedicineAdminInviteAdapter(var currentPosition: Int=-1
) : BaseQuickAdapter<String, DataBindingHolder<ItemMedicineAdminInviteBinding>>() {
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemMedicineAdminInviteBinding>,
        position: Int,
        item: String?
    ) {
        if (item != null) {
            holder.binding.tvName.text = item
            // The selected row gets a color_3a8dfb card background and white text.
            if (currentPosition==position){
                holder.binding.content.setCardBackgroundColor(ContextCompat.getColor(context,R.color.color_3a8dfb))
                holder.binding.tvName.setTextColor(Color.parseColor("#ffffff"))
            }else{
                // Every other row is set back to a light grey card and dark text, because a
                // recycled holder may still carry the highlight from another position.
                holder.binding.content.setCardBackgroundColor(Color.parseColor("#FFF7F7F7"))
                holder.binding.tvName.setTextColor(Color.parseColor("#333333"))
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ItemMedicineAdminInviteBinding> {
        return DataBindingHolder(R.layout.item_medicine_admin_invite, parent)
    }

}
