/*
 * Shows users who left as chat messages. The user list becomes a flow, is mapped to barrage
 * messages and then to LVMessage items, and is appended to the message list.
 */
package com.mitano.m2m.activity.livestream

import im.zego.zegoexpress.entity.ZegoUser
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.toList

internal suspend fun LivestreamRoomActivity.showMemberLeftMessages(user: List<ZegoUser>) {
    //构建、转为消息管道
    user.asFlow()
        .let(::MemberLeftBarrageFlow)
        .let(::LVMessageFlow)
        .toList().let { messages ->
            //显示
            messageAdapter.currentList.let(::ArrayList).let {
                // currentList is read-only, so its copy is extended and submitted as a new list
                // instance.
                it += messages
                // The scroll runs after the list update commits. For example, 3 existing items
                // plus 2 leavers give 5 items, and the list scrolls to index 4.
                messageAdapter.submitList(it) {
                    viewBinding.rvMessages.smoothScrollToPosition(it.lastIndex)
                }
            }
        }
}
