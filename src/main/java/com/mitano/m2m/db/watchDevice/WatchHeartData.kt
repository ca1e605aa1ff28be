/*
 * Holds one heart value stamped with separate date and time parts; every field is nullable and
 * starts as null.
 */
package com.mitano.m2m.db.watchDevice

data class WatchHeartData(
    var year: Int? = null,
    var month: Int? = null,
    var day: Int? = null,
    var hour: Int? = null,
    var minute: Int? = null,
    var second: Int? = null,
    var heart: Int? = null
)
