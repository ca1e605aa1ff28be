package com.mitano.m2m.activity.monitor.playback.segment

import androidx.recyclerview.widget.GridLayoutManager

// The first item takes two spans, every other item takes one.
internal class CloudStorageSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
    /**
     * Position 0 needs a span count of at least 2, or GridLayoutManager rejects it.
     */
    override fun getSpanSize(position: Int): Int {
        return when (position) {
            0 -> 2
            else -> 1
        }
    }
}
