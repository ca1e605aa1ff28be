/*
 * Carries a startTime and endTime pair of Long values, both defaulting to zero.
 */
package com.mitano.m2m.net.data

data class TimeList(
    var startTime: Long = 0,
    var endTime: Long = 0
)
