/*
 * Click handler for the livestream member list that refuses to open another member's profile.
 */
package com.mitano.m2m.activity.livestream

import android.view.View

import com.mitano.m2m.databinding.ItemLivestreamRoomMemberBinding
import com.mitano.m2m.utils.OnItemClickListener
import com.mitano.m2m.utils.ViewBindingHolder
import com.mitano.m2m.utils.ToastUtils

/**
 * 成员列表点击监听，提示不支持查看他人资料
 */
class MemberProfileClickListener : OnItemClickListener<String, ItemLivestreamRoomMemberBinding> {
    override fun onItemClick(
        item: String?,
        holder: ViewBindingHolder<ItemLivestreamRoomMemberBinding>,
        position: Int,
        view: View
    ) {
        // item, holder and position are ignored, so every row shows the same toast.
        ToastUtils.showLongToast("因主播设置不支持查看他人资料")
    }
}
