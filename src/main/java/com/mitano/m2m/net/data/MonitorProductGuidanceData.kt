/*
 * Carries one product's setup guidance text and images, keyed by productId, and every field is
 * non-null, starting empty or zero.
 */
package com.mitano.m2m.net.data

data class MonitorProductGuidanceData(
    var productId: String  = "",
    var id: Int  = 0,
    var resetTutorial: String  = "",
    var distributionNetImg: String  = "",
    var buttonText: String  = "",
    var distributionNetFaildMsg: String  = "",
    var updateAt: String  = "",
    var net: Int  = 0
)
