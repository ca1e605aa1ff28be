/*
 * Binds each live-stream chat message to a list row: it shows or hides a VIP badge, writes
 * "nickname：text" and picks the row background from a type read out of the message's JSON extended
 * data. Text messages always count as type 0. Barrage messages take their type from the "type"
 * field. Any other content has no text and type 0.
 */
package com.mitano.m2m.adapter

import androidx.core.view.isVisible
import com.mitano.m2m.R
import com.mitano.m2m.activity.livestream.message.BarrageMsgType
import com.mitano.m2m.databinding.ItemLivestreamMessageBinding
import com.mitano.m2m.net.data.livestream.LVMessage
import com.mitano.m2m.net.data.livestream.LVMessageDiff
import com.mitano.m2m.net.mapper.JsonMapper
import com.mitano.m2m.utils.ViewBindingHolder
import im.zego.zim.entity.ZIMBarrageMessage
import im.zego.zim.entity.ZIMTextMessage

class LivestreamMessageAdapter :
    BaseListAdapter<LVMessage,
            ItemLivestreamMessageBinding>(LVMessageDiff(),
        { layoutInflater, parent -> ItemLivestreamMessageBinding.inflate(layoutInflater, parent, false) }) {

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemLivestreamMessageBinding>,
        item: LVMessage?,
        position: Int
    ) {
        // A null item leaves the row unbound, so it keeps whatever the recycled holder showed
        // before.
        item ?: return
        holder.viewBinding.ivVip.isVisible = item.isVip

        // Pairs the display text with a numeric type; a barrage whose extended data lacks "type"
        // gets null from findValue, so the second element is null.
        val textAndType = when (val message = item.content) {
            is ZIMTextMessage -> message.message to 0
            is ZIMBarrageMessage -> message.message to JsonMapper.objectMapper
                .readTree(message.extendedData)
                .findValue("type")
                ?.asInt()
            else -> null to 0
        }
        // The nickname comes from the extended data whatever the content class is; a missing field
        // gives an empty name, so the row reads "：text".
        holder.viewBinding.tvMessage.text = buildString {
            append(
                JsonMapper.objectMapper
                    .readTree(item.content?.extendedData)
                    .findValue("nickname")
                    ?.asText() ?: ""
            )
            append("：")
            append(textAndType.first ?: "")
        }

        holder.viewBinding.root.setBackgroundResource(
            when (BarrageMsgType.findMsgType(textAndType.second)) {
                // Only the MemberAction type gets the gradient; every other result, including an
                // unmatched one, falls back to the default background.
                BarrageMsgType.MemberAction -> R.drawable.gradient_cb4333_c31e6a2
                else -> R.drawable.bg_livestream_message
            }
        )
    }
}
