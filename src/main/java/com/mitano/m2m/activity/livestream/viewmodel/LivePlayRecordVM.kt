/*
 * Requests an anchor's next replay video and exposes its URL through rePlayUrl. A response that
 * can't be converted ends the coroutine silently.
 */
package com.mitano.m2m.activity.livestream.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.HttpResult
import com.mitano.m2m.net.data.livestream.RecordUrlData
import kotlinx.coroutines.launch

class LivePlayRecordVM : ViewModel() {

    var rePlayUrl = MutableLiveData<String>()

    fun getReplayVideo(anchorId: String) {
        viewModelScope.launch {
            val ret = ApiServiceManager.getSharedInstance().livestreamService.getVideoNextReplay(anchorId)
                .convertOf<HttpResult<RecordUrlData>>() ?: return@launch
            ret.apply {
                // Any other code leaves rePlayUrl unchanged; a code 1 response with null data sets
                // null.
                if (code == 1) {
                    rePlayUrl.value = data?.url
                }
            }
            "stopRecording: $ret"
        }
    }
}
