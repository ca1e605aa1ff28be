/*
 * Turns joining users into chat messages through UploadMemberJoinFlow and MemberJoinLVMessageFlow,
 * then appends them to the adapter.
 */
package com.mitano.m2m.activity.livestream

import im.zego.zegoexpress.entity.ZegoUser
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.toList

internal suspend fun LivestreamRoomActivity.showMemberJoinMessages(joinUsers: List<ZegoUser>) {
    val messages = joinUsers.asFlow().let { UploadMemberJoinFlow(it) }
        .let { MemberJoinLVMessageFlow(it) }.toList()
    messageAdapter.currentList.let {
        // The copy matters because ListAdapter ignores a resubmitted identical list instance.
        it.toMutableList()
    }.apply {
        addAll(messages)
    }.let {
        messageAdapter.submitList(it) {
            viewBinding.rvMessages.smoothScrollToPosition(it.lastIndex)
        }
    }
}
