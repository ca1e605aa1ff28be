/*
 * Holds app-wide state in ApiService holders: token, SDK config, home header height, selected
 * video details and episode number, plus plain fields for the home tab and a video-init flag.
 */
package com.ex.videosdk.ui.viewmodel

import app.livedata.ApiService
import com.ex.videosdk.base.viewmodel.BaseViewModel
import com.ex.videosdk.ui.HomeTab
import com.ex.videosdk.bean.SDKConfig
import com.ex.videosdk.bean.VideoDetailBean

class AppViewModel : BaseViewModel() {

    var token: ApiService<String> =  ApiService()

    var config: ApiService<SDKConfig> =  ApiService()

    var homeHeadHeight: ApiService<Int> =  ApiService()

    val selectVideoDetail: ApiService<VideoDetailBean> =  ApiService()

    var episodeNoNum: ApiService<Int> =  ApiService()

    val selectRecommendVideoDetail: ApiService<VideoDetailBean> =  ApiService()

    /**
     * Starts on the Recommend tab.
     */
    var homeCurrentFragment=HomeTab.Recommend

    var isTxVideoInit=false
}
