/*
 * Holds one pressure value with its date and an integer position; every field is nullable and
 * defaults to null.
 */
package com.mitano.m2m.db.watchDevice

data class WatchPressureData(
var year: Int? = null,
var month: Int? = null,
var day: Int? = null,
var position: Int? = null,
var pressure: Int? = null
)
