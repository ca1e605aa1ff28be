/*
 * Holds one cloud event's time range and thumbnail fields and formats its start and end times as
 * clock strings in the device's default time zone.
 */
package com.mitano.m2m.net.data

import java.util.Calendar

/**
 * 事件列表
 */
data class MonitorCloudEventListData(
    var startTime: Long? = null,
    var endTime: Long? = null,
    var eventId: String? = "",
    var thumbnail: String? = "",
    var thumbnailUrl: String? = "",
    var skipSign: Boolean? = null,//(该字段暂时不用) true 跳到下一天 false 不跳
) {
    fun getStartTimeString(): String {
        val mClippedS = Calendar.getInstance()
        // startTime is read as seconds and scaled to milliseconds, e.g. 3661 becomes 3661000; null
        // falls back to 0, the epoch.
        mClippedS.timeInMillis = (startTime ?: 0) * 1000

        val hour = mClippedS.get(Calendar.HOUR_OF_DAY)
        // Values under 10 get a leading zero, so 7 becomes "07" while 12 stays "12"; minutes and
        // seconds follow the same rule.
        val hourS = if (hour > 9) "${mClippedS.get(Calendar.HOUR_OF_DAY)}" else "0${
            mClippedS.get(Calendar.HOUR_OF_DAY)
        }"
        val min = mClippedS.get(Calendar.MINUTE)
        val minS = if (min > 9) "${mClippedS.get(Calendar.MINUTE)}" else "0${
            mClippedS.get(Calendar.MINUTE)
        }"
        val sec = mClippedS.get(Calendar.SECOND)
        val secS = if (sec > 9) "${mClippedS.get(Calendar.SECOND)}" else "0${
            mClippedS.get(Calendar.SECOND)
        }"
        // Only the time of day remains, so events on different days can give the same string.
        return "$hourS:$minS:$secS"
    }

    /** 云循环结束时间*/
    fun getEndTimeString(): String {
        val mClippedS = Calendar.getInstance()
        // Same seconds-to-milliseconds conversion as the start time.
        mClippedS.timeInMillis = (endTime ?: 0) * 1000
        val hour = mClippedS.get(Calendar.HOUR_OF_DAY)
        val hourS = if (hour > 9) "${mClippedS.get(Calendar.HOUR_OF_DAY)}" else "0${
            mClippedS.get(Calendar.HOUR_OF_DAY)
        }"
        val min = mClippedS.get(Calendar.MINUTE)
        val minS = if (min > 9) "${mClippedS.get(Calendar.MINUTE)}" else "0${
            mClippedS.get(Calendar.MINUTE)
        }"
        val sec = mClippedS.get(Calendar.SECOND)
        val secS = if (sec > 9) "${mClippedS.get(Calendar.SECOND)}" else "0${
            mClippedS.get(Calendar.SECOND)
        }"
        return "$hourS:$minS:$secS"
    }
}
