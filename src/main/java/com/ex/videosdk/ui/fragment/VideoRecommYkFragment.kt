/*
 * Fragment that plays one recommended video in a RecommendVideoPlayer. onCreate decodes the video
 * from the JSON "videoDetail" argument and reads "recommendPosition". onCreateView finds the
 * player, and onViewCreated configures it and starts playback by file id. setCurrentVideoDetail
 * switches to another video by stopping, storing new play parameters and playing again. isVisibles
 * is true only between onResume and onPause.
 */
package com.ex.videosdk.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ex.videosdk.R as ResourceIds
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.ext.util.jsonToBean
import com.ex.videosdk.ui.view.videoplayer.RecommendVideoPlayer
import com.tencent.rtmp.TXPlayInfoParams

class VideoRecommYkFragment : Fragment() {

    var videoDetail: VideoDetailBean? = null
    private var position: Int = 0
    var videoPlayer: RecommendVideoPlayer? = null
    var isVisibles = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument becomes an empty string, and onViewCreated's videoDetail!! throws if
        // jsonToBean leaves the result null.
        val data = arguments?.getString("videoDetail") ?: ""
        videoDetail = data.jsonToBean(VideoDetailBean::class.java)
        position = arguments?.getInt("recommendPosition", 0) ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(ResourceIds.layout.fragment_video_recomm, container, false)
        videoPlayer = view.findViewById(ResourceIds.id.playerRecommend)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops playback when the view is torn down.
        videoPlayer?.stop()
    }

    override fun onResume() {
        super.onResume()
        isVisibles = true
    }

    override fun onPause() {
        super.onPause()
        isVisibles = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Auto play is turned off because the explicit playWithFileId call below starts the video.
        videoPlayer?.setAutoPlayer(false)

        // Here the player gets RecommPlayListener and the click callback. setCurrentVideoDetail
        // later installs RecommPlayerListener and does not set the click callback again.
        videoPlayer?.initVideoInform(videoDetail!!)?.setVideoPlayerCallBack(RecommPlayListener(this))
            ?.setClickCallBack(VideoRecommYkCallback(this))
        // A null video_app_id is passed as -1, while the file id and sign are passed as they are
        // and may be null.
        videoPlayer?.playWithFileId(
            TXPlayInfoParams(
                videoDetail?.video_app_id ?: -1,
                videoDetail?.tcplayer_file_id, videoDetail?.tcplayer_sign
            )
        )
    }

    fun pauseVideo() {
        videoPlayer?.pause()
    }
    fun resumeVideo() {
        videoPlayer?.resume()
    }

    fun setCurrentVideoDetail(selectVideoInfo: VideoDetailBean) {
        videoDetail = selectVideoInfo
        // Stops the current video before storing new parameters in playInfo, which the chained
        // playWithFileId reads back.
        videoPlayer?.stop()
        videoPlayer?.playInfo = TXPlayInfoParams(
            videoDetail?.video_app_id ?: -1, videoDetail?.tcplayer_file_id
            , videoDetail?.tcplayer_sign
        )
        videoPlayer?.initVideoInform(videoDetail!!)
            ?.setVideoPlayerCallBack(RecommPlayerListener(this))
            ?.playWithFileId(videoPlayer?.playInfo!!)
    }

    companion object {

    }
}
