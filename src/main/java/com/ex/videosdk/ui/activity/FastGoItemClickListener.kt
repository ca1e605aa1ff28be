/*
 * Applies a tapped playback speed. It updates the current fragment's speed label, makes the tapped
 * entry the only selected one, stores the rate in the view model, shows a toast and closes the
 * popup.
 */
package com.ex.videosdk.ui.activity

import android.view.View

import com.ex.videosdk.base.adapter.BaseQuickAdapter
import com.ex.videosdk.util.ToastUtil
import com.ex.videosdk.veiw.xpop.BottomPopupViewEx
import listener.OnItemClickListener2

import kotlin.jvm.internal.Ref

class FastGoItemClickListener(
    private val activity: VideoDetailListNewActivity,
    private val dialogRef: Ref.ObjectRef<BottomPopupViewEx>,
) : OnItemClickListener2 {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        activity.apply {

            // If the item is missing, the label falls back to rate 1f.
            getCurrentVideoDetailFragment(currentPlayingPosition)?.setFastGoText(
                adapterFastGo.getItem(position)?.rate ?: 1f
            )
            // The same position indexes fastGoList and the adapter, so both must list the speeds
            // in the same order.
            fastGoList.forEach { it.isSelect = false }
            fastGoList[position].let {
                // All flags were just cleared, so this toggle always sets the entry to true.
                it.isSelect = !it.isSelect
            }
            mViewModel.detailVideoRate = fastGoList[position].rate
            adapterFastGo.notifyDataSetChanged()
            ToastUtil.show("已切换至${adapterFastGo.getItem(position)?.rate}倍速播放")
            dialogRef.element?.dismiss()
        }


    }

}
