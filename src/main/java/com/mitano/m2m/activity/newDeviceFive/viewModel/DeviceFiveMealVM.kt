/*
 * Fetches the plan list for one imei from the five-device service and exposes it through planData
 * for observers. A failed call shows its message as a long toast instead.
 */
package com.mitano.m2m.activity.newDeviceFive.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.AllPlanData
import com.mitano.m2m.utils.MWaitDialog
import com.mitano.m2m.utils.ToastUtils
import com.kongzue.dialogx.dialogs.WaitDialog
import kotlinx.coroutines.launch

class DeviceFiveMealVM : ViewModel() {

    /**
     * Replaced only when the response state is 1, so observers keep the previous list on failure.
     */
    var planData = MutableLiveData<List<AllPlanData>>()

    fun getDataPlan(imei: String?) {
        viewModelScope.launch {
            MWaitDialog.show("")
            val result = ApiServiceManager.getSharedInstance().iotFiveService.getPlans(imei).convertOf()
            WaitDialog.dismiss()
            if (result?.state == 1) {
                planData.value = result.data
            } else {
                ToastUtils.showLongToast(result?.msg)
            }
        }
    }


}
