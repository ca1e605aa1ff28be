/*
 * Stores and queries health records per device. addOrUpdateWatchHealth uses getQuery to look for
 * an existing non-deleted row with the same address, type and date. If one exists, it merges the
 * old and new sample arrays and overwrites that row; otherwise it inserts the record.
 * queryWatchHealth runs the same filter and returns all matches.
 */
package com.mitano.m2m.db.watchDevice

import com.alibaba.fastjson.JSON
import com.mitano.m2m.db.ObjectBox
import io.objectbox.query.QueryBuilder

object WatchHealthObjectBox {

    fun addOrUpdateWatchHealth(data: WatchHealthData<*>?) {
        if (data == null) return
        val watchHealthStore = ObjectBox.watchHealthStore()
        // Records lacking an address or type are dropped silently; missing date fields are
        // allowed.
        val address = data.address ?: return

        val type = data.type ?: return

        // A null year, month or day adds no condition, so such a record can match a row for any
        // value of that field.
        val result = getQuery(address,type,data.year,data.month,data.day).build().use { it.findFirst() }

        if (result != null) {
            data.id = result.id
            /** 与数据库中的数据合并 */
            val parseArray = JSON.parseArray(data.json)
            val array = JSON.parseArray(result.json)

            // New samples come first and distinct keeps the first copy of equal elements. For
            // example, new [a,b] plus stored [b,c] gives [a,b,c].
            val distinct = (parseArray + array).distinct()
            data.json = JSON.toJSONString(distinct)


            data.timestamp = System.currentTimeMillis()
            watchHealthStore.put(data)
        } else watchHealthStore.put(data)
    }

    /**
     * Each non-null argument adds an exact-match condition, and the delete condition is always
     * added. The builder is returned unbuilt, so the caller builds the query and closes it.
     */
    fun getQuery(address: String,type: Int? = null,year:Int? = null,month:Int? = null,day:Int? = null,isDeleted: Int=0):QueryBuilder<WatchHealthData<*>>{
        val watchHealthStore = ObjectBox.watchHealthStore()
        val builder =  watchHealthStore.query().equal(WatchHealthData_.address, address, QueryBuilder.StringOrder.CASE_SENSITIVE)
        
        type?.let { builder.and().`in`(WatchHealthData_.type,intArrayOf(it)) }
        year?.let {  builder.and().`in`(WatchHealthData_.year,intArrayOf(it))}
        month?.let { builder.and().`in`(WatchHealthData_.month,intArrayOf(it)) }
        day?.let { builder.and().`in`(WatchHealthData_.day,intArrayOf(it)) }
        builder.and().`in`(WatchHealthData_.delete,intArrayOf(isDeleted))

        return builder
    }

    fun queryWatchHealth(address: String,type: Int, year:Int?, month:Int?, day:Int?,isDeleted: Int=0) : List<WatchHealthData<*>> {
        val builder =  getQuery(address,type,year,month,day,isDeleted)

        // use closes the built query once the results are read.
        return builder.build().use { it.find() }
    }
}
