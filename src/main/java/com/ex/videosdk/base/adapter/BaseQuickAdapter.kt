/*
 * Holds a mutable item list for a RecyclerView and binds each row in two steps. First it installs
 * the row click listener and the child-view listeners registered by id, then it hands the item to
 * the subclass's three-argument onBindViewHolder. Each mutator changes items before it notifies
 * the matching range, so the notified counts agree with getItemCount.
 */
package com.ex.videosdk.base.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import listener.ItemClickListener
import listener.OnItemClickListener2

/** A list adapter over items with row and child-view click listeners. */
abstract class BaseQuickAdapter<T, VH : RecyclerView.ViewHolder>(items: List<T> = emptyList()) :
    RecyclerView.Adapter<VH>() {

    /**
     * Assigning a new list here sends no notification; submitList, add, set and addAll do notify.
     */
    var items: MutableList<T> = items.toMutableList()

    /** The RecyclerView the adapter is attached to. */
    lateinit var recyclerView: RecyclerView
        /**
         * Only onAttachedToRecyclerView assigns it, so reading it before the adapter is attached
         * throws UninitializedPropertyAccessException.
         */
        private set

    private var onItemClickListener: OnItemClickListener2? = null
    /**
     * Keyed by view id, so registering a second listener for the same id replaces the first.
     */
    private val childClickListeners = mutableMapOf<Int, ItemClickListener>()

    /**
     * item is null when position lies outside items, as getItem returns.
     */
    protected abstract fun onBindViewHolder(holder: VH, position: Int, item: T?)

    override fun getItemCount(): Int = items.size

    fun getItem(position: Int): T? = items.getOrNull(position)

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.itemView.setOnClickListener { v ->
            val p = holder.bindingAdapterPosition
            // The position is read when the click happens, not captured at bind time, so a row
            // that has moved since binding reports its current position. Clicks that give
            // NO_POSITION, such as on a row being removed, are dropped.
            if (p != RecyclerView.NO_POSITION) onItemClickListener?.onItemClick(this, v, p)
        }
        // Only listeners registered before a row is bound reach it. Rows already on screen pick up
        // later registrations when they are next rebound.
        for ((id, l) in childClickListeners) {
            // An id that is absent from this row's layout is skipped without error.
            holder.itemView.findViewById<android.view.View>(id)?.setOnClickListener { v ->
                val p = holder.bindingAdapterPosition
                if (p != RecyclerView.NO_POSITION) l.onItemClick(this, v, p)
            }
        }
        onBindViewHolder(holder, position, getItem(position))
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    fun setOnItemClickListener(listener: OnItemClickListener2?) {
        onItemClickListener = listener
    }

    fun addOnItemChildClickListener(id: Int, listener: ItemClickListener) {
        childClickListeners[id] = listener
    }

    /** Replaces the items with list (none for null). */
    @SuppressLint("NotifyDataSetChanged")
    @Suppress("UNCHECKED_CAST")
    fun submitList(list: List<Any?>?) {
        // A null list becomes an empty one, followed by a full refresh.
        items = (list ?: emptyList<T>()).toMutableList() as MutableList<T>
        notifyDataSetChanged()
    }

    /** Appends item to the items. */
    fun add(item: T) {
        items.add(item)
        // The new item's index is the old size: with 3 items, add notifies an insertion at 3.
        notifyItemInserted(items.size - 1)
    }

    /** Replaces the item at position. */
    operator fun set(position: Int, item: T) {
        // A position outside 0 until items.size throws IndexOutOfBoundsException before any
        // notification is sent.
        items[position] = item
        notifyItemChanged(position)
    }

    /** Appends list to the items. */
    @Suppress("UNCHECKED_CAST")
    fun addAll(list: Collection<*>) {
        // Taken before adding: 3 items plus a list of 2 notifies the range that starts at 3 with a
        // count of 2.
        val start = items.size
        items.addAll(list as Collection<T>)
        notifyItemRangeInserted(start, list.size)
    }
}
