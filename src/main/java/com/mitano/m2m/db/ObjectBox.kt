/*
 * Holds the app's one ObjectBox BoxStore and hands out a typed Box for each stored entity. init
 * must run before any getter or any read of store, or the lateinit property throws.
 */
package com.mitano.m2m.db

import android.content.Context

import com.mitano.m2m.db.deepSeek.FromToMessage
import com.mitano.m2m.db.watchDevice.WatchDevice
import com.mitano.m2m.db.watchDevice.WatchHealthData

import io.objectbox.Box
import io.objectbox.BoxStore

object ObjectBox {
    /**
     * The private setter means only init can assign the store.
     */
    lateinit var store: BoxStore
        private set

    fun init(context: Context) {
        // 通过生成的 MyObjectBox.builder() 构建 BoxStore
        store = MyObjectBox.builder()
            .androidContext(context.applicationContext) // 使用 applicationContext
            .build() // 完成数据库构建，获得 BoxStore

    }

    fun deepSeekStore(): Box<FromToMessage> {
        return store.boxFor<FromToMessage>(FromToMessage::class.java)
    }

    fun watchDeviceStore(): Box<WatchDevice> {
        return store.boxFor<WatchDevice>(WatchDevice::class.java)
    }

    /**
     * The raw WatchHealthData class yields a box typed with a star projection.
     */
    fun watchHealthStore(): Box<WatchHealthData<*>> {
        return store.boxFor(WatchHealthData::class.java)
    }
}
