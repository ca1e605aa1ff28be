/*
 * Version info bound from JSON, where the key updateable fills updateAble.
 */
package com.mitano.m2m.net.data

import com.fasterxml.jackson.annotation.JsonProperty

data class MonitorVersionData(
    @JsonProperty("version")
    var version: String? = "",

    @JsonProperty("updateable")
    var updateAble: Int? = 0
)
