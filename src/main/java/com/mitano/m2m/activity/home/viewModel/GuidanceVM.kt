/*
 * Fetches guidance rows from the IoT manager service in a coroutine tied to this ViewModel, then
 * publishes them through LiveData for observers or, on failure, shows the message and dismisses
 * the wait dialog.
 */
package com.mitano.m2m.activity.home.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.GuidanceData
import com.mitano.m2m.utils.ToastUtils
import com.kongzue.dialogx.dialogs.WaitDialog
import kotlinx.coroutines.launch

class GuidanceVM : ViewModel() {
    var guidanceData: MutableLiveData<MutableList<GuidanceData.RowsBean>> = MutableLiveData()
    fun getData() {
        viewModelScope.launch {
            val res = ApiServiceManager.getSharedInstance().getIotManagerService().getGuidanceData().convertOf()
            // A null result or any state other than 1 leaves guidanceData unchanged.
            if (res!=null&&res.state==1){
                // Rows may be null, which posts null to observers.
                guidanceData.value=res.data?.rows
            }else{
                ToastUtils.showLongToast(res?.msg)
                WaitDialog.dismiss()
            }
        }
    }

}
