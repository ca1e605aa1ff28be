/*
 * Holds one family record in mutable nullable fields that default to zero or empty strings.
 */
package com.mitano.m2m.net.data

data class MonitorFamilyData(
    var id: Int? = 0,
    var userId: String? = "",
    var familyName: String? = "",
    var address: String? = "",
    var familyId: String? = "",
    var createAt: String? = ""
)
