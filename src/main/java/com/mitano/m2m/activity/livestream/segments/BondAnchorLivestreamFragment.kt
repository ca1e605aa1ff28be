/*
 * Shows a list of livestreams held by a fragment-scoped view model. Each resume triggers an
 * automatic refresh, whose listener calls loadData. The livestreams observer then fills the
 * adapter, closes the refresh state and shows the empty placeholder when the list has no items.
 * Tapping an item routes to the livestream room with that item and the current user role.
 */
package com.mitano.m2m.activity.livestream.segments

import com.scwang.smart.refresh.layout.api.RefreshLayout

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.activity.livestream.viewmodel.BondAnchorLivestreamVM
import com.mitano.m2m.activity.user.livestream.LivestreamManager
import com.mitano.m2m.adapter.LivestreamAdapter
import com.mitano.m2m.databinding.FragmentBondAnchorLiveStreamBinding
import com.mitano.m2m.databinding.ItemLiveStreamBinding
import com.mitano.m2m.fragment.BaseFragment
import com.mitano.m2m.net.data.livestream.Livestream
import com.mitano.m2m.utils.BaseUtils
import com.mitano.m2m.utils.ConsistentSpacingDecoration
import com.mitano.m2m.utils.OnItemClickListener
import com.mitano.m2m.utils.ViewBindingHolder
import com.mitano.m2m.utils.ext.finish

import java.text.SimpleDateFormat
import java.util.Calendar

class BondAnchorLivestreamFragment :BaseFragment() {

    /**
     * Created lazily on first access in addObserver or the refresh listener, so it is built only
     * after the view exists.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[BondAnchorLivestreamVM::class.java]
    }
    private val livestreamAdapter by lazy {
        LivestreamAdapter()
    }
    /**
     * Assigned in onCreateView; any use before that throws because it is lateinit.
     */
    private lateinit var viewBinding: FragmentBondAnchorLiveStreamBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentBondAnchorLiveStreamBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        // onViewCreated has already installed the refresh listener by now, so autoRefresh ends in
        // viewModel.loadData and the list reloads every time the fragment returns to the
        // foreground.
        viewBinding.refreshLayout.autoRefresh()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        addObserver()
    }

    private fun addObserver() {
        // Using viewLifecycleOwner removes the observer when the view is destroyed, so a recreated
        // view does not add a second observer on the same LiveData.
        viewModel.livestreams.observe(viewLifecycleOwner) {
            livestreamAdapter.submitList(it)
            // Runs on every emission, including an empty list, so the refresh state never stays
            // open after data arrives.
            viewBinding.refreshLayout.finish(true)
            viewBinding.emptyContainer.root.visibility = if (it.isEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    private fun initView() {
        livestreamAdapter.setOnItemClickListener(object :OnItemClickListener<Livestream, ItemLiveStreamBinding>{
            override fun onItemClick(
                item: Livestream?,
                holder: ViewBindingHolder<ItemLiveStreamBinding>,
                position: Int,
                view: View
            ) {
                // The role is read from LivestreamManager at tap time, and item may be null
                // because the listener types it as nullable.
                ARouter.getInstance()
                    .build("/app/livestreamRoom")
                    .withObject("roomInfo", item)
                    .withObject("role",LivestreamManager.userRole)
                    .navigation()
            }

        })
        viewBinding.rvLiveStream.adapter = livestreamAdapter
        viewBinding.rvLiveStream.addItemDecoration(ConsistentSpacingDecoration(BaseUtils.dp2px(10),BaseUtils.dp2px(15),2))
        // With load-more disabled, the empty onLoadMore below is never reached.
        viewBinding.refreshLayout.setEnableLoadMore(false)
        viewBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.loadData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {

            }

        })
    }
    /**
     * Parses text in the yyyy-MM-dd HH:mm:ss pattern using the default time zone. format.parse
     * throws ParseException when the text does not match the pattern.
     */
    @SuppressLint("SimpleDateFormat")
    fun parseDateFormat(s: String): Calendar {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date = format.parse(s)
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar
    }

}
