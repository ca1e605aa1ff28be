/*
 * Holds one forecast record as mutable fields, with each weather value split into day and night
 * versions alongside sun, moon and rain data.
 */
package com.mitano.m2m.net.data

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. Each field is
 * a nullable string defaulting to null, except conditionDayWeatherId, which starts at 0, so an
 * unset id reads as 0 rather than null.
 */
data class WeatherDays(
    var conditionDay: String? = null,//对应图标上温度区域上的文字
    var conditionDayWeatherId: Int? = 0,
    var conditionIdDay: String? = null,
    var conditionIdNight: String? = null,
    var conditionNight: String? = null,
    var humidity: String? = null,
    var moonphase: String? = null,
    var moonrise: String? = null,
    var moonset: String? = null,
    var pop: String? = null,//降水概率
    var predictDate: String? = null,//几号
    var qpf: String? = null,//：降水量，单位为mm（没有后面没有单位）
    var sunrise: String? = null,//	日出时间，格式为hh:mm
    var sunset: String? = null,//日落时间，格式为hh:mm
    var tempDay: String? = null,//白天气温
    var tempNight: String? = null,//夜晚气温
    var updatetime: String? = null,
    var uvi: String? = null,
    var windDegreesDay: String? = null,//白天风向的角度。
    var windDegreesNight: String? = null,
    var windDirDay: String? = null,//风向描述
    var windDirNight: String? = null,//风向描述
    var windLevelDay: String? = null,//风级
    var windLevelNight: String? = null,//风级
    var windSpeedDay: String? = null,//风速
    var windSpeedNight: String? = null//风速
)
