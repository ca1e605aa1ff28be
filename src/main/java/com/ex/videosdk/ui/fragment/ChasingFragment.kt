/*
 * Lists the user's chased shows in a three-column grid with pull-to-refresh, routing results and
 * the empty state through LoadStateHelper. The view model's liveDataChasingList feeds the adapter,
 * and initData asks for a refreshed list on every resume. A shared header height from EventHub
 * sets the list's top margin so it sits below the home header.
 */
package com.ex.videosdk.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.ex.videosdk.base.fragment.BaseRefreshRecyclerFragment
import com.ex.videosdk.databinding.FragmentChasingBinding
import com.ex.videosdk.ext.view.getDp2px
import com.ex.videosdk.ext.view.init
import com.ex.videosdk.ui.adapter.AdapterChasing
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel
import app.context.EventHub
import ui.click.ClickThrottleListener
import video.adapters.GridSpacingDecoration
import unnamed.LoadStateHelper

class ChasingFragment : BaseRefreshRecyclerFragment<FragmentChasingBinding, HomeVideoViewModel>() {

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The load service wraps refreshBase, and ChasingEmptyClickAction handles clicks on the
        // empty view's button.
        loadsir = LoadStateHelper.attachLoadService(
            200L,
            ChasingEmptyClickAction,
            viewBinding.recBaseChasing.refreshBase
        )
        // The empty view is shown from the start and stays until the observer applies a load
        // result.
        LoadStateHelper.showEmptyView(loadsir, "暂无追剧，去剧单挑选几部吧", "去剧场", "", false)
    }

    override fun initAdapter(view: View) {
        super.initAdapter(view)
        // The span of 3 matches the GridLayoutManager below, so the spacing lines up with the
        // columns.
        val gridSpacingDecoration = GridSpacingDecoration(3, getDp2px(5))
        adapterChasing = AdapterChasing(mutableListOf())
        // Item clicks are throttled to one per 500 ms
        adapterChasing.setOnItemClickListener(ClickThrottleListener(500L, ChasingItemClickListener(this@ChasingFragment, this@ChasingFragment)))
        viewBinding.recBaseChasing.recBase.init(
            GridLayoutManager(context, 3),
            adapterChasing
        )
        viewBinding.recBaseChasing.recBase.addItemDecoration(gridSpacingDecoration)
    }

    /**
     * isRefresh true asks the view model for the first page; false asks for the next page.
     */
    override fun initData(isRefresh: Boolean) = mViewModel.getChasingList(isRefresh)

    /**
     * Left empty, so base-class calls to show or hide loading have no visible effect here.
     */
    override fun dismissLoading() {

    }

    override fun showLoading(message: String) {

    }

    override fun isNavigation(): Boolean = false

    companion object {
        @JvmStatic
        fun newInstance(): ChasingFragment {
            // The arguments bundle is empty and serves only as a placeholder for later extras.
            val fragment = ChasingFragment()
            val bundle = Bundle()
            fragment.setArguments(bundle)
            return fragment
        }
    }

    override fun lazyLoadData() {

    }
    /**
     * Assigned in initAdapter. The observer in createObserver dereferences it, so the adapter must
     * exist before any list result arrives.
     */
    lateinit var adapterChasing: AdapterChasing

    override fun createObserver() {
        mViewModel.liveDataChasingList.observe(viewLifecycleOwner) {
            // One call updates the adapter, the load state, the list and the refresh layout from
            // the result.
            LoadStateHelper.applyLoadResult(
                it,
                adapterChasing,
                loadsir,
                viewBinding.recBaseChasing.recBase,
                viewBinding.recBaseChasing.refreshBase,
            )
        }

        // The top margin is 10dp in pixels plus the header height; for example, at 3x density 30px
        // plus 200 gives 230px. The cast throws if the root is not in a FrameLayout.
        EventHub.getInstance().homeHeadHeight.observe(viewLifecycleOwner) { height ->
            viewBinding.recBaseChasing.root.layoutParams.let{
                (it as FrameLayout.LayoutParams).setMargins(
                    0,
                    getDp2px(10) + height, 0, 0
                )
                // Reassigning layoutParams makes the new margin take effect; mutating it alone
                // would not request a layout.
                viewBinding.recBaseChasing.root.layoutParams = it
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads the first page on every resume, so the list reflects changes made on other
        // screens.
        initData(true)
    }
}
