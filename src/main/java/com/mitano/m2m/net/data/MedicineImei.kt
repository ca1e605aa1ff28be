/*
 * Jackson-bound record pairing an IMEI with its bind and is_guanli flags, a mobile, a relation and
 * a user_id.
 */
package com.mitano.m2m.net.data

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * No property has a default, so all six values must be supplied.
 */
data class MedicineImei(
    @JsonProperty(value = "imei")
    var imei : String,
    @JsonProperty(value = "is_guanli")
    var is_guanli: Int,
    @JsonProperty(value = "is_bind")
    var is_bind: Boolean,
    @JsonProperty(value = "mobile")
    var mobile: String,
    @JsonProperty(value = "relation")
    var relation:String,
    @JsonProperty(value = "user_id")
    var user_id:Int,
)
