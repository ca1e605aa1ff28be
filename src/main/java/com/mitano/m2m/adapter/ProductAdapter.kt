/*
 * Binds each specification group (SpecsListBean) to a row that holds a nested RecyclerView of that
 * group's values, laid out with a wrapping flexbox. Each row gets its own ProductItemAdapter,
 * built from the group's value list, the shared GoldProductVM and the row's position. The child
 * uses that position as its index into the view model's selection array.
 */
package com.mitano.m2m.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.mitano.m2m.R
import com.mitano.m2m.activity.gold.viewModel.GoldProductVM
import com.mitano.m2m.databinding.ItemProductSpecificationBinding
import com.mitano.m2m.net.data.SpecsListBean
import com.google.android.flexbox.FlexboxLayoutManager

class ProductAdapter(list: List<SpecsListBean>, context: Context, private var vm: GoldProductVM) :
    BaseQuickAdapter<SpecsListBean, DataBindingHolder<ItemProductSpecificationBinding>>(list) {

    lateinit var productItemAdapter: ProductItemAdapter

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemProductSpecificationBinding>,
        position: Int,
        item: SpecsListBean?
    ) {
        holder.binding.item = item
        item?.let {
            FlexboxLayoutManager(context).apply {
                // In flexbox constants, 0, 1 and 0 mean row direction, wrapping and start
                // alignment, so value chips run left to right and wrap onto new lines.
                flexDirection = 0
                flexWrap = 1
                justifyContent = 0
                holder.binding.rvItemSpecification.layoutManager = this
            }
            // The row position becomes positionSpc, so the child reads and writes this group's
            // slot in vm.selectPositionArr; the value!! throws if a group's value list is null.
            productItemAdapter = ProductItemAdapter(it.value!!, vm, position)
            holder.binding.rvItemSpecification.adapter = productItemAdapter
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ItemProductSpecificationBinding> {
        return DataBindingHolder(R.layout.item_product_specification, parent)
    }
}
