/*
 * Generic holder pairing status, message and platform fields with an optional T payload.
 */
package com.mitano.m2m.net.data

data class IotFiveResult<T>(
    var base_model: String?=null,
    var platform:Int=0,
    var msg:String?=null,
    var status:Int=0,
    var data: T?=null
)
