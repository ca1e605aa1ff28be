/*
 * Shows recommended videos as full-screen pages in a vertical ViewPager2, with pull-to-refresh and
 * an empty/error layer. Video lists come from HomeVideoViewModel through liveDataRecommendList,
 * and ad placeholders are inserted when the SDK config asks for them. currentPlayingPosition links
 * the adapter's videoDetailList to the page fragment that is currently live. Lifecycle callbacks
 * and EventHub observers use that position to pause and resume playback, save a watch record, swap
 * in an updated item, or open the detail list when a video ends.
 */
package com.ex.videosdk.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.base.fragment.BaseFragment
import com.ex.videosdk.bean.SDKConfig
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.dao.VideoInformDaoEntity
import com.ex.videosdk.dao.VideoSdkDataBase
import com.ex.videosdk.databinding.FragmentRecommendNewBinding
import com.ex.videosdk.ext.util.toJson
import com.ex.videosdk.ui.HomeTab
import com.ex.videosdk.ui.SdkConfigAccess
import unnamed.ErrorCallback
import unnamed.LoadStateHelper
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel
import app.context.EventHub

/**
 * 推荐视频fragment
 */
class RecommendNewFragment : BaseFragment<FragmentRecommendNewBinding, HomeVideoViewModel>() {

    /**
     * The videoDetailList inside this adapter is the only item list this fragment reads. Every
     * positional lookup here indexes into it with currentPlayingPosition.
     */
    internal val mAdapter by lazy(RecommendAdapterFactory2(this))

    /**
     * A value of -1 means no page is selected. Each reader checks for >= 0 before using it. It
     * survives recreation through onSaveInstanceState and onCreateView.
     */
    internal var currentPlayingPosition: Int = -1 // 当前播放的位置

