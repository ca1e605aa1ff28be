/*
 * Requests device map data for a longitude and latitude and posts the outcome to LiveData that
 * AMapActivity observes.
 */
package com.mitano.m2m.activity.map.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.DeviceMapData
import kotlinx.coroutines.launch

class AMapVM : ViewModel() {

    var deviceMapDataList = MutableLiveData<List<DeviceMapData>?>()

    var isDataEmpty = MutableLiveData<Boolean>()

    var isAgain = false


    fun getDeviceMapDataList(longitude: Double, latitude: Double) {
        viewModelScope.launch {

            val httpResult = ApiServiceManager.getSharedInstance()
                .iotFiveService
                .getDeviceMap(longitude, latitude)
                .convertOf()

            // A null result or any status other than 1 posts null, so every finished request posts
            // some value to deviceMapDataList.
            if (httpResult == null) {
                deviceMapDataList.value = null
            } else {
                if (httpResult.status == 1) {
                    deviceMapDataList.value = httpResult.data

                    // isDataEmpty is only ever set to true, and only when status is 1 with null
                    // data; an empty list does not set it.
                    if (httpResult.data == null) {
                        isDataEmpty.value = true
                    }
                } else {
                    deviceMapDataList.value = null
                }
            }
        }

    }

}
