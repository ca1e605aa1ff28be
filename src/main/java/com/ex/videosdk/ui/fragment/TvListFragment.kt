/*
 * Shows a refreshable list of TV items in a RecyclerView backed by HomeVideoViewModel. initAdapter
 * builds adapterTv, and initView attaches the load-state layer. initData(true) is first called
 * from lazyLoadData, and each result in liveDataTvList goes to LoadStateHelper.applyLoadResult.
 * The list's top margin follows the home header height, so it sits below the header.
 */
package com.ex.videosdk.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.ex.videosdk.R
import com.ex.videosdk.base.fragment.BaseRefreshRecyclerFragment
import com.ex.videosdk.databinding.FragmentTvListBinding
import com.ex.videosdk.ext.view.getDp2px
import com.ex.videosdk.ext.view.init
import com.ex.videosdk.ui.adapter.AdapterTv
import unnamed.LoadStateHelper
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel
import app.context.EventHub

class TvListFragment : BaseRefreshRecyclerFragment<FragmentTvListBinding, HomeVideoViewModel>() {

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            TvListFragment().apply {
                arguments = Bundle().apply {
                }
            }
    }

    /**
     * Set in initAdapter. The liveDataTvList observer reads it, so initAdapter has to run before
     * the first result arrives.
     */
    lateinit var adapterTv: AdapterTv

    override fun initAdapter(view: View) {
        super.initAdapter(view)
        adapterTv = AdapterTv(
            arrayListOf(), TvVideoClickAction(this))
        // Only taps on the tvItemTvListMore child view reach TvListItemClickListener.
        adapterTv.addOnItemChildClickListener(
            R.id.tvItemTvListMore, TvListItemClickListener
                (this, this))
        val recBaseTvList = viewBinding.recBaseTvList.recBase
        recBaseTvList.init(LinearLayoutManager(context), adapterTv)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        val refreshBase = viewBinding.recBaseTvList.refreshBase
        // The load-state layer wraps the refresh layout rather than the RecyclerView.
        loadsir = LoadStateHelper.attachLoadService(500, TvListInitAction(this), refreshBase)
    }

    override fun initData(isRefresh: Boolean) {
        // isRefresh is forwarded unchanged, so true asks for the list from the start.
        mViewModel.getTvList(isRefresh)
    }

    override fun lazyLoadData() {
        initData(true)
    }

    override fun isNavigation(): Boolean {
        return false
    }

    override fun createObserver() {
        mViewModel.liveDataTvList.observe(viewLifecycleOwner) {
            val recBaseTvList = viewBinding.recBaseTvList.recBase
            val freshTvList = viewBinding.recBaseTvList.refreshBase
            // Passes the adapter, load layer, list and refresh view so one helper applies the
            // result.
            LoadStateHelper.applyLoadResult(it, adapterTv, loadsir, recBaseTvList, freshTvList)

        }
        // 顶部坐标
        EventHub.getInstance().homeHeadHeight.observe(viewLifecycleOwner) {
            val root = viewBinding.recBaseTvList.root
            val layoutParams = root.layoutParams as FrameLayout.LayoutParams
            // The margin is the header height plus 10 dp. At density 3 with a header of 120 px,
            // this gives 30 + 120 = 150 px.
            layoutParams.setMargins(0, getDp2px(10) + it, 0, 0)
            root.layoutParams = layoutParams
        }
    }

}
