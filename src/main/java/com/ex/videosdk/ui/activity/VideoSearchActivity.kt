/*
 * Video search screen that switches between a saved-history panel and a pull-to-refresh result
 * list. Typed text is stored in mSearchInputContent by etSearchInputChangeEvent. Every load path
 * reads that value and does nothing while it is empty. Results come from the view model's
 * liveSearchVideoList and are applied to the list, load-state layout and refresh widget by
 * LoadStateHelper. Taps on history chips, results and buttons go to separate listener objects,
 * each of which receives this activity.
 */
package com.ex.videosdk.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.base.activity.BaseActivity
import com.ex.videosdk.base.adapter.viewpage2.layoutmanager.AutoLineFeedLayoutManager
import com.ex.videosdk.databinding.DialogVideoSearchBinding
import com.ex.videosdk.ext.statusBarLight
import com.ex.videosdk.ext.util.toJson
import com.ex.videosdk.ext.view.afterTextChange
import com.ex.videosdk.ext.view.clickNoRepeat
import com.ex.videosdk.ext.view.getDp2px
import com.ex.videosdk.ext.view.gone
import com.ex.videosdk.ext.view.init
import com.ex.videosdk.ext.view.invisible
import com.ex.videosdk.ext.view.setTextEx
import com.ex.videosdk.ext.view.visible
import com.ex.videosdk.ui.adapter.dialog.AdapterSearchHistory
import com.ex.videosdk.ui.adapter.dialog.AdapterVideoList
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel
import video.adapters.GridSpacingDecoration
import unnamed.LoadStateHelper

class VideoSearchActivity : BaseActivity<DialogVideoSearchBinding, HomeVideoViewModel>() {

    internal var operatorFlags = 0;
    internal var mSearchInputContent = ""

    internal val OPERATOR_FLAGS_SEARCH_INIT = 0x01

    /**
     * Stores the latest input, then shows the clear icon only while there is text. The visibility
     * checks skip setting a state the icon already has. Example: typing "a" into an empty box
     * shows the icon, and deleting it hides the icon again.
     */
    internal fun etSearchInputChangeEvent(input: String) {
        mSearchInputContent = input
        if (TextUtils.isEmpty(input) && viewBinding.ivSearchCloseIcon.visibility == View.VISIBLE) {
            viewBinding.ivSearchCloseIcon.invisible()
        } else if (!TextUtils.isEmpty(input) && viewBinding.ivSearchCloseIcon.visibility != View.VISIBLE) {
            viewBinding.ivSearchCloseIcon.visible()
        }
    }


    /**
     * The message is ignored; the same loadingDialog is shown for every load.
     */
    override fun showLoading(message: String) {
        loadingDialog.show()
    }

    override fun dismissLoading() {
        loadingDialog.dismiss()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Both pull gestures do nothing while there is no query, so an empty search never reaches
        // the view model. Load-more passes false to initData, and refresh passes true.
        viewBinding.refreshBase.setOnLoadMoreListener {
            if (TextUtils.isEmpty(mSearchInputContent)) {
                return@setOnLoadMoreListener
            }

            initData(false)
        }

        viewBinding.refreshBase.setOnRefreshListener {
            if (TextUtils.isEmpty(mSearchInputContent)) {
                return@setOnRefreshListener
            }
            initData(true)
        }

        statusBarLight(this, true)

        // Push the header below the status bar once its layout is known
        viewBinding.tvHead.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener is removed first so the margin is applied once, not on every later
                // layout pass.
                viewBinding.tvHead.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Looks up the platform status bar height. If it is not found (id 0), the margin
                // stays 0.
                val resId = resources.getIdentifier("status_bar_height", "dimen", "android")
                val paddingHead = if (resId > 0) resources.getDimensionPixelSize(resId) else 0

                var marginLayoutParams =
                    viewBinding.tvHead.layoutParams as ConstraintLayout.LayoutParams
                marginLayoutParams.topMargin = paddingHead
                viewBinding.tvHead.layoutParams = marginLayoutParams
            }
        })

        initHistoryAdapter()
        initVideoListAdapter()
    }

    fun initData(isRefresh: Boolean) {
        // Uses the same empty-query guard as the pull listeners, so a direct call cannot start an
        // empty search either.
        if (TextUtils.isEmpty(mSearchInputContent)) {
            return
        }

        mViewModel.getVideoList(isRefresh, mSearchInputContent);
    }

    /**
     * Created on first use, with SearchHistoryAdapterFactory as the lazy initializer.
     */
    val mAdapterHistoryList: AdapterSearchHistory by lazy(SearchHistoryAdapterFactory)
    private fun initHistoryAdapter() {
        val manager: LinearLayoutManager =
            AutoLineFeedLayoutManager(this)

        manager.orientation = LinearLayoutManager.HORIZONTAL
        viewBinding.rvHistoryList.init(manager, mAdapterHistoryList, false, false)
        //设置间距
        val spacingDecoration = GridSpacingDecoration(0, getDp2px(5))
        viewBinding.rvHistoryList.addItemDecoration(spacingDecoration)

        mAdapterHistoryList.setOnItemClickListener(HistoryItemClick(this))

    }

    /**
     * Starts empty; results arrive through the observer in createObserver.
     */
    val mAdapterVideoList: AdapterVideoList by lazy { AdapterVideoList(mutableListOf()) }
    private fun initVideoListAdapter() {
        val manager = LinearLayoutManager(this)

        manager.orientation = LinearLayoutManager.VERTICAL
        viewBinding.rvSearchVideoList.init(manager, mAdapterVideoList, false, false)

        mAdapterVideoList.setOnItemClickListener(VideoItemClick(this))
    }

    override fun createObserver() {
        mViewModel.liveSearchVideoList.observe(this) {
            LoadStateHelper.applyLoadResult(
                it!!,
                mAdapterVideoList,
                loadsir,
                viewBinding.rvSearchVideoList,
                viewBinding.refreshBase
            )
        }
    }

    override fun initClick() {
        viewBinding.back.clickNoRepeat {
            // With no query, back closes the screen. Otherwise it clears the query and returns to
            // the history panel, so a second press then closes it.
            if (TextUtils.isEmpty(mSearchInputContent)) {
                finish()
                return@clickNoRepeat
            }
            viewBinding.etSearchInput.setTextEx("")
            // Called directly so that mSearchInputContent is empty, and the clear icon hidden,
            // before the next back press.
            etSearchInputChangeEvent("")

            viewBinding.clHistoryBox.visible()
            viewBinding.refreshBase.invisible()
            // The load-state layout is also hidden, so no state left from the last search covers
            // the history panel.
            loadsir.getLoadLayout().gone()

        }

        // Deletes the saved searches and empties the shown history.
        viewBinding.tvHistoryRecovery.clickNoRepeat(action = ClearHistoryClick(this))

        // Saves a new query in the history, then shows its results.
        viewBinding.tvSearchBtn.clickNoRepeat(action = SearchClick(this))

        viewBinding.etSearchInput.afterTextChange(SearchInputChange(this))

        viewBinding.ivSearchCloseIcon.clickNoRepeat(action = ClearInputClick(this))
    }
}
