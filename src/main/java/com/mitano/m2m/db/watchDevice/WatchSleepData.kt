/*
 * Holds a sleep mode with hour and minute values; each field is nullable but defaults to zero, not
 * null.
 */
package com.mitano.m2m.db.watchDevice

data class WatchSleepData(
    var sleepMode: Int? = 0,
    var sleepMinute: Int? = 0,
    var sleepHour: Int? = 0,
)
