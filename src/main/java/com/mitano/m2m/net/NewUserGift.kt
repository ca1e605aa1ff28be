/*
 * Holds one image URL, which Jackson maps from the JSON field img_url; it defaults to an empty
 * string.
 */
package com.mitano.m2m.net

import com.fasterxml.jackson.annotation.JsonProperty

data class NewUserGift(
    @JsonProperty("img_url")
    var imgUrl: String = ""
)
