/*
 * Holds a Wi-Fi network's name, signal value and selection state.
 */
package com.mitano.m2m.net.data

data class WifiData(
    var wifiName: String = "",
    var wifiSignal: Int = 0,
    var isSelect: Boolean = false
)
