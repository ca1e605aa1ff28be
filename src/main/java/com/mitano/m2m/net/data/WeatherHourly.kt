package com.mitano.m2m.net.data

/**
 * Every field defaults to null, so any subset can be set. All values except conditionHourWeatherId
 * are strings, so callers must parse numbers themselves and handle null or non-numeric text.
 */
data class WeatherHourly(
    var condition: String? = null,//General climate
    var conditionHourWeatherId: Int? = null,//Primary key Hourly weather ID
    var conditionId: String? = null,//Typical weather ID
    var date: String? = null,//Date
    var hour: String? = null,//Hour
    var humidity: String? = null,//Humidity
    var iconDay: String? = null,//Daytime weather icons
    var iconNight: String? = null,//Night weather icons
    var pop: String? = null,//Probability of precipitation
    var pressure: String? = null,//Air pressure
    var qpf: String? = null,//Precipitation
    var realFeel: String? = null,//Feels-like temperature
    var snow: String? = null,//Expected snowfall
    var temp: String? = null,//temperature
    var updatetime: String? = null,//Update time
    var uvi: String? = null,//UV Index
    var windDegrees: String? = null,//Wind direction in degrees
    var windDir: String? = null,//Prevailing wind direction
    var windSpeed: String? = null,//Wind speed
    var windlevel: String? = null//Prevailing wind level
)
