package com.mitano.m2m.db.watchDevice

/**
 * Holds a mode with Long begin and end times; only mode is nullable, and all three default to
 * zero.
 */
data class WatchSleepData2(
    var mode: Int? = 0,
    var beginTime: Long = 0,
    var endTime: Long = 0
)
