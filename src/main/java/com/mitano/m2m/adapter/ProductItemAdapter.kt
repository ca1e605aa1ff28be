/*
 * Shows the selectable values of one specification group and records the user's choice in
 * GoldProductVM. The index positionSpc picks this group's slot in vm.selectPositionArr. Binding
 * marks an item checked when its position equals that slot. A click writes the clicked item's
 * position into the slot, flips vm.isChangeSpecification so observers react, and rebinds the whole
 * list.
 */
package com.mitano.m2m.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.mitano.m2m.R
import com.mitano.m2m.activity.gold.viewModel.GoldProductVM
import com.mitano.m2m.databinding.ItemProductItemSpecificationBinding
import com.mitano.m2m.net.data.ValueBean

class ProductItemAdapter(
    list: List<ValueBean>,
    private val vm: GoldProductVM,
    private val positionSpc: Int
) : BaseQuickAdapter<ValueBean, DataBindingHolder<ItemProductItemSpecificationBinding>>(list) {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ItemProductItemSpecificationBinding> {
        return DataBindingHolder(R.layout.item_product_item_specification, parent)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemProductItemSpecificationBinding>,
        position: Int,
        item: ValueBean?
    ) {
        // The item keeps its own adapter index so that btnClick can write it back into the
        // selection slot.
        item?.run { this.position = position;if (vm.selectPositionArr[positionSpc] == position) isChecked = true }
        holder.binding.item = item
        holder.binding.click = OnClickPresenter()
        holder.binding.itemPosition = vm.selectPositionArr[positionSpc]
    }

    inner class OnClickPresenter {
        fun btnClick(item: ValueBean) {
            vm.selectPositionArr[positionSpc] = item.position
            // Flipping instead of setting a fixed value makes every click change the flag, even a
            // repeat tap on the same value; the !! requires the flag to already hold a value.
            vm.isChangeSpecification.value = !vm.isChangeSpecification.value!!
            notifyDataSetChanged()
        }
    }
}
