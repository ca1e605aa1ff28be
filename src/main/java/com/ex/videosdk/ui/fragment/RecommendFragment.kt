/*
 * Pages through recommended videos in a ViewPager2 backed by a lazily built SmartAdapter. The
 * adapter's loadMoreListener drives paging. The observer on liveDataRecommendList then sets or
 * replaces items, ends paging, or shows the empty or error state. Pull-to-refresh is used only for
 * its header, whose height follows the home header height from EventHub.
 */
package com.ex.videosdk.ui.fragment

import android.os.Bundle
import com.ex.videosdk.base.adapter.viewpage2.SmartAdapter
import com.ex.videosdk.base.fragment.BaseFragment
import com.ex.videosdk.databinding.FragmentRecommendBinding
import com.ex.videosdk.ext.util.loadingDelay
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel
import app.context.EventHub
import unnamed.LoadStateHelper
import unnamed.ErrorCallback

class RecommendFragment : BaseFragment<FragmentRecommendBinding, HomeVideoViewModel>() {

    /**
     * Built on first access, which is initAdapter during initView. It is internal so that the
     * listener and callback classes given this fragment can reach it.
     */
    internal val mAdapter: SmartAdapter by lazy(RecommendAdapterFactory(this))

    private fun initAdapter() {
        mAdapter.apply {
            loadMoreListener = RecommendLoadListener(this@RecommendFragment)
            onPageSelected(mViewPager2.currentItem)
        }
        viewBinding.vpRecommend.apply {
            adapter = mAdapter
            registerOnPageChangeCallback(RecommendPageChangeCallback(this@RecommendFragment))
        }
    }


    override fun lazyLoadData() {
        // The first load is requested as a refresh.
        mViewModel.getRecommendList(isRefresh = true)
    }

    override fun createObserver() {
        mViewModel.liveDataRecommendList.observe(viewLifecycleOwner) { state ->
            when {
                // 成功
                state.isSuccess -> {
                    // Handles a successful but empty result by finishing loading, setting the data
                    // and showing the empty state.
                    if (state.isEmpty) {
                        mAdapter.finishLoad()
                        mAdapter.setData(state.data)
                        LoadStateHelper.showEmptyState(loadsir)
                    } else if (state.isFirstPage) { // 如果是刷新
                        mAdapter.finishLoad()
                        // An empty adapter takes the data directly. A filled one swaps its items
                        // in place when new data exists, then replays the pager's scroll state. An
                        // empty first page leaves the old items.
                        if (mAdapter.items.isEmpty()) {
                            mAdapter.setData(state.data)
                        } else if (state.data.isNotEmpty()) {
                            mAdapter.items.clear()
                            mAdapter.items.addAll(state.data)
                            mAdapter.onScrollStateChanged(mAdapter.mViewPager2.scrollState)
                        }
                        loadsir?.showDefaultPage()
                    } else if (!state.hasMore) { // 后续分页添加
                        mAdapter.setData(state.data)
                        // canLoadMore is cleared before finishLoad, so the adapter stops asking for
                        // more pages.
                        mAdapter.canLoadMore = false
                        mAdapter.finishLoad()
                        loadsir?.showDefaultPage()
                    } else {
                        mAdapter.setData(state.data)
                        mAdapter.finishLoad()
                        loadsir?.showDefaultPage()
                    }
                }
                else -> { // 失败
                    // Only a first-page failure replaces the screen with the error page. A
                    // later-page failure just ends paging and keeps the loaded items.
                    if (state.isFirstPage) {
                        loadsir?.apply {
                            LoadStateHelper.showErrorMessage(this, state.errorMessage)
                            loadLayout.showCallback(ErrorCallback::class.java)
                        }
                    }
                    else {
                        mAdapter.canLoadMore = false
                        mAdapter.finishLoad()
                    }
                }
            }
        }
        EventHub.getInstance().homeHeadHeight.observe(viewLifecycleOwner){
            // The header is the home header height divided by 1.3; for example, 260 becomes
            // 200.0f.
            viewBinding.refreshRecommend.setHeaderHeight((it / 1.3).toFloat())
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        loadsir = LoadStateHelper.attachLoadService(
            200L,
            RecommendRefreshAction(this@RecommendFragment),
            viewBinding.vpRecommend
        )
        viewBinding.refreshRecommend.apply {
            // Loading more through the refresh layout is disabled because paging is driven by the
            // adapter's loadMoreListener.
            setEnableLoadMore(false)
            setOnRefreshListener {
                   // This listener does not call getRecommendList itself. It passes the refresh
                   // layout to FinishRefreshAction through loadingDelay.
                   loadingDelay(action = FinishRefreshAction(it))
            }
        }
        viewBinding.vpRecommend.apply {
            initAdapter()
        }

    }

    override fun showLoading(message: String) {

    }

    override fun dismissLoading() {

    }

    override fun isNavigation(): Boolean = false
    companion object {

        @JvmStatic
        fun newInstance(): RecommendFragment {
            return RecommendFragment()
        }
    }
}
