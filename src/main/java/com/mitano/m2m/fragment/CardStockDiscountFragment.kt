/*
 * Shows a vertical list of CardStock discount items passed through fragment arguments and lets the
 * user pick one. getInstance stores type and the list in the arguments, and onCreateView reads
 * them, builds the adapter and preselects the item flagged isChooseDiscount. Taps on choose_btn,
 * only when type is 0, move the selection, keep at most one item flagged and report it through
 * TitleCallBack, while cardStockData reads the item at currentPosition. cardStockData and
 * setPlansData touch the lateinit adapter, so they need onCreateView to have run first.
 */
package com.mitano.m2m.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mitano.m2m.R
import com.mitano.m2m.adapter.CardStockDiscountAdapter
import com.mitano.m2m.adapter.RecyclerViewSpacesItemDecoration
import com.mitano.m2m.databinding.FragmentDiscountBinding
import com.mitano.m2m.net.data.CardStock
import com.mitano.m2m.utils.BaseUtils

class CardStockDiscountFragment : BaseFragment(), BaseQuickAdapter.OnItemChildClickListener,
    BaseQuickAdapter.OnItemChildLongClickListener {
    lateinit var binding: FragmentDiscountBinding
    /**
     * Read from the arguments; only 0 lets taps change the selection.
     */
    var type = 0
    lateinit var cardStockAdapter: CardStockDiscountAdapter
    var data: List<CardStock>? = ArrayList()
    private var currentPosition = 0 //记录当前选中项的position
    interface TitleCallBack {
        fun setTitle(cardStock: CardStock)
    }

    /**
     * Set by the host via setTitleCallBack; when it is null, selections are not reported.
     */
    private var titleCallBack: TitleCallBack? = null

    fun setTitleCallBack(titleCallBack2: TitleCallBack?) {
        titleCallBack = titleCallBack2
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        type = arguments!!.getInt("type")
        // Null when the fragment is built with getInstance(type), which stores no list, so the
        // adapter is then given null.
        data = arguments!!.getParcelableArrayList("data")
        binding = FragmentDiscountBinding.inflate(inflater, container, false)
        val emptyView: View =
            inflater.inflate(R.layout.layout_card_plan_empty, container, false)
        val textView = emptyView.findViewById<TextView>(R.id.tv_message)
        textView.text = "空空如也"
        init(emptyView)
        return binding.getRoot()
    }

    private fun init(emptyView: View) {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(
            RecyclerViewSpacesItemDecoration(
                BaseUtils.Dp2px(8f)
            )
        )

        cardStockAdapter = CardStockDiscountAdapter(activity, data)
        binding.recyclerView.setAdapter(cardStockAdapter)
        cardStockAdapter.setEmptyView(emptyView)
        cardStockAdapter.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            onItemChildClick(
                adapter,
                view,
                position
            )
        })
        // If several items are flagged, each call overwrites the previous one, so the last wins:
        // flags at indices 1 and 3 leave currentPosition at 3.
        if (data != null) {
            //设置选中优惠券位置
            for ((index, discountCardStock) in data!!.withIndex()) {
                if (discountCardStock.isChooseDiscount) {
                    setInitCardStockPosition(index)
                }
            }
        }
    }

    // 当前选中的卡券，列表为空时返回 null
    val cardStockData: CardStock?
        get() = if (cardStockAdapter.data.size > 0) cardStockAdapter.data[currentPosition] as CardStock else null

    override fun onFragmentResume() {
        super.onFragmentResume()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        //点击操作
        if (view.id == R.id.choose_btn && this.type == 0) {
            // Updated even when this tap clears the item's flag, so cardStockData still returns
            // that item afterwards.
            currentPosition = position
            cardStockAdapter.setSelectedPosition(position)
            // Clears every other flag first, then toggles the tapped one, so a second tap on the
            // same item leaves nothing flagged.
            for (i in 0 until cardStockAdapter.data.size) {
                if ((cardStockAdapter.data[i] as CardStock).isChooseDiscount && i != position)
                    (cardStockAdapter.data[i] as CardStock).isChooseDiscount = false
            }
            (cardStockAdapter.data[position] as CardStock).isChooseDiscount =
                !(cardStockAdapter.data[position] as CardStock).isChooseDiscount
            adapter.notifyDataSetChanged()

            // The callback gets the tapped item whether its flag was just set or cleared.
            if (titleCallBack != null) {
                val cardStock = cardStockAdapter.data[position] as CardStock
                titleCallBack!!.setTitle(cardStock)
            }
        }
    }

    /**
     * Returning true consumes the long press without any action.
     */
    override fun onItemChildLongClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int): Boolean {
        //长点操做
        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    //设置默认优惠券位置
    fun setInitCardStockPosition(position: Int) {
        // Sets both the fragment's index and the adapter's highlight without changing any
        // isChooseDiscount flag.
        currentPosition = position
        cardStockAdapter.setSelectedPosition(position)
    }

    /**
     * Both branches replace the adapter's list; currentPosition and the flags are left as they
     * are.
     */
    fun setPlansData(cardStockList: List<CardStock>) {
        if (cardStockAdapter.data.size != 0) {
            cardStockAdapter.replaceData(cardStockList)
        } else {
            cardStockAdapter.replaceData(cardStockList)
        }
        cardStockAdapter.notifyDataSetChanged()
    }

    companion object {
        @JvmStatic
        fun getInstance(type: Int, data: List<CardStock>): CardStockDiscountFragment {
            val cardStockFragment = CardStockDiscountFragment()
            val args = Bundle()
            args.putInt("type", type)
            args.putParcelableArrayList("data", data as ArrayList<CardStock>)
            cardStockFragment.arguments = args
            return cardStockFragment


        }

        @JvmStatic
        fun getInstance(type: Int): CardStockDiscountFragment {
            val cardStockFragment = CardStockDiscountFragment()
            val args = Bundle()
            args.putInt("type", type)
            cardStockFragment.arguments = args
            return cardStockFragment
        }
    }
}
