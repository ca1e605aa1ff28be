/*
 * Lets DiffUtil match chat items by localId and detect content changes by message ID, then VIP
 * flag, then full equality.
 */
package com.mitano.m2m.net.data.livestream

import androidx.recyclerview.widget.DiffUtil

class LVMessageDiff : DiffUtil.ItemCallback<LVMessage>() {
    override fun areContentsTheSame(oldItem: LVMessage, newItem: LVMessage): Boolean {
        if (oldItem.content?.messageID != newItem.content?.messageID) {
            return false
        }
        if (oldItem.isVip != newItem.isVip) {
            return false
        }
        // The earlier checks only return false sooner; data-class equality also compares localId
        // and the ZIMMessage itself.
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: LVMessage, newItem: LVMessage): Boolean {
        return oldItem.localId == newItem.localId
    }
}
