package com.mitano.m2m.db.watchDevice

/**
 * One blood oxygen reading (oxygen in percent), with the heart rate measured alongside when the watch sends one.
 * Unset fields stay null.
 */
data class WatchBloodOxygenData(
    var year: Int? = null,
    var month: Int? = null,
    var day: Int? = null,
    var hour: Int? = null,
    var minute: Int? = null,
    var second: Int? = null,
    var heart: Int? = null,
    var oxygen: Int? = null
)
