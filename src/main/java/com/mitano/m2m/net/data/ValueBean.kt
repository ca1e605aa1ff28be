/*
 * Describes one entry with name, img, position and an isChecked flag that starts false.
 */
package com.mitano.m2m.net.data

data class ValueBean(
    var name: String? = null,
    var img: String? = null,
    var position: Int = 0,
    var isChecked: Boolean = false,
)
