/*
 * Fetches live stream data from the shared ApiServiceManager inside viewModelScope, so requests
 * are cancelled when the ViewModel is cleared. getDate passes its string result to a caller's
 * callback, while loadData publishes the stream list through livestreams for observers.
 */
package com.mitano.m2m.activity.livestream.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.HttpResult
import com.mitano.m2m.net.data.livestream.Livestream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HotLiveStreamVM : ViewModel() {
    /**
     * Holds the latest loadData result; it becomes null when conversion fails or the response has
     * no data.
     */
    val livestreams = MutableLiveData<List<Livestream>>()

    fun getDate(action: (String) -> Unit){
        viewModelScope.launch {
            // Only a successful result's data is passed on, anything else becomes ""
            action(ApiServiceManager.getSharedInstance().udeviceNoAuthService.getDate()
                    .convertOf<HttpResult<String>>()?.takeIf { it.isSuccess() }?.data ?: "")
        }
    }

    fun loadData(isRefresh: Boolean = true) {
        // Runs on the main dispatcher because LiveData.value may only be set on the main thread.
        viewModelScope.launch(Dispatchers.Main) {
            val allLivestreams = ApiServiceManager.getSharedInstance().livestreamService.queryAllLiveStreaming()
                .convertOf<HttpResult<List<Livestream>>>()?.data
            livestreams.value = allLivestreams
        }
    }
}
