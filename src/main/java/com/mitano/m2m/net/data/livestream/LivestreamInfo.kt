package com.mitano.m2m.net.data.livestream

/**
 * 直播房间信息
 */
data class LivestreamInfo(
    val pushId: String? = null,
    val createdTime: String? = null,
    val roomId: String? = null
)
