/*
 * Shows one video's episodes in a vertical pager and drives their playback, speed and
 * episode-picker dialogs from view model results. initView parses the launch extra and requests
 * the video detail. The detail observer then requests the episode list. The list observer fills
 * the pager, rebuilds the ad-free episode list, feeds both picker adapters and jumps to the last
 * watched episode. Like and favorite observers keep the local bean, the pager items and the shared
 * selected-video state in step. currentPlayingPosition indexes mAdapter.videoDetailList, and the
 * playing fragment is found by its "f<position>" tag.
 */
package com.ex.videosdk.ui.activity

import unnamed.LoadStateHelper
import android.os.Bundle
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.context.EventHub
import com.ex.videosdk.R as ResourceIds
import com.ex.videosdk.base.activity.BaseActivity
import com.ex.videosdk.bean.EpisodeTypeBean
import com.ex.videosdk.bean.SDKConfig
import com.ex.videosdk.bean.SelectFastGoBean
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.databinding.ActivityVideoDetailListBinding
import com.ex.videosdk.ext.statusBarLight
import com.ex.videosdk.ext.util.getScreenWidth
import com.ex.videosdk.ext.util.jsonToBean
import com.ex.videosdk.ext.util.loadingDelay
import com.ex.videosdk.ext.view.dp2px
import com.ex.videosdk.ext.view.loads
import com.ex.videosdk.ui.SdkConfigAccess
import com.ex.videosdk.ui.adapter.AdapterDialogFastGo
import com.ex.videosdk.ui.adapter.dialog.AdapterEpisodeNo
import com.ex.videosdk.ui.adapter.dialog.AdapterEpisodePageNum
import com.ex.videosdk.ui.fragment.VideoDetailFragment
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel
import com.ex.videosdk.util.ToastUtil
import com.ex.videosdk.veiw.xpop.core.BasePopupView
import com.qq.e.ads.banner2.UnifiedBannerView
import kotlin.math.round
import ui.click.ClickThrottleListener
import video.adapters.VideoDetailPagerAdapter

