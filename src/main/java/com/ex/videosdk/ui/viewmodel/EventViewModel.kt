package com.ex.videosdk.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.livedata.ApiService
import com.ex.videosdk.base.viewmodel.BaseViewModel
import com.ex.videosdk.bean.VideoDetailBean

class EventViewModel : BaseViewModel() {

    val appIsBackgroundEvent: ApiService =  ApiService()

    /**
     * Unlike the other holders, this is plain MutableLiveData, so a new observer receives the last
     * VideoDetailBean set.
     */
    val currentVideoDetailInfo= MutableLiveData<VideoDetailBean>()

    val recommendVideoIsPlayEnd: ApiService =  ApiService()

    val detailVideoIsPlayEnd: ApiService =  ApiService()

    val advInitSuccess: ApiService =  ApiService()

    var chasingEmptyClick: ApiService =  ApiService()

    val videoDetailCollect: ApiService =  ApiService()
}
