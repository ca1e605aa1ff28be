/*
 * Wraps a list of MonitorProductDevice records, which starts as an empty mutable list.
 */
package com.mitano.m2m.net.data

/**
 * productList is nullable, so readers must handle null as well as an empty list.
 */
data class MonitorProductDeviceList(
    var productList: MutableList<MonitorProductDevice> ? = mutableListOf()
)
