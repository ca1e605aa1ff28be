/*
 * Shows a vertically paged list of videos for the video passed in as JSON, and stamps that video's
 * title, introduction and episode total onto every loaded item. initView parses the extra, wires
 * the load-state layer and SmartAdapter to the ViewPager2 and requests the first page for the
 * video's id, while LoadMoreListener drives later pages. The one observer copies the shared fields
 * into each result, then picks empty, refresh, append or error handling, setting canLoadMore and
 * calling finishLoad on the adapter.
 */
package com.ex.videosdk.ui.activity

import android.os.Bundle
import androidx.core.view.ViewCompat
import com.ex.videosdk.base.activity.BaseActivity
import com.ex.videosdk.base.adapter.viewpage2.SmartAdapter
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.databinding.ActivityVideoDetailListBinding
import com.ex.videosdk.ext.util.jsonToBean
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel
import unnamed.ErrorCallback
import unnamed.LoadStateHelper

class VideoDetailListActivity :
    BaseActivity<ActivityVideoDetailListBinding, HomeVideoViewModel>() {


    var videoDetailJson = ""

    var videoDetailBean = VideoDetailBean()
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        videoDetailJson = intent.getStringExtra("VideoId") ?: ""
        // The parsed bean supplies the id for the first request and the fields copied into every
        // page.
        videoDetailBean = videoDetailJson.jsonToBean(VideoDetailBean::class.java)
        loadsir = LoadStateHelper.attachLoadService(
            200L,
            RecommendRefreshAction(this),
            viewBinding.vpVideoDetail
        )
        mAdapter.loadMoreListener = LoadMoreListener(this)
        // This is the first read of the lazy mAdapter, so CreatePagerAdapter runs here, and the
        // current page is reported to the adapter before it is set on vpVideoDetail.
        mAdapter.onPageSelected(mAdapter.mViewPager2.currentItem)
        viewBinding.vpVideoDetail.adapter = mAdapter
        // The first request loads the first page.
        mViewModel.getVideoDetailList(true, videoDetailBean.video_id)

        viewBinding.vpVideoDetail.registerOnPageChangeCallback(PageChangeCallback(this))
        // 设置状态栏字体颜色为白色
        val windowInsetsController = ViewCompat.getWindowInsetsController(window.decorView)
        windowInsetsController?.isAppearanceLightStatusBars = false
    }

    override fun initClick() {
    }

    /**
     * Empty, so base-class loading calls show nothing here; load state is shown through loadsir
     * instead.
     */
    override fun dismissLoading() {

    }

    override fun showLoading(message: String) {

    }

    override fun createObserver() {
        mViewModel.liveDataVideoDetailList.observe(this) {
            it.data.forEach { detailData ->
                detailData as VideoDetailBean
                detailData.video_title = videoDetailBean.video_title
                detailData.introduce = videoDetailBean.introduce
                detailData.video_total = videoDetailBean.video_total

            }
            if (it.isSuccess) {
                if (it.isEmpty) {
                    mAdapter.finishLoad()
                    mAdapter.setData(it.data)
                    LoadStateHelper.showEmptyState(loadsir)
                } else {
                    if (it.isRefresh) {
                        mAdapter.finishLoad()
                        if (mAdapter.items.isEmpty()) {
                            mAdapter.setData(it.data)
                        } else {
                            //已经有数据，更新列表数据
                            val refreshList = it.data
                            // A refresh that returns an empty list leaves the current pages as
                            // they are; otherwise the items are replaced in place and the current
                            // scroll state is sent to the adapter again.
                            if (refreshList.isNotEmpty()) {
                                mAdapter.items.clear()
                                mAdapter.items.addAll(refreshList)
                                mAdapter.onScrollStateChanged(mAdapter.mViewPager2.scrollState)
                            }
                        }
                        loadsir.showDefaultPage()
                    } else {
                        if (it.hasMore) {
                            mAdapter.setData(it.data)
                            mAdapter.finishLoad()
                            loadsir.showDefaultPage()
                        } else {
                            mAdapter.setData(it.data)
                            mAdapter.canLoadMore = false
                            mAdapter.finishLoad()
                            loadsir.showDefaultPage()
                        }
                    }
                }
            } else {
                // A failed refresh replaces the pager with the error page and message; a failed
                // append keeps the loaded pages and turns off further loading.
                if (it.isRefresh) {
                    LoadStateHelper.showErrorMessage(loadsir, it.errorMessage)
                    loadsir.loadLayout.showCallback(ErrorCallback::class.java)
                } else {
                    mAdapter.canLoadMore = false
                    mAdapter.finishLoad()
                }
            }
        }

    }

    internal val mAdapter: SmartAdapter by lazy(CreatePagerAdapter(this))

    /**
     * Returns whatever videoDetailBean holds now, which is the bean parsed in initView once that
     * has run.
     */
    val recommendVideoInfo get() = videoDetailBean

}