    companion object {
        @JvmStatic
        fun newInstance() = RecommendNewFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The restore only runs when there is saved state, so a fresh fragment keeps -1.
        savedInstanceState?.let {
            currentPlayingPosition = it.getInt("currentPlayingPosition")
        }
        return view
    }

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Wraps the pager in a load-state layer. RefreshRecommendAction receives this fragment.
        loadsir = LoadStateHelper.attachLoadService(200, RefreshRecommendAction(this), viewBinding.vpRecommend)
        viewBinding.refreshRecommend.setOnRefreshListener {
            // Pull-to-refresh always asks for the first page again, which makes the observer
            // replace the whole list.
            mViewModel.getRecommendList(true)
        }
        // ViewPager2 keeps up to three pages alive on each side of the current one.
        viewBinding.vpRecommend.offscreenPageLimit = 3
        viewBinding.vpRecommend.adapter = mAdapter
        // 设置 ViewPager2 的方向为垂直
        viewBinding.vpRecommend.orientation = ViewPager2.ORIENTATION_VERTICAL
        // 设置页面变换监听器
        viewBinding.vpRecommend.registerOnPageChangeCallback(RecommendPageChangeListener(this))
    }

    override fun lazyLoadData() {
        mViewModel.getRecommendList(true)
    }

    override fun createObserver() {
        // Results are routed by page kind. A first page replaces the list. A later page is
        // appended, and gets ad placeholders only when isLoadMore is set.
        mViewModel.liveDataRecommendList.observe(viewLifecycleOwner)
        { uiState ->
            viewBinding.refreshRecommend.isRefreshing = false //刷新数据完成，设置刷新停止
            if (uiState.isSuccess) {
                // 请求成功
                if (uiState.isEmpty) {
                    LoadStateHelper.showEmptyState(loadsir)
                } else {
                    if (uiState.isFirstPage) {
                        val list = setAdvData(uiState.data as List<VideoDetailBean>)
                        mAdapter.videoDetailList.clear()
                        mAdapter.videoDetailList.addAll(list)
                        mAdapter.notifyDataSetChanged()
                        loadsir.showDefaultPage()
                    } else {
                        // setAdvData counts indexes from 0 for each batch it is given. Gaps are
                        // therefore measured within one batch, not across the whole list.
                        if (!uiState.isLoadMore) {
                            val list = uiState.data as List<VideoDetailBean>
                            mAdapter.videoDetailList.addAll(list)
                            mAdapter.notifyDataSetChanged()
                            loadsir.showDefaultPage()
                        } else {
                            val list = setAdvData(uiState.data as List<VideoDetailBean>)
                            mAdapter.videoDetailList.addAll(list)
                            mAdapter.notifyDataSetChanged()
                            loadsir.showDefaultPage()
                        }
                    }
                }
            } else {
                // Errors replace the content only for the first page. A failed later page leaves
                // the list already shown.
                if (uiState.isFirstPage) {
                    LoadStateHelper.showErrorMessage(loadsir, uiState.message)
                    loadsir.loadLayout.showCallback(ErrorCallback::class.java)
                }
            }
        }

        EventHub.getInstance().homeHeadHeight.observe(viewLifecycleOwner) {
            // Moves the refresh spinner down by the current home header height, so it is not
            // hidden behind the header.
            viewBinding.refreshRecommend.setProgressViewOffset(true, 0, it)
        }

        // 选中的视频详情变化时，更新当前位置对应的item
        EventHub.getInstance().selectVideoDetail
            .observe(viewLifecycleOwner) {
                // The updated detail overwrites the adapter entry at the current page. It is also
                // pushed into that page's fragment if one is found.
                if (currentPlayingPosition >= 0) {
                    mAdapter.videoDetailList[currentPlayingPosition] = it
                    getVideoRecommFragment(currentPlayingPosition)
                        ?.setCurrentVideoDetail(it)
                }
            }

        EventHub.appEvents().recommendVideoIsPlayEnd.observe(viewLifecycleOwner)
        { isPlayEnd ->
            if (isPlayEnd && currentPlayingPosition >= 0) {
                val bean = mAdapter.videoDetailList[currentPlayingPosition]
                if (bean.recommend_material_id != null && bean.recommend_material_id!! > 0) {
                    // Stays 0 when no VideoRecommFragment is found for the page, for example on an
                    // ad placeholder.
                    var currentTime = 0 // 当前播放的时间
                    if (getVideoRecommFragment(currentPlayingPosition) != null) {
                        currentTime =
                            getVideoRecommFragment(currentPlayingPosition)!!.getCurrentTime().toInt()
                    }
                    mViewModel.setMaterialClick(
                        bean.recommend_material_id!!,
                        currentTime
                    ) // 如果是贴片推荐，需要记录是哪个贴片被点击了
                }
                BCVideoSDK.instance.jumpVideoDetailList(
                    this,
                    mAdapter.videoDetailList[currentPlayingPosition].toJson(),
                    true
                )
            }
        }

        EventHub.getInstance().selectRecommendVideoDetail.observe(viewLifecycleOwner)
        {
            // The episode counter is reset only when no video is selected or the recommended video
            // differs from the selected one.
            if (EventHub.getInstance().selectVideoDetail.value == null || it.video_id != EventHub.getInstance().selectVideoDetail.value!!.video_id) {
                EventHub.getInstance().episodeNoNum.value = 0
            }
        }
    }

    override fun isNavigation(): Boolean {
        return false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("currentPlayingPosition", currentPlayingPosition)
    }

    override fun onPause() {
        super.onPause()
        if (currentPlayingPosition >= 0) {
            // 暂停视频
            getVideoRecommFragment(currentPlayingPosition)?.pauseVideo()
            if (getVideoRecommFragment(currentPlayingPosition) != null) {
                // The record takes its video id and episode from selectRecommendVideoDetail, not
                // from the adapter item. Missing values become 0, and the position comes from the
                // page fragment's current time.
                val inform = VideoInformDaoEntity(
                    EventHub.getInstance().selectRecommendVideoDetail.value?.video_id?.toLong() ?: 0L,
                    BCVideoSDK.instance.userId,
                    getVideoRecommFragment(currentPlayingPosition)!!.getCurrentTime().toLong(),
                    EventHub.getInstance().selectRecommendVideoDetail.value?.episode_no?.toInt() ?: 0,
                    ""
                )
                VideoSdkDataBase.instance.videoDao.insert(inform)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Work is done only when the position is inside the list and the home tab is Recommend.
        // Otherwise a hidden tab would resume playback.
        if (currentPlayingPosition >= 0 && currentPlayingPosition < mAdapter.videoDetailList.size && EventHub.getInstance().homeCurrentFragment == HomeTab.Recommend) {
            val item = mAdapter.videoDetailList[currentPlayingPosition]
            if (item.recommend_material_id != null && item.recommend_material_id!! > 0) {
                mViewModel.getVideoPlayRecord(
                    item.video_id.toString(),
                    item.episode_no,
                    item.recommend_material_id
                )
            }
            getVideoRecommFragment(currentPlayingPosition)?.resumeVideo()
        }
    }

    // 每隔 recommend_ad_gap 条数据插入一条广告占位数据
    private fun setAdvData(list: List<VideoDetailBean>): List<VideoDetailBean> {
        val newList = ArrayList<VideoDetailBean>()
        if ((SdkConfigAccess.getSdkConfig() as SDKConfig?)?.is_flow_placement == 1 && ((SdkConfigAccess.getSdkConfig() as SDKConfig?)?.recommend_ad_gap
                ?: 0) > 0
        ) {
            // Example with recommend_ad_gap 3 and items A–G: placeholders are added before indexes
            // 3 and 6, giving A B C ad D E F ad G. Nine entries come back from seven.
            list.forEachIndexed { index, recommendCarouselBean ->
                if (index % ((SdkConfigAccess.getSdkConfig() as SDKConfig?)?.recommend_ad_gap ?: 0) == 0 && index != 0) {
                    newList.add(
                        VideoDetailBean(isAdv = true, isRecommend = true)
                    )
                }
                newList.add(recommendCarouselBean)
            }
            return newList
        } else {
            return list
        }
    }

    /**
     * Returns null for negative positions and ad placeholders. It also returns null when the
     * activity's fragment manager has no VideoRecommFragment under the tag "f" followed by the
     * adapter's item id. The position must be below the list size, because the list is indexed
     * before any bound check.
     */
    internal fun getVideoRecommFragment(currentPlayingPosition: Int): VideoRecommFragment? {
        if (currentPlayingPosition >= 0 && !mAdapter.videoDetailList[currentPlayingPosition].isAdv) {
            val tag = "f${mAdapter.getItemId(currentPlayingPosition)}"
            val fragment = mActivity.supportFragmentManager.findFragmentByTag(tag)
            if (fragment is VideoRecommFragment) {
               return fragment
            }
        }
        return null
    }
}
