/*
 * DiffUtil callback matching live rooms by roomId and comparing contents by data class equality.
 */
package com.mitano.m2m.net.data.livestream

import androidx.recyclerview.widget.DiffUtil

class LivestreamDiff : DiffUtil.ItemCallback<Livestream>() {

    override fun areItemsTheSame(oldItem: Livestream, newItem: Livestream): Boolean {
        // A flagged item with the same roomId reports a different item once, so DiffUtil treats it
        // as removed and inserted; clearing the flag restores roomId matching.
        if (newItem.isForceRefresh && oldItem.roomId == newItem.roomId) {
            newItem.isForceRefresh = false
            return false
        }
        return oldItem.roomId == newItem.roomId
    }

    override fun areContentsTheSame(oldItem: Livestream, newItem: Livestream) =
        oldItem == newItem
}
