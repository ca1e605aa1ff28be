/*
 * Lists a device's call-number entries, each a MedicineDevInfo.CallNumberDataBean.DataBean. It
 * reuses the item_medicine_admin layout and binding, so the rows look like the administrator list,
 * with the entry's name and number in the name and phone fields.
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
import com.mitano.m2m.net.data.MedicineDevInfo

class MedicineLinkManAdapter : BaseQuickAdapter<MedicineDevInfo.CallNumberDataBean.DataBean, DataBindingHolder<ItemMedicineAdminBinding>>() {
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemMedicineAdminBinding>,
        position: Int,
        item: MedicineDevInfo.CallNumberDataBean.DataBean?
    ) {
        // A null entry skips binding and keeps whatever the recycled row last displayed.
        if (item != null) {
            holder.binding.tvName.text = item.name
            holder.binding.tvPhone.text = item.number
            // The shared layout's button is hidden on every row, whatever the entry holds.
            holder.binding.btn.visibility = View.GONE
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
