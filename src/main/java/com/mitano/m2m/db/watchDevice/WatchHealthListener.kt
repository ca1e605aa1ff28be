/*
 * Builds a health-data query once and passes its results to action on the Android main thread
 * through an ObjectBox subscription. startListening subscribes; stopListening cancels the
 * subscription and closes the query, so the object must not be started again after stopping.
 */
package com.mitano.m2m.db.watchDevice

import io.objectbox.query.Query
import io.objectbox.query.QueryBuilder
import io.objectbox.android.AndroidScheduler
import io.objectbox.reactive.DataObserver
import io.objectbox.reactive.DataSubscription

/**
 * 监听健康数据查询结果的变化
 */
class WatchHealthListener(query: QueryBuilder<WatchHealthData<*>>, action: (List<WatchHealthData<*>>)-> Unit) {
    private val observer: DataObserver<List<WatchHealthData<*>>>
    private val query: Query<WatchHealthData<*>>
    private var subscription: DataSubscription? = null

    init {
        // Wrapping action in a field keeps one observer instance for the whole lifetime of the
        // subscription.
        observer = DataObserver { action(it) }
        this.query = query.build()
    }

    fun startListening(){
        subscription = query.subscribe().on(AndroidScheduler.mainThread()).observer(observer)
    }

    fun stopListening(){
        subscription?.cancel()
        subscription = null
        query.close()
    }


}
