/*
 * Keeps one day's ECG records for a watch address, filled by a blocking local query whose result
 * replaces the previous list.
 */
package com.mitano.m2m.activity.watch.ViewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mitano.m2m.db.watchDevice.WatchHealthData
import com.mitano.m2m.db.watchDevice.WatchHealthObjectBox

class EcgVM : ViewModel(){
    var ecgList = MutableLiveData<List<WatchHealthData<*>>>()
    fun loadData(address: String, dataType: Int, year: Int, month: Int, day: Int) {
        val queryWatchHealth = WatchHealthObjectBox.queryWatchHealth(address, dataType, year, month, day)
        // Each call overwrites the whole list, so observers see only the latest day queried.
        ecgList.value = queryWatchHealth
    }
}
