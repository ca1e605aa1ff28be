package ui.click

import android.view.View
import com.ex.videosdk.base.adapter.BaseQuickAdapter
import listener.OnItemClickListener2

/** Passes a row tap on unless the last one passed was less than interval ms ago. */
class ClickThrottleListener(private val interval: Long, private val listener: OnItemClickListener2) : OnItemClickListener2 {
    private var last = 0L

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val now = System.currentTimeMillis()
        if (last != 0L && now - last < interval) return
        last = now
        listener.onItemClick(adapter, view, position)
    }
}
