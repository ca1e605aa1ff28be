/*
 * A horizontally scrolling row of equal-width text tabs kept in step with a ViewPager2.
 * setViewPager must be called first: it installs a fragment adapter on the pager, builds one tab
 * per title and registers a page callback. Tab taps move the pager through setCurrentTab, and
 * swipes update currentTab through the callback. Both paths end in updateTabs, which bolds and
 * darkens the current tab.
 */
package com.ex.videosdk.veiw.tablayout

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.flyco.tablayout.listener.OnTabSelectListener

/** A row of text tabs that follows a ViewPager2 of fragments (the pager's adapter is set here). */
class SlidingTabLayoutEx @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : HorizontalScrollView(context, attrs) {

    private val tabsContainer = LinearLayout(context)
    private var viewPager: ViewPager2? = null
    private var listener: OnTabSelectListener? = null

    var currentTab = 0
        private set

    /**
     * Counts the tab views built from the titles, not the pager's fragments.
     */
    val tabCount: Int
        get() = tabsContainer.childCount

    init {
        isFillViewport = true
        addView(tabsContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setViewPager(vp: ViewPager2, titles: List<String>, fragment: Fragment, fragments: List<Fragment>) {
        viewPager = vp
        vp.adapter = object : FragmentStateAdapter(fragment) {
            override fun getItemCount() = fragments.size
            override fun createFragment(position: Int) = fragments[position]
        }
        tabsContainer.removeAllViews()
        // Titles and fragments are paired by index only, so both lists are expected to have the
        // same size.
        titles.forEachIndexed { i, title ->
            val tab = TextView(context).apply {
                text = title
                gravity = Gravity.CENTER
                setPadding(30, 10, 30, 10)
                setOnClickListener {
                    // A tap on the current tab only reports a reselect. onTabSelect fires before
                    // the pager moves.
                    if (currentTab == i) listener?.onTabReselect(i)
                    else {
                        listener?.onTabSelect(i)
                        setCurrentTab(i, true)
                    }
                }
            }
            // Width 0 with weight 1 splits the row equally between the tabs.
            tabsContainer.addView(tab, LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        // Keeps currentTab in step when the user swipes. It also runs after setCurrentTab moves
        // the pager.
        vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentTab = position
                updateTabs()
            }
        })
        updateTabs()
    }

    fun setOnTabSelectListener(listener: OnTabSelectListener) {
        this.listener = listener
    }

    fun setCurrentTab(index: Int, smoothScroll: Boolean) {
        currentTab = index
        viewPager?.setCurrentItem(index, smoothScroll)
        updateTabs()
    }

    private fun updateTabs() {
        for (i in 0 until tabsContainer.childCount) {
            (tabsContainer.getChildAt(i) as TextView).apply {
                setTextColor(if (i == currentTab) Color.BLACK else Color.GRAY)
                typeface = if (i == currentTab) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            }
        }
    }
}
