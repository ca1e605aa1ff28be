/*
 * Supplies rows of the item_medicine_roil layout for a list of AllPlanData.PlanData plans through
 * BaseQuickAdapter. onBindViewHolder sets no views from the plan, so each row shows the content
 * defined in the layout itself.
 */
package com.mitano.m2m.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.mitano.m2m.R
import com.mitano.m2m.databinding.ItemMedicineRoilBinding
import com.mitano.m2m.net.data.AllPlanData

class MedicineRoilAdapter : BaseQuickAdapter<AllPlanData.PlanData, DataBindingHolder<ItemMedicineRoilBinding>>() {
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemMedicineRoilBinding>,
        position: Int,
        item: AllPlanData.PlanData?
    ) {
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ItemMedicineRoilBinding> {
        // viewType is not read, so every item gets this same layout.
        return DataBindingHolder(R.layout.item_medicine_roil, parent)
    }

}
