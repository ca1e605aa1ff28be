package com.mitano.m2m.net.data

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * 事件列表
 */
data class MonitorCloudEventData(
    @JsonProperty("list")
    var list: List<MonitorCloudEventListData>? = null,//返回的事件列表
    @JsonProperty("context")
    var context: String? = null,//事件游标
    @JsonProperty("listOver")
    var listOver: Boolean? = false,//事件是否遍历结束
    @JsonProperty("total")
    var total: Int? = 0,//事件总数
    @JsonProperty("vedioURL")
    var videoURL: String? = "",//云视频回放地址
    @JsonProperty("activeStorage")
    var activeStorage: MonitorCloudEventHeadData? = null,//激活包下本段事件信息
)
