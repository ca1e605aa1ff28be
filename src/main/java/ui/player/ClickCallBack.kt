package ui.player

import com.ex.videosdk.bean.VideoDetailBean

/** Taps on the controls of an SDK video player; a page overrides those its player shows. */
interface ClickCallBack {
    fun onBackClick() {}
    fun onFastGoClick() {}
    fun onCollectClick(videoInfo: VideoDetailBean) {}
    fun onLikeClick(videoInfo: VideoDetailBean) {}
    fun onViewAllClick(videoInfo: VideoDetailBean) {}
    fun onAutoClick() {}
    fun onPaymentClick() {}
}
