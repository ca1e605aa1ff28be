package ui.click

import android.view.View
import com.ex.videosdk.base.adapter.BaseQuickAdapter
import listener.ItemClickListener

/** Passes a child-view tap on unless the last one passed was less than interval ms ago. */
class DebouncedClickListener(private val interval: Long, private val listener: ItemClickListener) : ItemClickListener {
    private var last = 0L

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val now = System.currentTimeMillis()
        if (last != 0L && now - last < interval) return
        last = now
        listener.onItemClick(adapter, view, position)
    }
}
