/*
 * Holds optional hourly and daily weather lists, each defaulting to null.
 */
package com.mitano.m2m.net.data

data class WeatherData(
        val hours: List<WeatherHourly>? = null,
        val days: List<WeatherDays>? = null
)
