/*
 * Holds the cloud storage package fields read from JSON for the current activation and builds a
 * label from its expiry time.
 */
package com.mitano.m2m.net.data

import com.mitano.m2m.utils.BaseUtils
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * 当前激活包下的事件详情
 */
data class MonitorCloudEventHeadData(
    @JsonProperty("status") var status: Int? = null,//激活包状态
    @JsonProperty("startAt") var startAt: String? = "",//开始时间
    @JsonProperty("expireAt")
    var expireAt: String? = "",//到期时间
    @JsonProperty("storageName")
    var storageName: String? = "",//云存储套餐名称
    @JsonProperty("storageType")
    var storageType: Int? = null,//套餐类型
) {
    fun getExpireAtString() : String{
        // expireAt goes in unchanged ahead of the suffix; when BaseUtils.notEmpty rejects it, the
        // result is an empty string rather than null.
        return if (BaseUtils.notEmpty(expireAt))  "$expireAt 到期" else  ""
    }
}
