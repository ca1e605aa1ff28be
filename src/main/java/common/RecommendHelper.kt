package common

import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.ext.util.toJson
import com.ex.videosdk.ui.fragment.VideoDetailListFragment

/** Pay taps of the older episode pager, which has no unlock panel of its own. */
object RecommendHelper {
    /** Opens the page's episode in the episode screen, whose unlock mask offers the goods to pay. */
    fun requestPay(fragment: VideoDetailListFragment) {
        fragment.viewBinding.playDetail.pause()
        BCVideoSDK.instance.jumpVideoDetailList(fragment, fragment.videoDetailData.toJson())
    }
}
