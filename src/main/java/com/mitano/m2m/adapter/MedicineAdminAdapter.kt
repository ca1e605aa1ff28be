/*
 * Binds a list of MedicineManager records to rows of the item_medicine_admin layout through
 * BaseQuickAdapter. onCreateViewHolder inflates each row, and onBindViewHolder shows the record's
 * relation as the name and its mobile as the phone.
 */
package com.mitano.m2m.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.mitano.m2m.R
import com.mitano.m2m.databinding.ItemMedicineAdminBinding
import com.mitano.m2m.net.data.MedicineManager

class MedicineAdminAdapter : BaseQuickAdapter<MedicineManager, DataBindingHolder<ItemMedicineAdminBinding>>() {
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemMedicineAdminBinding>,
        position: Int,
        item: MedicineManager?
    ) {
        // A null item skips binding, so the recycled row keeps the text it showed last.
        if (item != null) {
            holder.binding.tvName.text = item.relation
            holder.binding.tvPhone.text = item.mobile
            // The button shows only when isManger equals 1. Any other value hides it with GONE,
            // which also frees its space in the row.
            holder.binding.btn.visibility = if (item.isManger==1) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ItemMedicineAdminBinding> {
        return DataBindingHolder(R.layout.item_medicine_admin, parent)
    }

}
