/*
 * Holds an anchor's text and counts; every property is nullable and defaults to null.
 */
package com.mitano.m2m.net.data.livestream

data class AnchorInfo(
    var nickName: String? = null,
    var remark: String? = null,
    var avatar: String? = null,
    var thumbNum: Int? = null,
    var subNum: Int? = null,
    var followNum: Int? = null
)
