/*
 * Collects cross-screen events in ApiService holders: app backgrounding, play end for recommend
 * and detail videos, ad init, empty-chase clicks, collect changes and the detail switch dialog.
 */
package com.ex.videosdk.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.livedata.ApiService
import com.ex.videosdk.base.viewmodel.BaseViewModel
import com.ex.videosdk.bean.VideoDetailBean

class EventViewModel : BaseViewModel() {

    val appIsBackgroundEvent: ApiService<Boolean> =  ApiService()

    /**
     * The one plain MutableLiveData here, holding the current video's details.
     */
    val currentVideoDetailInfo= MutableLiveData<VideoDetailBean>()

    val recommendVideoIsPlayEnd: ApiService<Boolean> =  ApiService()

    val detailVideoIsPlayEnd: ApiService<Boolean> =  ApiService()

    val advInitSuccess: ApiService<Boolean> =  ApiService()

    /**
     * Declared var, so the holder itself can be swapped out.
     */
    var chasingEmptyClick: ApiService<Boolean> =  ApiService()

    val videoDetailCollect: ApiService<Boolean> =  ApiService()

    val detailVideoShowSwitchDialog: ApiService<Boolean> = ApiService()

    /** The episode number whose purchase the detail screen asked for. */
    val detailVideoClickBuyVideoRemoteEpisode: ApiService<Int> = ApiService()
}
