package com.ex.videosdk.ui.fragment

import com.ex.videosdk.base.adapter.BaseQuickAdapter
import com.ex.videosdk.bean.SelectFastGoBean
import com.ex.videosdk.util.ToastUtil
import listener.OnItemClickListener2

/**
 * 倍速列表 item 点击回调。
 * dialog_fast_go 的 recDialogFastGo 列表 item 点击：
 *   binding.playDetail.setFastGoText(...)
 *   fastGoList 全部取消选中
 *   当前项取反选中、notifyDataSetChanged
 *   ToastUtil.show(...)
 *   dialogFastFo?.dismiss()
 */
internal class FastGoItemClickListener(
    private val videoDetailFragment: VideoDetailListFragment,
) : OnItemClickListener2 {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: android.view.View,
        position: Int,
    ) {
        val binding = videoDetailFragment.viewBinding
        val selectedSpeed = (adapter.getItem(position) as SelectFastGoBean?)
        // If the item is missing, the rate falls back to 1.0.
        binding.playDetail.setFastGoText(selectedSpeed?.rate ?: 1f)
        // Every entry is cleared first, so at most one speed stays selected. position must also be a
        // valid index into fastGoList.
        for (i in videoDetailFragment.fastGoList.indices) {
            videoDetailFragment.fastGoList[i].isSelect = false
        }
        videoDetailFragment.fastGoList[position].isSelect = !videoDetailFragment.fastGoList[position].isSelect
        adapter.notifyDataSetChanged()
        ToastUtil.show("已切换至${selectedSpeed?.rate}倍速播放")
        // Closes the speed dialog after a choice. This does nothing if the dialog was never
        // created.
        videoDetailFragment.dialogFastFo?.dismiss()
    }
}
