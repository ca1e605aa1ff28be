/*
 * Pairs a name with an optional list of ValueBean entries.
 */
package com.mitano.m2m.net.data

data class SpecsListBean(
    var name: String? = null,
    var value: List<ValueBean>? = null
)
