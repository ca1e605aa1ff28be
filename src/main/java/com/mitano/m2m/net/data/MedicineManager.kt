/*
 * Binds a manager record to its JSON keys for Jackson and makes it Parcelable.
 */
package com.mitano.m2m.net.data

import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

import kotlinx.parcelize.Parcelize

/**
 * isManger reads the is_guanli key, and none of the four fields has a default.
 */
@Parcelize
data class MedicineManager(
    @JsonProperty("id")
    var id: Int,
    @JsonProperty("is_guanli")
    var isManger: Int,
    @JsonProperty("mobile")
    var mobile: String,
    @JsonProperty("relation")
    var relation: String,
    ): Parcelable
