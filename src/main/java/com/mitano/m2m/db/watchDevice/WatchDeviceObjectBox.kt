/*
 * Inserts or updates watch device records matched by exact, case-sensitive address, and looks up
 * one device by address and delete flag. On update, the stored row's id is copied onto the
 * incoming object so that put overwrites that row.
 */
package com.mitano.m2m.db.watchDevice

import com.mitano.m2m.db.ObjectBox
import io.objectbox.query.QueryBuilder

object WatchDeviceObjectBox {

    fun addOrUpdateWatchDevice(data: WatchDevice?) {
        if (data == null) return
        val watchDeviceStore = ObjectBox.watchDeviceStore()
        // A device without an address is dropped silently, because the address is the only match
        // key.
        val address = data.address ?: return
        val devices = watchDeviceStore.query().equal(WatchDevice_.address, address, QueryBuilder.StringOrder.CASE_SENSITIVE)
            .build().use { it.findFirst() }
        if (devices != null) {
            // This match ignores the delete flag. The timestamp is refreshed only on this update
            // path; a new record keeps its own.
            data.id = devices.id
            data.timestamp = System.currentTimeMillis()
            watchDeviceStore.put(data)
        } else watchDeviceStore.put(data)
    }

    fun queryWatchDevice(address: String,isDeleted: Int=0) : WatchDevice? {
        val watchDeviceStore = ObjectBox.watchDeviceStore()
        val query = watchDeviceStore.query().equal(WatchDevice_.address, address, QueryBuilder.StringOrder.CASE_SENSITIVE)
        // With the default isDeleted of 0, only rows whose delete field is 0 are returned.
        query.and().`in`(WatchDevice_.delete, intArrayOf(isDeleted))
        return query.build().use { it.findFirst() }
    }
}
