/*
 * Pairs a nullable list of playback files with a nullable end time.
 */
package com.mitano.m2m.net.data

data class MonitorVideoHistoryData(
    /**
     * 录像列表
     */
    var videoList: MutableList<PlaybackFile>? = null,

    /**
     * 结束时间
     */
    var endTime: Long? = 0
)
