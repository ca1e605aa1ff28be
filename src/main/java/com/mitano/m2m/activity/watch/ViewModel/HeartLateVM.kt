/*
 * Reads one day's records of the requested type for a watch from local storage and publishes them
 * through heartLateList.
 */
package com.mitano.m2m.activity.watch.ViewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mitano.m2m.db.watchDevice.WatchHealthData
import com.mitano.m2m.db.watchDevice.WatchHealthObjectBox

class HeartLateVM : ViewModel() {
    var heartLateList = MutableLiveData<List<WatchHealthData<*>>>()

    fun loadData(address: String, dataType: Int, year: Int, month: Int, day: Int) {
        val queryWatchHealth = WatchHealthObjectBox.queryWatchHealth(address, dataType, year, month, day)
        // Setting value from a background thread throws, so callers must stay on the main thread.
        heartLateList.value = queryWatchHealth
    }
}
