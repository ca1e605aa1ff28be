/*
 * Holds one live room as mapped from JSON by Jackson, with a status code read through two helpers
 * and a local refresh flag that LivestreamDiff consumes.
 */
package com.mitano.m2m.net.data.livestream

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

data class Livestream(
    @JsonProperty("roomId")
    var roomId: String? = null,
    @JsonProperty("roomName")
    var roomName: String? = null,
    @JsonProperty("anchorId")
    var anchorId: String? = null,
    @JsonProperty("publishId")
    var publishId: String? = null,
    @JsonProperty("roomTag")
    var roomTag: String? = null,
    @JsonProperty("nickName")
    var nickName: String? = null,
    @JsonProperty("startedAt")
    var startedAt: String? = null,
    @JsonProperty("endAt")
    var endAt: String? = null,
    @JsonProperty("coverImage")
    var coverImage: String? = null,
    @JsonProperty("popularStatus")
    var popularStatus: Int? = null,
    @JsonProperty("roomSubtitle")
    var roomSubtitle: String? = null,
    @JsonProperty("status")
    var status: Int? = 0,
    @JsonProperty("views")
    var views: Int = 0,
    @JsonProperty("url")
    var url: String? = null

) {

    /**
     * Declared in the body, so it is left out of the data class equals and copy, and JsonIgnore
     * keeps it out of JSON.
     */
    @JsonIgnore
    var isForceRefresh = false


    @JsonIgnore
    fun isFinish(): Boolean {
        // Status 2 counts as finished and 1 as started; the default 0, or null, matches neither
        // helper.
        return status == 2
    }

    @JsonIgnore
    fun isStarted(): Boolean {
        return status == 1
    }
}
