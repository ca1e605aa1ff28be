/*
 * Forwards list item clicks to the AdapterTv's onVideoListClick callback, passing the clicked item
 * and its position.
 */
package listeners

import android.view.View
import com.ex.videosdk.base.adapter.BaseQuickAdapter
import com.ex.videosdk.bean.BaseListBean
import com.ex.videosdk.ui.adapter.AdapterTv
import listener.OnItemClickListener2

class VideoItemClickListener(tv: AdapterTv) :
    OnItemClickListener2 {
    val tvAdapter: AdapterTv = tv

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A null item is replaced by a new default BaseVideoBean. An item of any other type fails
        // the cast.
        tvAdapter.onVideoListClick.invoke(adapter.getItem(position) as BaseListBean.BaseVideoBean? ?: BaseListBean.BaseVideoBean(),position)

    }
}
