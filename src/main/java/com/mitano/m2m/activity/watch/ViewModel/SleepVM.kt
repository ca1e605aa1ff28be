/*
 * Serves sleep data from two independent sources: a server date fetched asynchronously and
 * returned through a callback, and one day's records read synchronously from local storage into
 * sleepList. Neither call depends on the other, so they can run in any order.
 */
package com.mitano.m2m.activity.watch.ViewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitano.m2m.db.watchDevice.WatchHealthData
import com.mitano.m2m.db.watchDevice.WatchHealthObjectBox
import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import kotlinx.coroutines.launch

class SleepVM : ViewModel() {
    var sleepList = MutableLiveData<List<WatchHealthData<*>>>()

    // Fetches the server date and passes it to the action, or "" when the request fails
    fun getDate(action: (String) -> Unit) {
        viewModelScope.launch {
            val result = ApiServiceManager.getSharedInstance().udeviceNoAuthService.getDate().convertOf()
            var date = ""
            // A null converted result and a failed status both leave date as the empty string.
            if (result?.isSuccess()== true) {
                date = result.data?:""
            }
            // viewModelScope runs on the main dispatcher, so the callback may touch the UI, but if
            // the ViewModel is cleared before the response arrives it never runs.
            action.invoke(date)
        }
    }

    fun loadData(address: String, dataType: Int, year: Int, month: Int, day: Int) {
        val queryWatchHealth = WatchHealthObjectBox.queryWatchHealth(address, dataType, year, month, day)
        sleepList.value = queryWatchHealth
    }


}
