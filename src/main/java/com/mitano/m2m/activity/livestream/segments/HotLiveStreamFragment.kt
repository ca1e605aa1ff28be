/*
 * Lists live streams from HotLiveStreamVM and opens a stream's room only once it has started
 * according to the server's clock. onViewCreated attaches the LiveData observer and sets up the
 * views. Each onResume then calls autoRefresh, whose refresh callback calls loadData. The observer
 * pushes the new list into the adapter, ends the refresh animation and toggles the empty
 * placeholder. Clicking an item asks the view model for the server time and compares it with the
 * item's startedAt before routing.
 */
package com.mitano.m2m.activity.livestream.segments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.activity.livestream.viewmodel.HotLiveStreamVM
import com.mitano.m2m.adapter.LivestreamAdapter
import com.mitano.m2m.databinding.FragmentHotLiveStreamBinding
import com.mitano.m2m.databinding.ItemLiveStreamBinding
import com.mitano.m2m.fragment.BaseFragment
import com.mitano.m2m.net.data.livestream.Livestream
import com.mitano.m2m.utils.BaseUtils
import com.mitano.m2m.utils.ConsistentSpacingDecoration
import com.mitano.m2m.utils.OnItemClickListener
import com.mitano.m2m.utils.ToastUtils
import com.mitano.m2m.utils.ViewBindingHolder
import com.mitano.m2m.utils.ext.finish
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import java.text.SimpleDateFormat
import java.util.Calendar

class HotLiveStreamFragment : BaseFragment() {

    private lateinit var viewBinding: FragmentHotLiveStreamBinding

    /**
     * Created on first access, which happens in addObserver when onViewCreated runs.
     */
    private val viewModel by lazy { ViewModelProvider(this)[HotLiveStreamVM::class.java] }

    private val livestreamAdapter = LivestreamAdapter()

    private fun addObserver() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and no second
        // observer piles up when the view is recreated.
        viewModel.livestreams.observe(viewLifecycleOwner) {
            livestreamAdapter.submitList(it)
            viewBinding.refreshLayout.finish()
            // A null list and an empty list both show the empty placeholder.
            viewBinding.emptyContainer.root.visibility =
                if (it.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
    }

    private fun initView() {
        livestreamAdapter.setOnItemClickListener(object :
            OnItemClickListener<Livestream, ItemLiveStreamBinding> {
            @SuppressLint("SimpleDateFormat")
            override fun onItemClick(
                item: Livestream?,
                holder: ViewBindingHolder<ItemLiveStreamBinding>,
                position: Int,
                view: View,
            ) {

                // The server time string and the item's start time are parsed with the same
                // yyyy-MM-dd HH:mm:ss pattern and compared in milliseconds. If the server string
                // yields no Date, serverDate keeps the device's current time.
                viewModel.getDate {
                    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    val serDate = simpleDateFormat.parse(it)

                    val livestreamDate = parseDateFormat(item?.startedAt!!)
                    val serverDate = Calendar.getInstance().apply {
                        serDate?.let { date -> time = date }
                    }

                    // A strictly later start means the stream is not live yet. A start one second
                    // after the server time shows the toast, while equal times open the room with
                    // the item passed as roomInfo.
                    if (livestreamDate.timeInMillis > serverDate.timeInMillis) {
                        ToastUtils.showLongToast("直播间还没有开播")
                    } else {
                        ARouter.getInstance().build("/app/livestreamRoom")
                            .withObject("roomInfo", item)
                            .navigation()
                    }
                }

            }
        })


        viewBinding.rvLiveStream.adapter = livestreamAdapter
        viewBinding.rvLiveStream.addItemDecoration(
            ConsistentSpacingDecoration(
                BaseUtils.dp2px(10),
                BaseUtils.dp2px(15),
                2
            )
        )

        // Pull-to-refresh and the autoRefresh call in onResume both reload through loadData. The
        // observer above then ends the refresh.
        viewBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.loadData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {

            }
        })
        viewBinding.refreshLayout.setEnableLoadMore(false)
    }

    /**
     * Turns a yyyy-MM-dd HH:mm:ss string into a Calendar in the default time zone.
     * SimpleDateFormat.parse throws ParseException when the text doesn't match the pattern.
     */
    @SuppressLint("SimpleDateFormat")
    fun parseDateFormat(s: String): Calendar {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return Calendar.getInstance().apply {
            time = simpleDateFormat.parse(s)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewBinding = FragmentHotLiveStreamBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        viewBinding.refreshLayout.autoRefresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addObserver()
        initView()
    }
}
