/*
 * Plain holder for a live room's view and thumbs counts.
 */
package com.mitano.m2m.net.data.livestream

data class LivestreamAudienceCount(
    var views: Int = 0,
    var thumbsNum: Int = 0
)
