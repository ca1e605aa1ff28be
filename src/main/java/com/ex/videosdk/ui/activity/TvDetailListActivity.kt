/*
 * Shows a refreshable list of TV detail items for the menu id in the launching intent, and keeps
 * each row's favourite flag in step with follow changes. initView reads the id, attaches the
 * load-state layer to the refresh view, sets up the toolbar and asks HomeVideoViewModel for the
 * first page. The list observer passes results to AdapterTvDetail through LoadStateHelper. Two
 * other observers rewrite is_favorites on the row at the adapter's selectPosition, so that
 * position must still point at the row the user acted on when the event arrives.
 */
package com.ex.videosdk.ui.activity

import android.os.Bundle
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import ui.click.DebouncedClickListener
import com.ex.videosdk.R as ResourceIds
import com.ex.videosdk.base.activity.BaseRefreshRecyclerActivity
import com.ex.videosdk.bean.TvDetaiListlBean
import com.ex.videosdk.databinding.ActivityTvDetailListBinding
import com.ex.videosdk.ext.getStatusBarHeight
import com.ex.videosdk.ext.statusBarLight
import com.ex.videosdk.ext.view.init
import com.ex.videosdk.ui.adapter.AdapterTvDetail
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel
import com.ex.videosdk.util.ToastUtil
import com.ex.videosdk.veiw.xpop.core.BasePopupView
import app.context.EventHub
import unnamed.LoadStateHelper

class TvDetailListActivity :
    BaseRefreshRecyclerActivity<ActivityTvDetailListBinding, HomeVideoViewModel>() {

    /**
     * Assigned in initAdapter and read by every observer in createObserver, so initAdapter must
     * run before any of them fires; otherwise access throws UninitializedPropertyAccessException.
     */
    lateinit var adapterTvDetail: AdapterTvDetail
    /**
     * Defaults to 0 when the intent has no menuId extra, and is sent unchanged with every list
     * request.
     */
    private var menuId = 0

    internal val dialogFollowCancel: BasePopupView by lazy(FollowCancelPopupFactory(this))

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        menuId = intent.getIntExtra("menuId", 0)
        loadsir = LoadStateHelper.attachLoadService(
            200L,
            RefreshDetailAction(this),
            viewBinding.baseRecTvDetail.refreshBase
        )
        statusBarLight(this, true)
        initAppBar()
        initData(true)

    }

    override fun initClick() {

    }

    private fun initAppBar() {
        val params = viewBinding.toolbarTvDetail.layoutParams as FrameLayout.LayoutParams
        // Adds the status bar height to the toolbar height and passes the same height to
        // initToolBar, so the bar reaches under the status bar while its content stays below it.
        params.height += getStatusBarHeight(this)
        viewBinding.toolbarTvDetail.initToolBar(
            "",
            25,
            25,
            ResourceIds.mipmap.icon_back_black,
            getStatusBarHeight(this),
            FinishActivityAction(this)
        )
    }

    override fun createObserver() {
        // A true event marks the selected row as favourite (1) and false clears it (0); if there
        // is no item at selectPosition, a blank DetailList is stored there instead.
        EventHub.appEvents().videoDetailCollect.observe(this) { isFollow ->
            val item = adapterTvDetail.getItem(adapterTvDetail.selectPosition)
            item?.is_favorites = if (isFollow) 1 else 0
            adapterTvDetail.set(
                adapterTvDetail.selectPosition,
                (item ?: TvDetaiListlBean.DetailList())
            )
            adapterTvDetail.notifyItemChanged(adapterTvDetail.selectPosition)
        }

        mViewModel.liveDataTvDetailList.observe(this) {
            viewBinding.toolbarTvDetail.setTitle(
                mViewModel.tvDetailListTitle
            )
            LoadStateHelper.applyLoadResult(
                it,
                adapterTvDetail,
                loadsir,
                viewBinding.baseRecTvDetail.recBase,
                viewBinding.baseRecTvDetail.refreshBase
            )
        }

        mViewModel.liveDataSetCollectChangeEvent.observe(this) {
            val item = adapterTvDetail.getItem(adapterTvDetail.selectPosition)
            // Acts only when the selected row's video_id equals the id the view model last
            // toggled, so a selection that has moved to another video is ignored.
            if (item != null && item.video_id == mViewModel.likeVideoId) {
                if (mViewModel.isLike) {
                    ToastUtil.show("已添加至追剧，可在【首页-在追】查看所有在追剧")
                } else {
                    ToastUtil.show("取消收藏")
                }
                item.is_favorites = if (mViewModel.isLike) 1 else 0
                adapterTvDetail.notifyItemChanged(adapterTvDetail.selectPosition)
            }
        }
    }

    override fun initData(isRefresh: Boolean) {
        mViewModel.getTvDetailList(isRefresh, menuId)
    }

    override fun initAdapter() {
        super.initAdapter()
        adapterTvDetail = AdapterTvDetail(mutableListOf()).apply {
            // Both child buttons are wrapped in a 500 ms debounce, so repeated taps within that
            // window give one action.
            addOnItemChildClickListener(
                ResourceIds.id.tvItemTvDetailWatched,
                DebouncedClickListener(500L, VideoDetailJumpClickListener(this@TvDetailListActivity, this@TvDetailListActivity))
            )
            addOnItemChildClickListener(
                ResourceIds.id.tvItemTvDetailChasing,
                DebouncedClickListener(500L, FavoriteItemClickListener(this@TvDetailListActivity))
            )
        }

        viewBinding.baseRecTvDetail.recBase.init(
            LinearLayoutManager(this),
            adapterTvDetail
        )
    }
}
