/*
 * Holds an image, a name and a type number, with type defaulting to 1.
 */
package com.mitano.m2m.net.data

data class HomeDeviceTypeData(
    val img: String? = "",
    val name: String? = "",
    val type: Int = 1
)
