/*
 * Sends a text barrage message to the room and mirrors each send update into the message list: the
 * first update appends an entry keyed by local id, and a later update carrying a server message id
 * replaces that entry in place.
 */
package com.mitano.m2m.activity.livestream

import com.mitano.m2m.net.data.livestream.LVMessage
import im.zego.zim.entity.ZIMBarrageMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

/**
 * 发送消息到直播间
 */
suspend fun LivestreamRoomActivity.sendMessageToRoom(content: String) {
    val message = ZIMBarrageMessage()
    message.message = content
    sendIMRoomMessage(message)
        .flowOn(Dispatchers.Main)
        .collect { msg ->
            if (msg == null) {
                return@collect
            }
            // A fresh copy is needed because ListAdapter ignores a resubmitted list if it is the
            // same instance.
            val currentMessageList = ArrayList(messageAdapter.currentList)
            // Alternates by the count before adding: with 4 items the new one is active, with 5 it
            // is not.
            val isActive = currentMessageList.size % 2 == 0
            val message = LVMessage(msg.localMessageID.toString(), msg, isActive)
            if (msg.messageID != 0L) {//修改
                val index =
                    currentMessageList.indexOfFirst { it.localId == msg.localMessageID.toString() }
                if (index != -1) {
                    currentMessageList[index] = message
                } else {
                    currentMessageList.add(message)
                }
            } else {//第一次生成
                currentMessageList.add(message)
            }
            messageAdapter.submitList(currentMessageList) {
                viewBinding.rvMessages.smoothScrollToPosition(currentMessageList.lastIndex)
            }
        }
}
