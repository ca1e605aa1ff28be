/*
 * Uses the same LastUpdate and Value JSON keys, with Value read as a Double defaulting to 0.0.
 */
package com.mitano.m2m.net.data

import com.fasterxml.jackson.annotation.JsonProperty

data class MonitorModelItem2(
    @JsonProperty("LastUpdate")
    var lastUpdate: Long? = null,
    @JsonProperty("Value")
    var value: Double? = 0.00
)
