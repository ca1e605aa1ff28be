package com.mitano.m2m.db.watchDevice

/**
 * One blood pressure reading: heightBlood is the systolic, minBlood the diastolic value. Unset fields stay null.
 */
data class WatchBloodPreData(
    var year: Int? = null,
    var month: Int? = null,
    var day: Int? = null,
    var hour: Int? = null,
    var minute: Int? = null,
    var second: Int? = null,
    var heightBlood: Int? = null,
    var minBlood: Int? = null
)
