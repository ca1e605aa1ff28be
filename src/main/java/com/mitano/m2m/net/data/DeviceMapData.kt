/*
 * Holds a map position and a signal value, all zero by default.
 */
package com.mitano.m2m.net.data

data class DeviceMapData(
    var latitude: Double = 0.toDouble(),
    var longitude: Double = 0.toDouble(),
    var signal: Int = 0
)
