/*
 * Holds payment parameters read from JSON; every property defaults, so an absent key leaves zero
 * or null.
 */
package com.mitano.m2m.net.data

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Defaults on all properties give a no-argument constructor, and the annotated field binds the
 * exact key is_wx_yinlin.
 */
data class WxPayData(
    var auth: Int = 0,
    var appid: String? = null,
    var partnerid: String? = null,
    var noncestr: String? = null,
    var prepayid: String? = null,
    var sign: String? = null,
    var timestamp: Int = 0,
    var amount: Double = 0.0,
    @field:JsonProperty("is_wx_yinlin") var is_wx_yinlin: Int? = null,
    var payment_order: String? = null
)
