package com.mitano.m2m.net.data

/**
 * 监控设备云录像播放地址数据类
 */
data class MonitorCloudVideoData(
    var skipSign: Boolean? = false,
    var timeList: List<TimeList>? = null,
    var videoURL: String? = "",
)
