/*
 * Exposes the member configuration from the card service through LiveData. It also holds two
 * spannable-text LiveData fields for the screen. Callers observe mcConfiguration and then call
 * getMemberConfiguration to fill it.
 */
package com.mitano.m2m.activity.member.viewModel

import android.text.SpannableStringBuilder
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.MCConfiguration
import kotlinx.coroutines.launch

class OpenMemberVM : ViewModel() {

    var mcConfiguration=MutableLiveData<MCConfiguration>()


    var ssb3=MutableLiveData<SpannableStringBuilder>()

    var ssb4=MutableLiveData<SpannableStringBuilder>()

    //获取会员中台相关配置信息
    fun getMemberConfiguration(){
        viewModelScope.launch {
           val request=ApiServiceManager.getSharedInstance().cardService.memberConfiguration()
            val result= request.convertOf()
            // Only a non-null result whose state is 1 is published. Any other reply keeps the
            // earlier value and does not notify observers.
            if(result!=null&&result.state==1){
                // Assigning value directly works here because viewModelScope runs on the main
                // dispatcher.
                mcConfiguration.value=result.data
            }
        }
    }

}
