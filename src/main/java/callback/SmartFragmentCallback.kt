package callback

import com.ex.videosdk.bean.VideoDetailBean

/** A page of the SDK's fragment pager (SmartAdapter): handed its item before its view is built. */
interface SmartFragmentCallback {
    fun initSmartFragmentData(bean: VideoDetailBean)
}
