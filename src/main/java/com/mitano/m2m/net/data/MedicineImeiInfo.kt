/*
 * Holds one device's status record as Jackson reads it, with each property bound to its
 * capitalized JSON key through @JsonProperty.
 */
package com.mitano.m2m.net.data

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every property except status has a default, so callers must always supply status; strings
 * default to empty but accept null, and speed is the only nullable double.
 */
data class MedicineImeiInfo(
    @JsonProperty("ActivateDate")
    var activateDate: String? = "",
    @JsonProperty("Battery")
    var battery: Double = 0.0,
    @JsonProperty("ExpireDate")
    var expireDate: String? = "",
    @JsonProperty("Imei")
    var imei: String? = "",
    @JsonProperty("Imsi")
    var imsi: String? = "",
    @JsonProperty("Lat")
    var lat: Double = 0.0,
    @JsonProperty("Lng")
    var lng: Double = 0.0,
    @JsonProperty("Model")
    var model: String? = "",
    @JsonProperty("OLat")
    var oLat: Double = 0.0,
    @JsonProperty("OLng")
    var oLng: Double = 0.0,
    @JsonProperty("PosType")
    var posType: String? = "",
    @JsonProperty("SIM")
    var sim: String? = "",
    @JsonProperty("SignalTime")
    var signalTime: String? = "",
    @JsonProperty("Speed")
    var speed: Double? = 0.0,
    @JsonProperty("Status")
    var status: Int,
)
