/*
 * Holds one playback file's start and end times, type, name, size and extra text, each defaulting
 * to zero or an empty string.
 */
package com.mitano.m2m.net.data

class PlaybackFile {
    var start_time: Long = 0
    var end_time: Long = 0
    var file_type: Int = 0
    var file_name: String = ""
    var file_size: Long = 0
    var extra_info: String = ""
    override fun toString(): String {
        return "PlaybackFile(start_time=$start_time, end_time=$end_time, file_type=$file_type, file_name='$file_name', file_size=$file_size, extra_info='$extra_info')"
    }
}
