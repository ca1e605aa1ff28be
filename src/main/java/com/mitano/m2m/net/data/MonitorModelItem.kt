/*
 * Jackson binds the JSON keys LastUpdate and Value to a Long and an integer that defaults to zero.
 */
package com.mitano.m2m.net.data

import com.fasterxml.jackson.annotation.JsonProperty

data class MonitorModelItem(
    @JsonProperty("LastUpdate")
    var lastUpdate: Long? = null,
    @JsonProperty("Value")
    var value: Int? = 0
)
