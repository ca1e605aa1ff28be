/*
 * Feeds a ViewPager2 with pages described by fragment classes. setNewData replaces the class list
 * and redraws every page. createFragment builds each page by class name through the
 * FragmentManager's factory. Item ids come from class-name hashes, so FragmentStateAdapter can
 * tell which saved pages still exist.
 */
package com.mitano.m2m.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class HotLiveStreamFragmentAdapter(
    private val fm: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fm, lifecycle) {

    private val fragmentClasses: MutableList<Class<out Fragment>> = mutableListOf()

    override fun createFragment(position: Int): Fragment {
        // A position beyond the list yields an empty Fragment instead of throwing.
        val cls = fragmentClasses.getOrNull(position) ?: return Fragment()
        val classLoader = HotLiveStreamFragmentAdapter::class.java.classLoader
        // If no class loader is available, an empty Fragment is returned.
        return classLoader?.let { fm.fragmentFactory.instantiate(it, cls.name) } ?: Fragment()
    }

    override fun getItemCount(): Int = fragmentClasses.size

    // A page's id is its class's name, so a page whose class changes is created anew.
    override fun getItemId(position: Int): Long = fragmentClasses[position].name.hashCode().toLong()

    /**
     * Must derive the id exactly as getItemId does, or kept pages would be treated as removed and
     * discarded.
     */
    override fun containsItem(itemId: Long): Boolean = fragmentClasses.any { it.name.hashCode().toLong() == itemId }

    /**
     * A null list clears all pages.
     */
    fun setNewData(data: List<Class<out Fragment>>?) {
        fragmentClasses.clear()
        fragmentClasses.addAll(data ?: emptyList())
        notifyDataSetChanged()
    }

}
