/*
 * Holds a name with nullable specsList and valuetList collections, each defaulting to null.
 */
package com.mitano.m2m.net.data

data class SpecificationData(
    var name: String? = null,
    var specsList: List<SpecsListBean>? = null,
    var valuetList: List<ValuetListBean>? = null
)
