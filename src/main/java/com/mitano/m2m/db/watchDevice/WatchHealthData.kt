/*
 * ObjectBox entity holding one batch of health samples for a device address, sample type and
 * calendar day, with the samples kept as a JSON string. The address, type, date fields and delete
 * flag are the lookup keys used when merging and querying.
 */
package com.mitano.m2m.db.watchDevice

import com.alibaba.fastjson.JSON
import io.objectbox.annotation.Entity

@Entity
data class WatchHealthData<T>(
    var id: Long = 0,
    var delete: Int =0,
    var address: String? = null,
    var year:Int?,
    var month:Int?,
    var day:Int?,
    var type: Int?,
    var timestamp: Long = 0,
    var json: String? = null
) {
    companion object  {
        /**
         * Stamps the current time and serializes the list with fastjson. Nothing of T stays on the
         * entity, so readers must parse json themselves.
         */
        fun<T> fromSamples(address: String,type: Int, year: Int, month: Int, day: Int, data: List<T>): WatchHealthData<T> {
            return WatchHealthData(
                address = address,
                type = type,
                year = year,
                month = month,
                day = day,
                timestamp = System.currentTimeMillis(),
                json = JSON.toJSONString(data)
            )
        }
    }
}