class VideoDetailListNewActivity :
    BaseActivity<ActivityVideoDetailListBinding, HomeVideoViewModel>() {

    /**
     * Holds the raw "VideoId" extra, which is parsed as a whole VideoDetailBean JSON, not a bare
     * id; it becomes empty when the extra is absent.
     */
    private var videoDetailJson: String = ""
    /**
     * When true, the like and favorite observers write selectVideoDetail back into itself after
     * changing it, so its observers are notified.
     */
    var isFromRecommend = false
    /**
     * Only assigned in the off-screen branch of smoothMoveToPosition.
     */
    var mPosition = 0
    /**
     * Starts as the bean parsed from the intent and is replaced by the loaded detail; like and
     * favorite counts are then adjusted on it locally.
     */
    var videoDetailBean = VideoDetailBean()
    /**
     * Its videoDetailList mixes episode and ad entries, so indexes into it are pager positions,
     * not episode numbers.
     */
    internal val mAdapter: VideoDetailPagerAdapter by lazy(EpisodeAdapterFactory2(this))
    @JvmField
    internal var bannerAdv: UnifiedBannerView? = null

    /**
     * -1 means no page is current; getCurrentVideoDetailFragment returns null for it.
     */
    var currentPlayingPosition = -1

    internal val adapterFastGo: AdapterDialogFastGo by lazy(FastGoAdapterFactory(this))
    internal val adapterEpisodePageNum: AdapterEpisodePageNum by lazy(PageNumAdapterFactory)
    internal val adapterEpisodeNo: AdapterEpisodeNo by lazy(EpisodeAdapterFactory(this))
    private var selectPageNum = EpisodeTypeBean("")
    /**
     * upDataRate marks the entry whose rate equals the view model's rate exactly; a rate not in
     * this list leaves none selected.
     */
    internal val fastGoList: MutableList<SelectFastGoBean> = mutableListOf(
        SelectFastGoBean(0.75f),
        SelectFastGoBean(1.0f),
        SelectFastGoBean(1.25f),
        SelectFastGoBean(1.5f),
        SelectFastGoBean(2.0f)
    )

    private val dialogFastGo: BasePopupView by lazy(FastGoDialogFactory(this))

    private val dialogEpisode: BasePopupView by lazy(SelectEpisodeDialogFactory(this))

    /**
     * Episode clicks are throttled to one per 200 ms. offscreenPageLimit 1 keeps one neighbouring
     * page on each side alive while paging vertically.
     */
    private fun initAdapter() {
        adapterEpisodePageNum.addOnItemChildClickListener(
            ResourceIds.id.tvPageNum,
            PageNumClickListener(this)
        )
        adapterEpisodeNo.setOnItemClickListener(
            ClickThrottleListener(200L, EpisodeClickListener(this))
        )

        viewBinding.vpVideoDetail.orientation = ViewPager2.ORIENTATION_VERTICAL
        viewBinding.vpVideoDetail.offscreenPageLimit = 1
        viewBinding.vpVideoDetail.adapter = mAdapter

        viewBinding.vpVideoDetail.registerOnPageChangeCallback(
            EpisodePageChangeCallback(this)
        )
    }

    /**
     * episodePosition is a pager position, as callers pass viewPagerPosition. The dialog is
     * dismissed first, and the move itself runs after a 300 ms delay.
     */
    internal fun selectEpisodeNo(episodePosition: Int) {
        if (dialogEpisode.isShow) {
            dialogEpisode.dismiss()
        }

        loadingDelay(300L, EpisodeSelectAction(this, episodePosition))
    }

    /**
     * Keeps exactly one page-range item selected. An out-of-range position throws before any state
     * changes.
     */
    internal fun selectPageNumRec(position: Int) {
        adapterEpisodePageNum.items.forEach {
            it.isSelect = false
        }
        adapterEpisodePageNum.items[position].isSelect = true
        selectPageNum = adapterEpisodePageNum.items[position]
        adapterEpisodePageNum.notifyDataSetChanged()
    }

    /**
     * A banner is created only when the config flag equals 1 and ad initialisation has reported
     * success. A null config means no banner.
     */
    private fun setAdvData() {
        val canBanner = (SdkConfigAccess.getSdkConfig() as SDKConfig?)?.is_banner_placement == 1
        if (canBanner && EventHub.appEvents().advInitSuccess.value == true) {
            bannerAdv = UnifiedBannerView(
                this,
                (SdkConfigAccess.getSdkConfig() as SDKConfig?)?.play_bottom_placement_id,
                BannerAdExposureListener(this)
            )
            val screenWidth = getScreenWidth(this)
            // 横幅广告 640/100 按宽度计算高度
            val bannerHeight = round(screenWidth / 6.4f).toInt()
            val layoutParams = FrameLayout.LayoutParams(
                screenWidth,
                bannerHeight
            )
            viewBinding.layoutVideoDetailAdv.addView(bannerAdv, layoutParams)
            bannerAdv?.loadAD()
        }
    }

    /**
     * Pushes the view model's rate to the playing fragment's label, then re-marks the speed list
     * so the dialog shows the same rate.
     */
    internal fun upDataRate() {
        getCurrentVideoDetailFragment(currentPlayingPosition)?.setFastGoText(mViewModel.detailVideoRate)

        fastGoList.forEach {
            it.isSelect = mViewModel.detailVideoRate == it.rate
        }
        adapterFastGo.notifyDataSetChanged()
    }

    /**
     * The banner and pager are set up before the intent is read. The loader is attached to the
     * pager, and episodeNoNum is reset to 0 before the detail request so the auto-favorite count
     * starts fresh for this screen.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        statusBarLight(false)
        setAdvData()
        initAdapter()

        videoDetailJson = intent.getStringExtra("VideoId") ?: ""
        isFromRecommend = intent.getBooleanExtra("isFromRecommend", false)
        videoDetailBean = jsonToBean(
            videoDetailJson,
            VideoDetailBean::class.java
        )
        loadsir = LoadStateHelper.attachLoadService(200L, RecommendLoader(this), viewBinding.vpVideoDetail)
        EventHub.appState().episodeNoNum.value = 0
        mViewModel.getVideoDetail(videoDetailBean.video_id.toString())

    }

    override fun initClick() {
    }

    override fun createObserver() {
        // The local counts change only when the liked video and episode both match the current
        // bean. The shared selected detail then copies those values if it is the same video and
        // episode.
        mViewModel.liveDataSetLikeChangeEvent.observe(this) {
            val data =
                EventHub.appState().selectVideoDetail.value

            if (mViewModel.likeVideoId == videoDetailBean.video_id &&
                mViewModel.likeEpisodeNo == videoDetailBean.episode_no) {
                videoDetailBean.let {
                    if (mViewModel.isLike) it.like_count += 1 else videoDetailBean.like_count -= 1
                    videoDetailBean.is_like = if (mViewModel.isLike) 1 else 0
                }

            }

            // 再看列表点赞
            if (data != null && data.video_id == mViewModel.likeVideoId &&
                mViewModel.likeEpisodeNo == videoDetailBean.episode_no)
            {
                data.let {
                    it.is_like = videoDetailBean.is_like
                    it.like_count = videoDetailBean.like_count
                }
            }

            if (isFromRecommend) {
                EventHub.appState().selectVideoDetail.value = data
            }

        }

        // Reuses likeVideoId and isLike as the target and new state of the favorite action.
        mViewModel.liveDataSetCollectChangeEvent.observe(this) {

            if (mViewModel.likeVideoId == videoDetailBean.video_id) {
                videoDetailBean.let {
                    if (mViewModel.isLike) it.favorites_count += 1 else it.favorites_count -= 1
                    it.is_favorites = if (mViewModel.isLike) 1 else 0
                }

                // 重置
                EventHub.appState().episodeNoNum.value = 0
                EventHub.appEvents().videoDetailCollect.value = mViewModel.isLike

                if (mViewModel.isLike) {
                    ToastUtil.show("已添加至追剧，可在【首页-在追】查看所有在追剧")
                } else {
                    ToastUtil.show("取消收藏")
                }

                // 遍历 mAdapter 更新收藏状态
                for (i in mAdapter.videoDetailList.withIndex()) {
                    if (i.value.isAdv == true) continue
                    if (mViewModel.likeVideoId == i.value.video_id) {
                        i.value.let {
                            it.is_favorites = videoDetailBean.is_favorites
                            it.favorites_count = videoDetailBean.favorites_count
                        }
                    }
                }

            }

            // 再看列表收藏
            val data =
                EventHub.appState().selectVideoDetail.value
            // Runs even when the current bean did not match, copying whatever favorite state the
            // bean holds into the shared selected detail.
            if (data != null && mViewModel.likeVideoId == data.video_id) {

                data.let {
                    it.is_favorites = videoDetailBean.is_favorites
                    it.favorites_count = videoDetailBean.favorites_count
                }

                if (isFromRecommend) EventHub.appState().selectVideoDetail.value = data
            }
        }

        // Each loaded detail triggers a fresh episode-list request for its video_id, passing true
        // as the first argument.
        mViewModel.liveDataVideoDetail.observe(this) { itemBean ->
            viewBinding.ivCover.loads(itemBean.logo_img)
            videoDetailBean = itemBean
            mViewModel.getVideoDetailList(true,videoDetailBean.video_id)
        }

        // Once the shared counter reaches exactly 5 while the video is not yet favorited, a
        // favorite request is sent automatically.
        EventHub.appState().episodeNoNum.observe(this) {
            if (it == 5 && videoDetailBean.is_favorites == 0) {
                mViewModel.setVideoSetFavorites(videoDetailBean.video_id.toString(), "", "2")
            }
        }

        // Items are appended, not replaced, and each takes the title, intro, total and favorite
        // fields from the loaded detail. The iaa and iap flags come from the current bean.
        mViewModel.liveDataVideoDetailList.observe(this) {
            // 成功状态管理
            loadsir.showDefaultPage()
            if (it.isSuccess && it.data.isNotEmpty()) {
                (it.data as List<VideoDetailBean>).forEachIndexed { index, itemBean ->
                    itemBean.video_title = mViewModel.liveDataVideoDetail.value?.video_title ?: ""
                    itemBean.introduce = mViewModel.liveDataVideoDetail.value?.introduce ?: ""
                    itemBean.video_total = mViewModel.liveDataVideoDetail.value?.video_total ?: 0
                    itemBean.is_favorites = mViewModel.liveDataVideoDetail.value?.is_favorites ?: 0
                    itemBean.favorites_count =
                        mViewModel.liveDataVideoDetail.value?.favorites_count ?: 0
                    itemBean.is_iaa = videoDetailBean.is_iaa
                    itemBean.is_iap = videoDetailBean.is_iap
                    mAdapter.videoDetailList.add(itemBean)
                }
                // 过滤掉广告 (rebuilt from the pager's list, which the view model's copy would otherwise repeat)
                mViewModel.videoNoAdvList.clear()
                // videoNoAdvList[k] is the k-th non-ad episode, and viewPagerPosition records its
                // index in the pager list.
                mAdapter.videoDetailList.forEachIndexed { index, itemBean ->
                    if (!itemBean.isAdv) {
                        itemBean.viewPagerPosition = index
                        mViewModel.videoNoAdvList.add(itemBean)
                    }
                }
            } else {
                LoadStateHelper.showEmptyState(loadsir)
            }
            adapterEpisodePageNum.submitList(mViewModel.getVideoPageList())
            adapterEpisodeNo.submitList(mViewModel.getVideoNoList())

            // This branch relies on episodeNoList and videoNoAdvList sharing one order. For
            // example, if last_episode_no 3 matches the title "3" at index 2, whose
            // viewPagerPosition is 4, page 5 is selected and the flag is cleared.
            if (EventHub.appEvents().recommendVideoIsPlayEnd.value == true) {
                mViewModel.episodeNoList.forEachIndexed { index, episodeTypeBean ->
                    if (videoDetailBean.last_episode_no.toString() == episodeTypeBean.title) {
                        if (!mViewModel.videoNoAdvList.get(index).isAdv) {
                            selectEpisodeNo(
                                mViewModel.videoNoAdvList.get(index).viewPagerPosition + 1
                            )
                            EventHub.appEvents().recommendVideoIsPlayEnd.value = false
                        }
                    }
                }
            } else {
                // Otherwise the pager opens on the last watched episode itself, matched by
                // comparing its number as text with each title.
                mViewModel.episodeNoList.forEachIndexed { index, episodeTypeBean ->
                    if ((mViewModel.liveDataVideoDetail.value?.last_episode_no).toString() == episodeTypeBean.title) {
                        selectEpisodeNo(
                            mViewModel.videoNoAdvList.get(index).viewPagerPosition
                        )
                    }
                }
            }
        }

        mViewModel.videoDetailRateClick.observe(this) {
            dialogFastGo.show()
        }
        // Requires currentPlayingPosition to be a valid index. The picker marks the episode whose
        // vpPosition equals the current page's viewPagerPosition before the dialog opens.
        mViewModel.videoDetailViewAllClick.observe(this) {
            adapterEpisodeNo.items.forEach {
                it.isSelect = false
            }
            adapterEpisodeNo.items.forEachIndexed { index, episode ->
                if (episode.vpPosition ==
                    mAdapter.videoDetailList[currentPlayingPosition].viewPagerPosition
                ) {
                    adapterEpisodeNo.items[index].isSelect = true
                }
            }
            adapterEpisodeNo.notifyDataSetChanged()
            dialogEpisode.show()
        }

        // Advances one page when the detail video reports it has played to the end.
        EventHub.appEvents().detailVideoIsPlayEnd.observe(this) {
            if (it) {
                viewBinding.vpVideoDetail.setCurrentItem(currentPlayingPosition + 1)
            }
        }

        // Only the entry at currentPlayingPosition is handled. If it is unlocked locally, its play
        // record is fetched from offset 0, and every locked picker entry that is now unlocked
        // locally is flipped to 0.
        mViewModel.videoStatusChangeEvent.observe(this) {
            mAdapter.videoDetailList.forEachIndexed { index, itemVideo ->
                if (!itemVideo.isAdv && currentPlayingPosition == index) {
                    if (mViewModel.checkEpisodeLocalIsUnLock(
                            itemVideo.video_id,
                            itemVideo.episode_no
                        )
                    ) {
                        mViewModel.getVideoPlayRecord(
                            itemVideo.video_id.toString(),
                            itemVideo.episode_no, 0
                        )
                    }
                    // 同步选集列表的解锁状态
                    adapterEpisodeNo.items.forEachIndexed { episodeIndex, episodeTypeBean ->
                        if (episodeTypeBean.isLock == 1 &&
                            mViewModel.checkEpisodeLocalIsUnLock(itemVideo.video_id, episodeTypeBean.title)
                        ) {
                            episodeTypeBean.isLock = 0
                            itemVideo.is_lock = 0
                            adapterEpisodeNo.set(episodeIndex, episodeTypeBean)
                        }
                    }
                }
            }

        }

    }

    /**
     * Returns null for a negative position or an ad page. The tag lookup relies on each pager item
     * id equalling its position, which is how FragmentStateAdapter names fragments by default.
     */
    fun getCurrentVideoDetailFragment(position: Int): VideoDetailFragment? {
        if (position < 0) return null

        val item = mAdapter.videoDetailList[position]
        if (item.isAdv) return null

        val fragment = supportFragmentManager.findFragmentByTag("f$position")
        return if (fragment is VideoDetailFragment) fragment else null
    }

    /**
     * Pauses only the fragment at currentPlayingPosition; neighbouring offscreen pages are not
     * touched.
     */
    override fun onPause() {
        super.onPause()
        getCurrentVideoDetailFragment(currentPlayingPosition)?.pauseVideo()
    }

    override fun onResume() {
        super.onResume()
        getCurrentVideoDetailFragment(currentPlayingPosition)?.resumeVideo()
    }

    /**
     * Left empty, so loading calls from shared code do nothing on this screen.
     */
    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }

    /**
     * Dialogs and the banner are released before super.onDestroy.
     */
    override fun onDestroy() {
        dialogEpisode.destroy()
        dialogFastGo.destroy()
        bannerAdv?.destroy()
        super.onDestroy()

    }

    /**
     * There are three cases, by target position against the visible range. Above the range, it
     * scrolls there and then nudges after a delay. Inside the range, it scrolls the target's top
     * to 10 dp below the edge. Below the range, a NoSnapSmoothScroller is used, followed by a
     * delayed adjustment.
     */
    fun smoothMoveToPosition(recyclerView: RecyclerView, position: Int) {
        val firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0))
        val lastItem = recyclerView.getChildLayoutPosition(
            recyclerView.getChildAt(recyclerView.childCount - 1)
        )
        if (position < firstItem) {
            recyclerView.smoothScrollToPosition(position)
            loadingDelay { ScrollUpTenDpAction(recyclerView)() }
        } else if (position <= lastItem) {
            // For example, with first visible 10 and target 12, child 2 is used, and the list
            // scrolls by its top minus 10 dp.
            val movePosition = position - firstItem
            if (movePosition >= 0 && movePosition < recyclerView.childCount) {
                val top = recyclerView.getChildAt(movePosition).top - 10.dp2px
                recyclerView.smoothScrollBy(0, top)
            }
        } else {
            mPosition = position
            val noSnapSmoothScroller =
                NoSnapSmoothScroller(this)
            noSnapSmoothScroller.targetPosition = position
            recyclerView.layoutManager?.startSmoothScroll(noSnapSmoothScroller)
            loadingDelay { ScrollUpTenDpAlt(recyclerView)() }
        }
    }

}
