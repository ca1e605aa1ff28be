package listener

import android.view.View
import com.ex.videosdk.base.adapter.BaseQuickAdapter

/** A tap on a registered child view of a row. */
fun interface ItemClickListener {
    fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
}
