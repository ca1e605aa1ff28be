/*
 * Plays one episode in a DetailVideoPlayer, restores and saves its playback position, and blocks
 * locked episodes behind an ad or payment mask. onCreate parses the episode from the arguments.
 * initView then checks whether the episode was unlocked locally, attaches the mask fragment if it
 * is still locked, starts the file and sets up the lock panel. Player callbacks arrive through
 * PlayerEventListener: onPlayPrepare seeks to the saved position, and onPlayProgress counts down
 * and then shows the mask. The fields videoDetail.is_lock, advMastIsShow and isVisibles are shared
 * state read by the lifecycle methods, the observers and the player callbacks.
 */
package com.ex.videosdk.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.R
import com.ex.videosdk.base.fragment.BaseFragment
import com.ex.videosdk.bean.SDKConfig
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.dao.VideoInformDaoEntity
import com.ex.videosdk.dao.VideoSdkDataBase
import com.ex.videosdk.databinding.FragmentVideoDetailBinding
import com.ex.videosdk.ext.util.jsonToBean
import com.ex.videosdk.ext.view.gone
import com.ex.videosdk.ext.view.load
import com.ex.videosdk.ui.SdkConfigAccess
import com.ex.videosdk.ui.view.videoplayer.DetailVideoPlayer
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel
import com.ex.videosdk.veiw.xpop.core.BasePopupView
import com.tencent.rtmp.TXPlayInfoParams
import app.context.EventHub
import ui.player.PlayerEventListener
import common.Logger
import repository.VideoInformRepository

