/*
 * Requests the member configuration from the card service inside viewModelScope, so the call is
 * cancelled when the ViewModel is cleared.
 */
package com.mitano.m2m.activity.member.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import kotlinx.coroutines.launch

class MemberGetFlowVM : ViewModel() {

    var exchangeNo = MutableLiveData<String>()

    fun getMemberConfiguration(){
        viewModelScope.launch {
            val result = ApiServiceManager.getSharedInstance().getCardService()
                .memberConfiguration().convertOf()
        }
    }
}
