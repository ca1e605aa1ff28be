/*
 * Pairs a customer service type with its group code.
 */
package com.mitano.m2m.net.data

data class CustomerData(
    var service_type: Int = 0,//客服类型
    var group_code: String = ""//客服组编码

)
