/*
 * Creates a VideoAdvMaskFragment for the detail fragment's current video and passes the video as
 * JSON under the "videoDetail" argument key.
 */
package com.ex.videosdk.ui.fragment

import android.os.Bundle
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.ext.util.toJson

internal class CreateAdvMaskFragment(private val fragment: VideoDetailFragment) : () -> VideoAdvMaskFragment {
    override operator fun invoke(): VideoAdvMaskFragment {
        // The cast throws if videoDetail is null, so invoke this only after the detail fragment
        // has its video.
        val bean = fragment.videoDetail as VideoDetailBean
        val advMaskFragment = VideoAdvMaskFragment()
        val bundle = Bundle()
        bundle.putString("videoDetail", bean.toJson())
        advMaskFragment.arguments = bundle
        return advMaskFragment
    }
}
