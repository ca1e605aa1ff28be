/*
 * Holds one day's blood oxygen readings for a watch, read synchronously from the local ObjectBox
 * store and published through LiveData for observers to render.
 */
package com.mitano.m2m.activity.watch.ViewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mitano.m2m.db.watchDevice.WatchHealthData
import com.mitano.m2m.db.watchDevice.WatchHealthObjectBox

class BloodOxygenVM : ViewModel() {
    var bloodOxygenList = MutableLiveData<List<WatchHealthData<*>>>()
    fun loadData(address: String, dataType: Int, year: Int, month: Int, day: Int) {
        val queryWatchHealth = WatchHealthObjectBox.queryWatchHealth(address, dataType, year, month, day)
        // Assigning value directly requires the caller to be on the main thread.
        bloodOxygenList.value = queryWatchHealth
    }
}
