/*
 * Publishes one day's locally stored records for a watch address through pressureList, replacing
 * earlier results on each load.
 */
package com.mitano.m2m.activity.watch.ViewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mitano.m2m.db.watchDevice.WatchHealthData
import com.mitano.m2m.db.watchDevice.WatchHealthObjectBox

class PressureVM : ViewModel() {
    var pressureList = MutableLiveData<List<WatchHealthData<*>>>()
    fun loadData(address: String, dataType: Int, year: Int, month: Int, day: Int) {
        val queryWatchHealth = WatchHealthObjectBox.queryWatchHealth(address, dataType, year, month, day)
        // Only the dataType argument decides which kind of records come back, and nothing here
        // checks it.
        pressureList.value = queryWatchHealth
    }
}
