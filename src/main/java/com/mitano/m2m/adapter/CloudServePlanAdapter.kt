/*
 * Lists cloud plan groups, each row holding a horizontal list of priced plan items, and tracks one
 * selected item across all groups. A tap in any inner list reaches OnClick.btn, which stores the
 * selected id and rebinds every row; each rebind builds a fresh inner adapter carrying the new id,
 * so its items restyle.
 */
package com.mitano.m2m.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.mitano.m2m.R
import com.mitano.m2m.activity.monitor.cloud.MonitorCloudVM
import com.mitano.m2m.databinding.ItemCloudServePlanBinding
import com.mitano.m2m.net.data.CloudItemPlan
import com.mitano.m2m.net.data.CloudPlanData

class CloudServePlanAdapter(
    var viewModel: MonitorCloudVM,
    var currentID: Int = 0,
    var currentItem: CloudItemPlan? = null
) :
    BaseQuickAdapter<CloudPlanData, DataBindingHolder<ItemCloudServePlanBinding>>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ItemCloudServePlanBinding> {
        return DataBindingHolder(R.layout.item_cloud_serve_plan, parent)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemCloudServePlanBinding>,
        position: Int,
        item: CloudPlanData?
    ) {
        holder.binding.item = item
        // A new inner adapter per bind is how the current currentID reaches the row; the field
        // keeps only the most recently bound one.
        cloudServePlanItemAdapter = CloudServePlanItemAdapter(OnClick(), currentID)
        holder.binding.recyclerView.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        holder.binding.recyclerView.adapter = cloudServePlanItemAdapter
        item?.let {
            cloudServePlanItemAdapter!!.submitList(it.data)
        }
    }

    inner class OnClick {
        fun btn(item: CloudItemPlan) {
            // A null id is stored as 0, so it then matches only an item whose id is 0.
            currentID = item.id ?: 0
            notifyDataSetChanged()
            currentItem = item
        }
    }

    private var cloudServePlanItemAdapter: CloudServePlanItemAdapter? = null
}
