/*
 * A chat list item pairing a local ID with an optional ZIM message and a VIP flag.
 */
package com.mitano.m2m.net.data.livestream

import im.zego.zim.entity.ZIMMessage

data class LVMessage(
    val localId: String? = null,
    val content: ZIMMessage? = null,
    val isVip: Boolean = false
)
