package listener

import android.view.View
import com.ex.videosdk.base.adapter.BaseQuickAdapter

/** A tap on a row of the adapter. */
fun interface OnItemClickListener2 {
    fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
}
