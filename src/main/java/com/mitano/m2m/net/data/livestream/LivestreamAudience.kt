/*
 * Plain holder for one audience member's gender, nickname, avatar and id.
 */
package com.mitano.m2m.net.data.livestream

data class LivestreamAudience(
    var gender: Int = 0,
    var nickname: String? = null,
    var avatar: String? = null,
    var id: String? = null
)
