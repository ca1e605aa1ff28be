package com.ex.videosdk.base.adapter.viewpage2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2

/** Builds a [SmartAdapter] for a screen or a page: the fragment class of each item type, then the pager it drives. */
class SmartAdapterBuilder private constructor(
    private val fragmentManager: FragmentManager,
    private val lifecycle: Lifecycle,
) {
    constructor(activity: FragmentActivity) : this(activity.supportFragmentManager, activity.lifecycle)
    constructor(fragment: Fragment) : this(fragment.childFragmentManager, fragment.lifecycle)

    val smartInfo = SmartInfo()

    private val fragmentTypes = HashMap<Int, Class<out Fragment>>()

    fun addFragment(type: Int, fragmentClass: Class<out Fragment>): SmartAdapterBuilder {
        fragmentTypes[type] = fragmentClass
        return this
    }

    fun attachTo(viewPager2: ViewPager2) =
        SmartAdapter(fragmentManager, lifecycle, fragmentTypes, smartInfo, viewPager2)
}
