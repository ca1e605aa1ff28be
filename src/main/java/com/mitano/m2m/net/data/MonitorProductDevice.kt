/*
 * Holds one product's descriptive and configuration fields in a mutable data class, with every
 * field defaulted so an instance can be built with no arguments.
 */
package com.mitano.m2m.net.data

/**
 * Most strings are nullable but start as empty strings, while productImg can never hold null.
 */
data class MonitorProductDevice(
    var id: Int =0,
    var productId: String ? ="",
    var productName: String ? ="",
    var productDesc: String ? ="",
    var createAt: String ? ="",
    var createBy: Int =0,
    var status: Int =0,
    var encryptionType: String ? ="",
    var netType: String ? ="",
    var categoryId: Int =0,
    var productType: String ? ="",
    var dataProtocol: String ? ="",
    var projectId: Int =0,
    var period: String ? ="",
    var bindType: Int =0,
    var productImg: String  = "",
    var wecallSupport: Boolean = false,
    var net: Int  = 0,
)
