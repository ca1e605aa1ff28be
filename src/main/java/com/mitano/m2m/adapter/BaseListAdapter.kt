/*
 * A generic RecyclerView adapter base on ListAdapter. It diffs submitted lists with the given item
 * callback and creates view-binding holders through the supplied factory. On each bind it sets a
 * whole-row click listener and any per-view listeners registered by view id, then hands the item
 * to the subclass's abstract bind method. Rows that are already bound keep the listeners from
 * their last bind until they are rebound.
 */
package com.mitano.m2m.adapter

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding
import com.mitano.m2m.utils.OnItemClickListener
import com.mitano.m2m.utils.ViewBindingHolder

/**
 * RecyclerView的适配器，使用ViewBinding作为ViewHolder
 */
abstract class BaseListAdapter<D, VB: ViewBinding>(
        differ: DiffUtil.ItemCallback<D>,
        private val viewHolderCreator: (inflater: LayoutInflater, parent: ViewGroup) -> VB
) : ListAdapter<D, ViewBindingHolder<VB>>(differ) {

    /**
     * Optional; while it is null, row clicks do nothing.
     */
    protected var itemClickListener: OnItemClickListener<D, VB>? = null

    /**
     * Keyed by view id, so registering the same id again replaces the earlier listener.
     */
    protected val itemViewClickListeners: SparseArray<OnItemClickListener<D, VB>> = SparseArray()

    /**
     * Subclasses that override this must call super, or their rows get no click listeners.
     */
    @CallSuper
    override fun onBindViewHolder(holder: ViewBindingHolder<VB>, position: Int) {
        val item = getItem(position)
        // The item and position are captured at bind time and stay fixed until the row is rebound.
        holder.itemView.setOnClickListener {
            itemClickListener?.onItemClick(item, holder, position, it)
        }
        for (i in 0 until itemViewClickListeners.size()) {
            val id = itemViewClickListeners.keyAt(i)
            val listener = itemViewClickListeners.valueAt(i)
            // Views whose id is not found in this row are skipped.
            holder.getView<View>(id)?.setOnClickListener {
                listener.onItemClick(item, holder, position, it)
            }
        }
        onBindViewHolder(holder, item, position)
    }

    abstract fun onBindViewHolder(holder: ViewBindingHolder<VB>, item: D?, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<VB> {
        val inflater = LayoutInflater.from(parent.context)
        val binding = viewHolderCreator(inflater, parent)
        return ViewBindingHolder(binding)
    }

    open fun setOnItemClickListener(listener: OnItemClickListener<D, VB>) {
        itemClickListener = listener
    }

    open fun addOnItemViewClickListener(listener: OnItemClickListener<D, VB>, vararg viewId: Int) {
        for (id in viewId) {
            itemViewClickListeners.put(id, listener)
        }
    }
}
