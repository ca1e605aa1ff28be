/*
 * Sends the user id to the monitor service's cleanUrora call inside viewModelScope, so the request
 * is cancelled when the ViewModel is cleared.
 */
package com.mitano.m2m.activity.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager

import kotlinx.coroutines.launch

class SettingVM : ViewModel() {
    fun cleanID(userId:String) {
        viewModelScope.launch {
            val res = ApiServiceManager.getSharedInstance().monitorService.cleanUrora(userId)
                .convertOf(false)
        }
    }
}
