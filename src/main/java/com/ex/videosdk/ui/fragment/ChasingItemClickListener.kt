/*
 * Opens the detail list for a tapped chasing item. The call passes a VideoDetailBean that holds
 * only the item's video_id, as JSON.
 */
package com.ex.videosdk.ui.fragment

import android.view.View
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.base.adapter.BaseQuickAdapter
import com.ex.videosdk.bean.BaseListBean
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.ext.util.toJson
import listener.OnItemClickListener2

class ChasingItemClickListener(
    private val chasingFragment: ChasingFragment,
    private val adapterFragment: ChasingFragment
) : OnItemClickListener2 {

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // chasingFragment is the host of the jump, and the item comes from adapterFragment's
        // adapterChasing. A null item sends video_id 0.
        BCVideoSDK.getInstance().jumpVideoDetailList(
            chasingFragment,
            VideoDetailBean(
                video_id = adapterFragment.adapterChasing.getItem(position)?.video_id ?: 0
            ).toJson()
        )
    }
}
