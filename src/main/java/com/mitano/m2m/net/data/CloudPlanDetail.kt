/*
 * Holds one cloud plan; expireAt is its only non-nullable field.
 */
package com.mitano.m2m.net.data

data class CloudPlanDetail(
    var status: Int? = null,
    var expireAt: String = "",//结束日期
    var storageName: String? = "",//服务的名称
    var storageType: Int? = null,//服务类型
    var startAt: String? = "",//开始日期
)
