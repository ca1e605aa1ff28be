/*
 * Shows one video of a recommendation list, parsing its VideoDetailBean from the JSON
 * "videoDetail" argument in onCreate and loading the player and cover in onViewCreated without
 * autoplay. The host drives playback through pauseVideo, resumeVideo and setCurrentVideoDetail.
 * resumeVideo seeks to the progress stored in VideoInformRepository. createObserver listens to
 * shared event streams, and each handler acts only when the event's video id matches videoDetail,
 * so many instances can share one view model. isVisibles is cleared on pause, stop and pauseVideo
 * and set again on resume.
 */
package com.ex.videosdk.ui.fragment

import android.os.Bundle
import android.view.View
import com.ex.videosdk.base.fragment.BaseFragment
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.dao.VideoInformDaoEntity
import com.ex.videosdk.databinding.FragmentVideoRecommBinding
import com.ex.videosdk.ext.util.getScreenWidth
import com.ex.videosdk.ext.util.jsonToBean
import com.ex.videosdk.ext.view.load
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel
import com.ex.videosdk.util.ToastUtil
import com.ex.videosdk.veiw.xpop.core.BasePopupView
import com.tencent.rtmp.TXPlayInfoParams
import app.context.EventHub
import repository.VideoInformRepository

class VideoRecommFragment : BaseFragment<FragmentVideoRecommBinding, HomeVideoViewModel>() {
    companion object

    //此数据不为实时数据,请通过视频的唯一id到数据库查找实时数据
    internal var videoDetail: VideoDetailBean? = null

    //推荐列表中的位置
    private var position = 0

    //是否显示 Toast 信息
    internal var isShowToast = false

    //当前页面是否是显示的
    internal var isVisibles = false;

    //视频进度信息
    private var roomVideoInfo: VideoInformDaoEntity? = null

    /**
     * Built on first access, and onDestroyView reads it in order to destroy it, so it is created
     * there if nothing used it earlier.
     */
    internal val dialogFollowCancel: BasePopupView by lazy(FollowCancelPopupFactory(this))

    override fun createObserver() {
        //选集视频信息获得 实际为发送消息
        EventHub.getInstance().selectVideoDetail.observe(viewLifecycleOwner) {
            //只执行当前页面的 否则此处与页面播放到不同集数,此处被覆盖
            if (videoDetail?.video_id == it.video_id) {
                // The same video may arrive with another episode, which replaces the player's
                // displayed information.
                viewBinding.playerRecommend.initVideoInform(it)
            }
        }

        // Both the video id and the episode number must match, so liking episode 3 does not change
        // the like state shown on an episode 2 page.
        mViewModel.liveDataSetLikeChangeEvent.observe(viewLifecycleOwner) {
            if (mViewModel.likeVideoId == videoDetail?.video_id
                && mViewModel.likeEpisodeNo == videoDetail?.episode_no
            ) {
                viewBinding.playerRecommend.setLike(mViewModel.isLike)
            }
        }

        mViewModel.liveDataSetCollectChangeEvent.observe(viewLifecycleOwner) {
            //is_favorites 1是收藏 0非收藏
            if (mViewModel.likeVideoId == videoDetail?.video_id) {
                videoDetail?.is_favorites = if (mViewModel.isLike) 1 else 0
                // The view model's isLike flag also carries the new collect state.
                if (mViewModel.isLike) {
                    ToastUtil.show("已添加至追剧，可在【首页-在追】查看所有在追剧")
                } else {
                    ToastUtil.show("取消收藏")
                }
                viewBinding.playerRecommend.setCollect(mViewModel.isLike)
            }
        }
    }

    override fun isNavigation(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //数据实体相关初始化
        videoDetail = (arguments?.getString("videoDetail") ?: "").jsonToBean(VideoDetailBean::class.java)
        // The default is 0 both when the key is missing and when there are no arguments.
        position = arguments?.getInt("recommendPosition", 0) ?: 0
    }

    override fun onPause() {
        // The flag is cleared before super, so it is already false while the pause is handled.
        isVisibles = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        isVisibles = true

    }


    override fun onStop() {
        super.onStop()
        // Playback pauses on stop as well as through pauseVideo.
        viewBinding.playerRecommend.pause()
        isVisibles = false


    }

    override fun onDestroyView() {
        // The player and the popup are released before super.onDestroyView, while the binding
        // still refers to this view.
        viewBinding.playerRecommend.stop()
        dialogFollowCancel.destroy()
        super.onDestroyView()
    }

    /**
     * The !! throws if videoDetail is null after onCreate parsing, and a null video_app_id becomes
     * -1 when the source is set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //视频的相关信息设置 初始化为 false
        viewBinding.playerRecommend.setAutoPlayer(false)
        //初始化相关数据 并监听消息
        viewBinding.playerRecommend.initVideoInform(videoDetail!!)
            .setVideoPlayerCallBack(VideoRecommPlayerListener(this))
            .setClickCallBack(VideoRecommActionListener(this))
        //设置播放地址相关信息
        viewBinding.playerRecommend.playWithFileId(
            TXPlayInfoParams(
                videoDetail?.video_app_id ?: -1,
                videoDetail?.tcplayer_file_id,
                videoDetail?.tcplayer_sign
            )
        )

        //封面加载
        viewBinding.ivCover.load(
            "${videoDetail?.episode_img ?: ""}", getScreenWidth(mActivity)
        )

    }

    /*=================================视频逻辑操作====================================*/

    fun getCurrentTime(): Float = viewBinding.playerRecommend.currentTime

    /**
     * Marks the page hidden along with pausing, matching the flag's value after onPause.
     */
    fun pauseVideo() {

        isVisibles = false
        viewBinding.playerRecommend.pause()
    }

    /**
     * Resume comes first, and then the position jumps to the stored progress.
     */
    fun resumeVideo() {
        viewBinding.playerRecommend.resume()
        playSeekTo()
    }

    /**
     * A null video id is queried as 0L. A missing row leaves the position unchanged, and a row
     * with a null time seeks to 0.
     */
    private fun playSeekTo() {
        //从数据库查询播放进度
        roomVideoInfo = VideoInformRepository.queryByVideoId(videoDetail?.video_id ?: 0L)
        if (roomVideoInfo != null) {
            //设置播放进度
            viewBinding.playerRecommend.seekTo(roomVideoInfo?.currentTime?.toInt() ?: 0)
        }
    }


    /**
     * Replaces the page's video, stores a new playInfo on the player, installs RecommPlayCallback
     * in place of VideoRecommPlayerListener and starts the new source. The !! cannot fail because
     * a non-null bean was just assigned.
     */
    fun setCurrentVideoDetail(selectVideoInfo: VideoDetailBean) {
        videoDetail = selectVideoInfo
        viewBinding.playerRecommend.playInfo = TXPlayInfoParams(
            videoDetail?.video_app_id ?: -1,
            videoDetail?.tcplayer_file_id,
            videoDetail?.tcplayer_sign
        )

        //初始化相关数据 并监听消息
        viewBinding.playerRecommend.initVideoInform(videoDetail!!)
            .setVideoPlayerCallBack(RecommPlayCallback(this))
            .playWithFileId(viewBinding.playerRecommend.playInfo)
    }

    override fun lazyLoadData() {
    }
}
