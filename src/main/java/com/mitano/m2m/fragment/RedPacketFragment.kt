/*
 * Shows one red-packet record list, whose kind is picked by an int type that getInstance puts in
 * the fragment's arguments. onCreateView reads that type, inflates the binding and an empty-state
 * view, then init sets up a vertical list, the adapter and pull-to-refresh. A refresh asks
 * RedPacketActivity.vm for the list that matches the type and passes the result to setData.
 * setData also caches the list, so data that arrives before the adapter exists is applied once
 * init runs. getData and finishRefreshing need onCreateView to have run first, because binding and
 * the adapter are lateinit.
 */
package com.mitano.m2m.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.mitano.m2m.R
import com.mitano.m2m.activity.redPacket.RedPacketActivity
import com.mitano.m2m.adapter.RecyclerViewSpacesItemDecoration
import com.mitano.m2m.adapter.RedPacketAdapter
import com.mitano.m2m.databinding.FragmentGoldBinding
import com.mitano.m2m.utils.BaseUtils
import com.mitano.m2m.view.OnRefreshingListener

import com.chad.library.adapter.base.entity.MultiItemEntity

class RedPacketFragment : BaseFragment(), BaseQuickAdapter.OnItemChildClickListener,
    BaseQuickAdapter.OnItemChildLongClickListener {
    /**
     * Only 0, 1 and 2 pick a loader in the refresh listener; any other value loads nothing.
     */
    private var type = 0


    private lateinit var redPacketAdapter: RedPacketAdapter
    // Kept for init when the answer comes before this page's view exists.
    private var plansList: List<MultiItemEntity>? = null
    lateinit var binding: FragmentGoldBinding

    private fun init(emptyView: View) {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = layoutManager

        binding.recyclerView.addItemDecoration(RecyclerViewSpacesItemDecoration(BaseUtils.Dp2px(8f)))
        redPacketAdapter = RedPacketAdapter(null, requireActivity())
        binding.recyclerView.adapter = redPacketAdapter
        redPacketAdapter.setEmptyView(emptyView)
        // Applies a list that setData cached before the adapter was built.
        plansList?.let { redPacketAdapter.replaceData(it) }
        redPacketAdapter.setOnItemChildClickListener(this)
        binding.refreshLayout.setOnRefreshingListener(object :
            OnRefreshingListener {
            override fun onRefreshing() {
                // Each branch ends the refresh indicator only inside its loader's callback, after
                // setData has run.
                when (type) {
                    // Types 0 and 2 both call loadFissionList, with different arguments, while
                    // type 1 loads forward records.
                    0 -> RedPacketActivity.vm.loadFissionList(0, 1) {
                        setData(it)
                        binding.refreshLayout.finishRefreshing()
                    }
                    1 -> RedPacketActivity.vm.loadForwardRecords() {
                        setData(it)
                        binding.refreshLayout.finishRefreshing()
                    }
                    2 -> RedPacketActivity.vm.loadFissionList(2, -1) {
                        setData(it)
                        binding.refreshLayout.finishRefreshing()
                    }

                }


            }

        })


    }

    fun finishRefreshing() {
        binding.refreshLayout.finishRefreshing()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {}
    override fun onItemChildLongClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int): Boolean {
        return false
    }

    fun setData(plansList: List<MultiItemEntity>) {
        this.plansList = plansList
        // The list is always cached first, and the adapter update is skipped until init has
        // created the adapter.
        if (!::redPacketAdapter.isInitialized) return
        if (redPacketAdapter.data.size != 0) {
            redPacketAdapter.replaceData(plansList)
        } else redPacketAdapter.replaceData(plansList)
    }

    fun setRefreshing() {
        binding.refreshLayout.setRefreshing(true)
        binding.refreshLayout.finishRefreshing()
    }

    fun getData(): List<MultiItemEntity> {
        // Throws UninitializedPropertyAccessException if called before onCreateView has run init.
        return redPacketAdapter.data
    }

    fun getType(): Int {
        return type
    }

    fun setType(type: Int) {
        this.type = type
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Fails with a NullPointerException if the fragment was made without getInstance's
        // arguments bundle.
        type = arguments!!.getInt("type")

        binding = FragmentGoldBinding.inflate(inflater, container, false)

        // Shown by the adapter while the list is empty
        val notdata = inflater.inflate(R.layout.empty_view_wxz, container, false)
        (notdata.findViewById(R.id.empty_tv) as TextView).text = "暂无记录"
        init(notdata)
        return binding.root
    }

    companion object {
        /**
         * Putting type in the arguments bundle keeps it when the system re-creates the fragment,
         * which a setter call alone would lose.
         */
        fun getInstance(type: Int): RedPacketFragment {
            val findWorkFragment = RedPacketFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            findWorkFragment.arguments = bundle
            return findWorkFragment
        }
    }
}
