/*
 * Shows a two-dimensional list of livestreams that reloads through pull-to-refresh and checks
 * start time before opening a room. Each resume calls autoRefresh, which fires onRefresh and
 * viewModel.loadData. The livestreams LiveData then fills the adapter, ends the refresh and
 * toggles the empty view. A tapped item first asks the view model for a time string and compares
 * it with the item's startedAt. Only a stream whose start is not later than that time is opened
 * through ARouter. viewBinding must be set in onCreateView before onViewCreated wires views and
 * observers.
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
import com.mitano.m2m.utils.ToastUtils
import com.mitano.m2m.utils.ViewBindingHolder
import com.mitano.m2m.utils.ext.finish

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

class BondAnchorLivestream2Fragment : BaseFragment() {
    /**
     * Created on first access from initView or addObserver, and scoped to this fragment through
     * ViewModelProvider(this).
     */
    private val viewModel: BondAnchorLivestreamVM by lazy {
        ViewModelProvider(this)[BondAnchorLivestreamVM::class.java]
    }
    private val livestreamAdapter: LivestreamAdapter by lazy {
        LivestreamAdapter()
    }
    /**
     * Set in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: FragmentBondAnchorLiveStreamBinding
    private fun addObserver() {
        with(viewModel) {
            // Bound to viewLifecycleOwner, so updates stop when the view is destroyed. Each
            // emission replaces the whole adapter list, ends the refresh and shows the empty
            // container only for a zero-length list.
            livestreams.observe(viewLifecycleOwner) {
                livestreamAdapter.submitList(it)
                viewBinding.refreshLayout.finish(true)
                viewBinding.emptyContainer.root.visibility =
                    if (it.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }


    private fun initView() {
        with(viewBinding) {
            livestreamAdapter.setOnItemClickListener(object :
                OnItemClickListener<Livestream, ItemLiveStreamBinding> {
                @SuppressLint("SimpleDateFormat")
                override fun onItemClick(
                    item: Livestream?,
                    holder: ViewBindingHolder<ItemLiveStreamBinding>,
                    position: Int,
                    view: View
                ) {

                    // The callback's string is parsed with the same pattern as startedAt, so both
                    // times are read the same way.
                    viewModel.getDate {
                        @SuppressLint("SimpleDateFormat") val parse =
                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(it)
                        // Throws NullPointerException if the item or its startedAt is null, and
                        // ParseException if startedAt does not match the pattern.
                        val startedAt = parseDateFormat(item?.startedAt!!)
                        val calendar = Calendar.getInstance()
                        // If the fetched time parses to null, the calendar keeps the device's
                        // current time.
                        if (parse != null) {
                            calendar.time = parse
                        }
                        // For example, a start one hour after the fetched time gives a larger
                        // timeInMillis, so the toast shows. An equal or earlier start opens the
                        // room.
                        if (startedAt.timeInMillis > calendar.timeInMillis) {
                            ToastUtils.showLongToast("直播间还没有开播")
                        } else {
                            // Passes the clicked Livestream as "roomInfo" and
                            // LivestreamManager.userRole as "role".
                            ARouter.getInstance().build("/app/livestreamRoom")
                                .withObject("roomInfo", item)
                                .withObject("role", LivestreamManager.userRole).navigation()
                        }
                    }
                }
            })
            rvLiveStream.adapter = livestreamAdapter
            rvLiveStream.addItemDecoration(
                ConsistentSpacingDecoration(
                    BaseUtils.dp2px(10),
                    BaseUtils.dp2px(15),
                    2
                )

            )
            // Load-more is off, so only refresh reloads data, and it reloads the full list.
            refreshLayout.setEnableLoadMore(false)
            refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    viewModel.loadData()
                }
            })
        }
    }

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
        // Starts the refresh, which runs onRefresh, so the list reloads each time the fragment
        // returns to the foreground.
        viewBinding.refreshLayout.autoRefresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView attaches the adapter that the observer's lists are submitted to.
        initView()
        addObserver()
    }

    /**
     * Parses with the default time zone. Input in any other format throws ParseException.
     */
    @SuppressLint("SimpleDateFormat")
    @Throws(ParseException::class)
    fun parseDateFormat(s: String): Calendar {
        val parse = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s)
        val calendar = Calendar.getInstance()
        calendar.time = parse
        return calendar
    }
}
