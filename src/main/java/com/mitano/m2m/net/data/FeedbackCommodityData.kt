/*
 * Holds one page of feedback commodity rows plus an optional total count.
 */
package com.mitano.m2m.net.data

data class FeedbackCommodityData(
    var rows: List<FeedbackCommodityItemData> = ArrayList(),
    var total: Int? = null
)
