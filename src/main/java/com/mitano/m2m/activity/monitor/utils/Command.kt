/*
 * Builds the command strings and URL suffixes for the camera as plain text. Most commands go
 * through innerDefine, which fixes action=inner_define and appends the channel, the cmd and any
 * extra key=value pairs. The live, playback-URL and talk strings are written out directly instead.
 * getVideoHistory and getMonthDates send the same cmd, get_month_record: the first with start_time
 * and end_time, the second with time.
 */
package com.mitano.m2m.activity.monitor.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 摄像头 P2P 信令：发给设备的命令串（action=...&channel=...&cmd=...），以及拼在 HTTP-FLV 前缀后的播放地址后缀
 */
object Command {

    /**
     * Example: innerDefine(1, "ptz_move", "direction" to 2) gives
     * action=inner_define&channel=1&cmd=ptz_move&direction=2.
     */
    private fun innerDefine(channel: Int, cmd: String, vararg params: Pair<String, Any>): String =
        buildString {
            append("action=inner_define&channel=").append(channel).append("&cmd=").append(cmd)
            // Pairs are appended in argument order through their toString, with no escaping, so
            // values containing & or = would split into extra fields.
            for ((k, v) in params) append('&').append(k).append('=').append(v)
        }

    /** 云台转动，direction：0 左 1 上 2 右 3 下 */
    fun getPtzMove(direction: Int, channel: Int): String =
        innerDefine(channel, "ptz_move", "direction" to direction)

    /** 云台停止 */
    fun getPtzRelease(channel: Int): String = innerDefine(channel, "ptz_release")

    /**
     * The four directional commands each send their own cmd with no direction parameter, unlike
     * getPtzMove.
     */
    fun getPtzUpCommand(channel: Int): String = innerDefine(channel, "ptz_up")

    fun getPtzDownCommand(channel: Int): String = innerDefine(channel, "ptz_down")

    fun getPtzLeftCommand(channel: Int): String = innerDefine(channel, "ptz_left")

    fun getPtzRightCommand(channel: Int): String = innerDefine(channel, "ptz_right")

    /** 直播高清 */
    fun getVideoHightQualityUrlSuffix(channel: Int): String =
        "ipc.flv?action=live&channel=$channel&quality=high"

    /** 直播标清 */
    fun getVideoStandardQualityUrlSuffix(channel: Int): String =
        "ipc.flv?action=live&channel=$channel&quality=standard"

    /** 对讲 */
    fun getTwoWayRadio(channel: Int): String = "channel=$channel"

    /** SD 卡状态 */
    fun getSdCard(channel: Int): String = innerDefine(channel, "get_sd_card")

    /** 一段时间（秒）内的录像 */
    fun getVideoInfo(channel: Int, startTime: Long, endTime: Long): String =
        innerDefine(channel, "get_record_index", "start_time" to startTime, "end_time" to endTime)

    /** 一段时间（毫秒）内哪些天有录像 */
    fun getVideoHistory(channel: Int, startTime: Long, endTime: Long): String =
        innerDefine(channel, "get_month_record", "start_time" to startTime, "end_time" to endTime)

    /** 某月（yyyyMM）哪些天有录像 */
    fun getMonthDates(channel: Int, yearMonth: String): String =
        innerDefine(channel, "get_month_record", "time" to yearMonth)

    /** 某天的录像文件 */
    fun getDayTimeBlocks2(channel: Int, date: Date): String =
        innerDefine(channel, "get_file_list", "date" to SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(date))

    /** 回放一段本地录像（秒） */
    fun getLocalVideoUrl(channel: Int, startTime: Long, endTime: Long): String =
        "ipc.flv?action=playback&channel=$channel&start_time=$startTime&end_time=$endTime"

    /** 回放跳转到第 offset 秒 */
    fun seekLocalVideo(channel: Int, offset: Long): String =
        innerDefine(channel, "playback_seek", "time" to offset)

    /** 回放进度 */
    fun getPlaybackProgress(channel: Int): String = innerDefine(channel, "playback_progress")
}
