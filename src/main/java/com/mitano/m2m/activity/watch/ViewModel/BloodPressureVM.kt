/*
 * Loads one day's stored health records of the given type for one watch address and hands them to
 * observers through bloodPressureList.
 */
package com.mitano.m2m.activity.watch.ViewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mitano.m2m.db.watchDevice.WatchHealthData
import com.mitano.m2m.db.watchDevice.WatchHealthObjectBox

class BloodPressureVM : ViewModel() {
    var bloodPressureList = MutableLiveData<List<WatchHealthData<*>>>()

    fun loadData(address: String, dataType: Int, year: Int, month: Int, day: Int) {
        val queryWatchHealth = WatchHealthObjectBox.queryWatchHealth(address, dataType, year, month, day)
        // The query runs on the caller's thread, and setting value must happen on the main thread.
        bloodPressureList.value = queryWatchHealth
    }
}
