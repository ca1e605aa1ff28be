/*
 * Describes one checkable entry: price fields are nullable strings, inventory and weight default
 * to zero.
 */
package com.mitano.m2m.net.data

data class ValuetListBean(
    var isChecked: Boolean = false,
    var original: String? = null,
    var cost: String? = null,
    var price: String? = null,
    var inventory: Int = 0,
    var weight: Int = 0,
    var no: String? = null,
    var valueArr: MutableList<String> = mutableListOf(),
    var img: String? = null
)