class VideoDetailFragment : BaseFragment<FragmentVideoDetailBinding, HomeVideoViewModel>(),
    PlayerEventListener {

    companion object

    /**
     * Null until onCreate parses the "videoDetail" argument. Its is_lock and is_favorites are
     * changed in place as the episode is unlocked or favourited.
     */
    internal var videoDetail: VideoDetailBean? = null
    /**
     * True from onResume until onPause, onStop or pauseVideo. onPlayPrepare resumes and seeks only
     * while it is true, so a prepared fragment that is not visible stays paused.
     */
    internal var isVisibles: Boolean = false
    /**
     * Last countdown value written to a lock button. It starts equal to the first remaining value,
     * so no redundant write happens at position 0.
     */
    private var prevShowSecond = 5L
    /**
     * When true, onResume removes the mask fragment from the child fragment manager.
     */
    internal var isNeedRemoveAdvMask: Boolean = false

    override fun isNavigation(): Boolean {
        return true
    }

    // Seeks to the saved position when the stored episode matches the current one
    private fun playSeekTo() {
        // A missing videoDetail queries id 0.
        roomVideoInfo = VideoInformRepository.queryByVideoId(videoDetail?.video_id ?: 0)
        if (roomVideoInfo != null) {
            // The saved position is used only when it was stored for this same episode number; a
            // position saved for another episode is ignored.
            if (roomVideoInfo?.episodesNo == videoDetail?.episode_no?.toInt()) {
                viewBinding.playerDetail.seekTo(roomVideoInfo?.currentTime?.toInt() ?: 0)
            }
        }
    }


    /**
     * Created on first access, which happens in initView for locked episodes, in showAdvMask, in
     * the unlock observer or in onResume.
     */
    internal val advMaskFragment: VideoAdvMaskFragment by lazy(CreateAdvMaskFragment(this))
    /**
     * Because this is lazy, destroying it in onDestroyView also creates it if it was never used.
     */
    internal val dialogFollowCancel: BasePopupView by lazy(FollowCancelDialogFactory(this))

    override fun lazyLoadData() {
        viewBinding.playerDetail.setVideoPlayerCallBack(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument is passed to the parser as an empty string. initView dereferences the
        // result with !!, so the parse must yield a bean.
        videoDetail = jsonToBean(arguments?.getString("videoDetail") ?: "", VideoDetailBean::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)


        viewBinding.playerDetail.playInfo = TXPlayInfoParams(
            videoDetail?.video_app_id ?: -1,
            videoDetail?.tcplayer_file_id,
            videoDetail?.tcplayer_sign
        )
        // Autoplay is off, and playWithFileId starts loading below; actual playback resumes in
        // onPlayPrepare only while visible.
        viewBinding.playerDetail.setAutoPlayer(false)
        viewBinding.playerDetail.setFastGoText(mViewModel.detailVideoRate)

        // A local unlock record overrides the lock flag, so an episode already unlocked on this
        // device skips the mask entirely.
        if (videoDetail?.is_lock == 1) {
            if (mViewModel.checkEpisodeLocalIsUnLock(
                    videoDetail?.video_id ?: 0,
                    videoDetail?.episode_no ?: ""
                )
            ) {
                videoDetail?.is_lock = 0
            }
            if (videoDetail?.is_lock == 1) {
                // commitAllowingStateLoss lets the transaction go through even if the fragment's
                // state has already been saved.
                advMaskFragment.setListener(AdvUnlockCallback(this, videoDetail!!))
                childFragmentManager.beginTransaction()
                    .replace(R.id.videoAdvMask, advMaskFragment)
                    .commitAllowingStateLoss()
                // Keeps the lock panel on screen; the unlock observer turns auto-dismiss back on.
                viewBinding.playerDetail.setAutoDismissAllWidget(false)


            }
        }
        viewBinding.playerDetail.initVideoInform(videoDetail!!).setVideoPlayerCallBack(this)
            .setClickCallBack(VideoDetailActionHandler(this))

        viewBinding.playerDetail.playWithFileId(viewBinding.playerDetail.playInfo)
        if (videoDetail?.is_lock == 1) {

            // Bit flags for the lock panel: pay, ad, and ad preferred over payment
            var lockFlags = 0
            // Debug mode always offers the payment button.
            if (videoDetail?.is_iap == 1 || BCVideoSDK.getInstance().mDebug == 1) lockFlags = lockFlags or DetailVideoPlayer.LOCK_STYLE_FLAG_PAYMENT_BTN_SHOW
            if (videoDetail?.is_iaa == 1) {
                lockFlags = lockFlags or DetailVideoPlayer.LOCK_STYLE_FLAG_AUTO_BTN_SHOW
                val sdkConfig = SdkConfigAccess.getSdkConfig() as SDKConfig?
                if (sdkConfig?.launch_type != 1) {
                    lockFlags = lockFlags or DetailVideoPlayer.LOCK_STYLE_FLAG_INCENTIVE_PRIORITY
                }
            }
            // If neither iap nor iaa is set, the ad panel is the fallback. With is_iap 1, is_iaa 1
            // and launch_type other than 1, all three flags are set.
            if (lockFlags == 0) lockFlags = DetailVideoPlayer.LOCK_STYLE_FLAG_AUTO_BTN_SHOW

            viewBinding.playerDetail.showLockInfo(
                lockFlags,
            )
            if (advMastIsShow) {
                viewBinding.playerDetail.hideAllWidget()
            }


        }


    }

    override fun createObserver() {
        // Applies the like only when the event targets this exact video and episode. For example,
        // a like on episode 3 leaves episode 4 unchanged.
        mViewModel.liveDataSetLikeChangeEvent.observe(viewLifecycleOwner, Observer {
            Logger.logTagged(
                "VideoSDK",
                "VideoDetailFragment, isLike: ${mViewModel.isLike}, videoDetail: $videoDetail"
            )
            if (videoDetail != null && mViewModel.likeVideoId == videoDetail?.video_id
                && mViewModel.likeEpisodeNo == videoDetail?.episode_no
            )
                viewBinding.playerDetail.setLike(mViewModel.isLike)
        })

        // Matches only video_id, so the favourite state updates every episode page of the video.
        // The new state is taken from isLike.
        mViewModel.liveDataSetCollectChangeEvent.observe(viewLifecycleOwner, Observer {
            if (videoDetail != null && mViewModel.likeVideoId == videoDetail?.video_id) {
                videoDetail?.is_favorites = if (mViewModel.isLike) 1 else 0
                viewBinding.playerDetail.setCollect(mViewModel.isLike)
            }
        })

        // Re-checks the local unlock after a status change. Clearing is_lock first stops
        // onPlayProgress from showing the mask again and lets resumeVideo play.
        mViewModel.videoStatusChangeEvent.observe(viewLifecycleOwner, Observer {
            if (videoDetail != null && videoDetail?.is_lock == 1) {
                if (mViewModel.checkEpisodeLocalIsUnLock(
                        videoDetail?.video_id ?: 0,
                        videoDetail?.episode_no ?: ""
                    )
                ) {
                    videoDetail?.is_lock = 0
                    if (advMastIsShow) {
                        advMastIsShow = false
                        advMaskFragment.hide()
                    }

                    viewBinding.playerDetail.showBack()
                    viewBinding.playerDetail.hideLockInfo()
                    viewBinding.playerDetail.setAutoDismissAllWidget(true)
                    viewBinding.playerDetail.showVideBaseInfo()
                }
            }
        })
    }


    override fun onPlayInit() {

    }

    private var roomVideoInfo: VideoInformDaoEntity? = null

    override fun onPlayPrepare() {
        // The cover image stays visible until the player is prepared.
        viewBinding.ivCover.gone()
        if (isVisibles) {
            viewBinding.playerDetail.resume()
            playSeekTo()
        }


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shows the episode image before playback starts; an episode without an image loads an
        // empty string.
        viewBinding.ivCover.load(videoDetail?.episode_img ?: "")
    }


    /**
     * Saves the current player position for this video, user and episode on every pause, before
     * the base class pauses. playSeekTo reads it back later.
     */
    override fun onPause() {
        videoDetail?.let {
            val roomVideoInform = VideoInformDaoEntity(
                it.video_id.toLong(),
                BCVideoSDK.getInstance().userId,
                viewBinding.playerDetail.currentTime.toLong(),
                it.episode_no.toInt(),
                ""
            )
            VideoSdkDataBase.instance.videoDao.insert(roomVideoInform)
        }
        isVisibles = false
        super.onPause()

    }

    /**
     * Lets the host pause this page; clearing isVisibles also stops a later onPlayPrepare from
     * resuming.
     */
    fun pauseVideo() {
        isVisibles = false
        viewBinding.playerDetail.pause()
    }

    /**
     * Resumes an unlocked episode, or a locked one whose mask is not showing. A null videoDetail
     * matches neither branch, so nothing resumes.
     */
    fun resumeVideo() {
        if (videoDetail?.is_lock == 0) {
            viewBinding.playerDetail.resume()
        } else if (videoDetail?.is_lock == 1 && !advMastIsShow) {
            viewBinding.playerDetail.resume()
        }

    }

    fun setFastGoText(rate: Float) {
        viewBinding.playerDetail.setFastGoText(rate)
    }

    override fun onResume() {
        super.onResume()
        isVisibles = true
        if (isNeedRemoveAdvMask) {
            Logger.logTagged("VideoSDK","VideoDetailFragment onResume isNeedRemoveAdvMask")
            // Unlike the attach in initView, this uses plain commit.
            childFragmentManager.beginTransaction()
                .remove(advMaskFragment).commit()
        }

    }

    /**
     * Releases the dialog and stops the player before the base class tears down the view.
     */
    override fun onDestroyView() {
        dialogFollowCancel.destroy()
        viewBinding.playerDetail.stop()
        super.onDestroyView()
    }

    override fun onPlayBegin(videoInfo: String?) {
    }

    override fun onPlayLoading() {

    }

    override fun onPlayPause() {

    }

    fun onPlayStop() {

    }

    override fun onStop() {
        super.onStop()
        viewBinding.playerDetail.pause()
        isVisibles = false
    }

    /**
     * Set by showAdvMask and cleared by the unlock observer. It stops the mask from being shown
     * twice and keeps resumeVideo from playing under it.
     */
    internal var advMastIsShow = false
    /**
     * Hides every player control and pauses playback so the mask is the only thing the user can
     * act on. state is passed on to the mask fragment.
     */
    internal fun showAdvMask(state: Int = 0) {
        advMastIsShow = true
        advMaskFragment.show(state)
        viewBinding.playerDetail.hideBack()
        viewBinding.playerDetail.hideLockInfo()
        viewBinding.playerDetail.hideAllWidget()
        viewBinding.playerDetail.pause()
    }



    override fun onPlayProgress(current: Long, duration: Long, playable: Long) {
        if (videoDetail?.is_lock == 1) {
            // current is compared directly with 5, the same unit as the countdown. For example,
            // current 6 shows the mask once, and advMastIsShow blocks repeat calls.
            if (current > 5) {
                if (!advMastIsShow) {
                    showAdvMask()
                }

            } else {
                // Countdown to the mask: current 2 gives remaining 3. The label is only rewritten
                // when the value changes. Because prevShowSecond starts at 5, the first tick at 0
                // leaves the label untouched.
                val remaining = 5 - current
                if (remaining != prevShowSecond) {
                    prevShowSecond = remaining
                    // With launch_type 1 the payment button shows the countdown; otherwise the ad
                    // button does. This matches the incentive-priority flag set in initView.
                    val sdkConfig = SdkConfigAccess.getSdkConfig() as SDKConfig?
                    if (sdkConfig?.launch_type == 1) {
                        viewBinding.playerDetail.setBtnPaymentText(remaining.toInt())
                    } else {
                        viewBinding.playerDetail.setBtnAutoText(remaining.toInt())
                    }

                }
            }
        }

    }

    override fun onPlayEvtEnd() {
        // Signals through EventHub that the detail video reached its end.
        EventHub.appEvents().detailVideoIsPlayEnd.value = true
    }


}
