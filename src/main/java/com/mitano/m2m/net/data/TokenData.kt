/*
 * Jackson maps the JSON keys ExpireAt and Token here; token defaults to empty, not null.
 */
package com.mitano.m2m.net.data

import com.fasterxml.jackson.annotation.JsonProperty

data class TokenData(

    @JsonProperty("ExpireAt")
    var expireAt: Long? = null,

    @JsonProperty("Token")
    var token: String? = ""
)
