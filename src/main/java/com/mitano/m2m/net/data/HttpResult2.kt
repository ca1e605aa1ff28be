/*
 * Jackson-bound holder for msg, state, an is_bind flag and two payloads, data and rows, that share
 * type T; absent keys keep these defaults.
 */
package com.mitano.m2m.net.data

import com.fasterxml.jackson.annotation.JsonProperty

data class HttpResult2<T>(
    @JsonProperty(value = "msg")
    var msg: String? = null,

    @JsonProperty(value = "data")
    var data: T? = null,

    @JsonProperty(value = "state")
    var state:Int = 0,

    @JsonProperty(value = "is_bind")
    var isBind: Boolean = false,

    @JsonProperty(value = "rows")
    var rows: T? = null
)
