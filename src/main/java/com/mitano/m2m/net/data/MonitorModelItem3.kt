/*
 * Uses the same LastUpdate and Value JSON keys, with Value kept as a String defaulting to empty.
 */
package com.mitano.m2m.net.data

import com.fasterxml.jackson.annotation.JsonProperty

data class MonitorModelItem3(
    @JsonProperty("LastUpdate")
    var lastUpdate: Long? = null,
    @JsonProperty("Value")
    var value: String? = ""
)
