/*
 * Pairs a Tencent IoT Explorer BLE device with a product name and image string, all read under
 * camelCase JSON keys.
 */
package com.mitano.m2m.net.data

import com.fasterxml.jackson.annotation.JsonProperty
import com.tencent.iot.explorer.link.core.link.entity.BleDevice

data class MonitorBleDevice(
    @JsonProperty("productName")
    var productName : String? = "",
    @JsonProperty("productImg")
    var productImg : String? = "",
    @JsonProperty("bleDevice")
    var bleDevice: BleDevice? = null
)
