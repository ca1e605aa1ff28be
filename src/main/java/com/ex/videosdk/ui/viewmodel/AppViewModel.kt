package com.ex.videosdk.ui.viewmodel

import app.livedata.ApiService
import com.ex.videosdk.base.viewmodel.BaseViewModel
import com.ex.videosdk.ui.HomeTab

class AppViewModel : BaseViewModel() {

    var token: ApiService =  ApiService()

    var config: ApiService =  ApiService()

    var homeHeadHeight: ApiService =  ApiService()

    val selectVideoDetail: ApiService =  ApiService()

    var episodeNoNum: ApiService =  ApiService()

    val selectRecommendVideoDetail: ApiService =  ApiService()

    var homeCurrentFragment=HomeTab.Recommend

    /**
     * Starts false and nothing in this class sets it, so the code that does the init must flip it.
     */
    var isTxVideoInit=false
}
