/*
 * Jackson-mapped pair of flags for accepting WeChat and Alipay payments.
 */
package com.mitano.m2m.net.data

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Constructor defaults are 1, so a new instance enables both.
 */
data class WeiXinAndZhiFu(
    @JsonProperty("is_weixin")
    var is_weixin: Int? = 1, // 是否接收微信支付：1.表示启用接收微信支付，0.表示停用接收微信支付
    @JsonProperty("is_zhifubao")
    var is_zhifubao: Int? = 1 // 是否接收支付宝支付：1.表示启用接收支付宝支付，0.表示停用接收支付宝支付
)
