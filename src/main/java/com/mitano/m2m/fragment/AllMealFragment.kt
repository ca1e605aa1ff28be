/*
 * Shows a grid of card plans passed in through the fragment arguments and runs the purchase flow
 * when a plan's select button is tapped. A tap on a type-2 plan opens a detail screen. Any other
 * plan opens a payment bottom sheet, and the fragment first fetches card stock if the view model
 * holds none yet. Choosing a payment makes PayVM create an order. Observers then query a WeChat or
 * Alipay order depending on payType, poll again on state 13020, and hand the final data to the
 * payment SDK. getInstance builds the bundle that onCreateView reads before init runs.
 */
package com.mitano.m2m.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.alipay.sdk.app.AuthTask
import com.mitano.m2m.R
import com.mitano.m2m.activity.meal.AllMealDetailActivity
import com.mitano.m2m.activity.meal.MealHelper
import com.mitano.m2m.activity.meal.viewModel.AllMealVM
import com.mitano.m2m.activity.pay.PayHelper
import com.mitano.m2m.activity.pay.viewModel.PayVM
import com.mitano.m2m.adapter.ALLCardPlansAdapter
import com.mitano.m2m.adapter.RecyclerViewSpacesItemDecoration
import com.mitano.m2m.databinding.FragmentAllMealBinding
import com.mitano.m2m.net.data.AllPlanData
import com.mitano.m2m.net.data.CardAuth
import com.mitano.m2m.net.data.CardStock
import com.mitano.m2m.net.data.PayType
import com.mitano.m2m.utils.BaseUtils
import com.mitano.m2m.utils.Global
import com.mitano.m2m.utils.ToastUtils
import com.kongzue.dialogx.dialogs.WaitDialog
import com.tencent.mm.opensdk.modelpay.PayReq

class AllMealFragment : BaseFragment() {

    var type = 0

    /**
     * onCreateView replaces these defaults with the argument values, which may be null, and init
     * dereferences both with !!, so the arguments must carry non-null values.
     */
    var data: List<AllPlanData.PlanData>? = ArrayList()
    var cardAuth: CardAuth? = CardAuth()

    /**
     * Only forwarded to AllMealDetailActivity for type-2 plans, never used in the payment path
     * here.
     */
    var payType2: PayType? = null

    /**
     * Set by the payment-sheet callback before cardPay is called; addObserver reads it, with 0
     * leading to the WeChat order query and 1 to the Alipay one.
     */
    var payType = 0
    /**
     * This field and operation_key are copied from a successful order-creation response and reused
     * unchanged by every repeated order query.
     */
    var set_msg_time: String? = null
    var operation_key: String? = null
    lateinit var allMealVM: AllMealVM
    lateinit var payVM: PayVM
    private lateinit var allCardPlansAdapter: ALLCardPlansAdapter

    /**
     * Must run after binding is inflated and the arguments are read, because it builds the adapter
     * from data and cardAuth; the passed view becomes the adapter's state view.
     */
    private fun init(view: View) {
        allMealVM = ViewModelProvider(this).get(AllMealVM::class.java)
        payVM = ViewModelProvider(this).get(PayVM::class.java)

        val with = BaseUtils.getScreenWidthDp(requireContext(),)

        // Column count is the screen width in dp divided by 176, rounded: 400 dp gives 2.27, so 2
        // columns; 600 dp gives 3.41, so 3.
        binding.recyclerView.layoutManager =
            GridLayoutManager(requireContext(), Math.round(with.toString().toFloat() / 176))
        binding.recyclerView.addItemDecoration(
            RecyclerViewSpacesItemDecoration(
                BaseUtils.Dp2px(5f),
                BaseUtils.Dp2px(0f),
                BaseUtils.Dp2px(5f),
                BaseUtils.Dp2px(10f)
            )
        )

        allCardPlansAdapter = ALLCardPlansAdapter(data!!, cardAuth!!)
        binding.recyclerView.setAdapter(allCardPlansAdapter)
        allCardPlansAdapter.addOnItemChildClickListener(R.id.tvSelectMealBtn) { adapter, view, position ->
            val id = view.id
            if (id == R.id.tvSelectMealBtn) {
                val plan = allCardPlansAdapter.getItem(position)
                if (plan == null) {
                    return@addOnItemChildClickListener
                }

                // Type-2 plans bypass the payment sheet entirely and go to the detail screen with
                // the card and pass-through pay type.
                if (plan.type == 2) {
                    AllMealDetailActivity.startAction(
                        cardAuth,
                        payType2,
                        allCardPlansAdapter.getItem(position)
                    )
                    return@addOnItemChildClickListener
                }

                // Reuses stock data already held by the view model; only when it is still null
                // does the else branch request it, so a repeat tap does not fetch again.
                if (allMealVM.cardStockData.value != null) {
                    MealHelper.mealPayBottom(
                        0,
                        requireContext(),
                        plan,
                        cardAuth,
                        allMealVM.cardStockData.value as List<CardStock>?,
                        {
                            MealHelper.getBottomPay(
                                requireActivity(), plan
                            )
                        },
                        { payType: Int, pos: Int, timeStr: String, amountNo: String ->
                            this@AllMealFragment.payType = payType
                            payVM.cardPay(cardAuth?.iccid, payType, plan, null, pos, timeStr, amountNo)
                        },
                    )

                } else {
                    // The bottom sheet opens only inside the completion callback, with the fetched
                    // list, so it never appears before the stock request returns.
                    allMealVM.getCardStock(
                        Global.userdata?.id ?: "",
                        cardAuth?.card_id.toString(),
                        {
                            MealHelper.mealPayBottom(
                                0,
                                requireContext(),
                                plan,
                                cardAuth,
                                it?.data,
                                {
                                    MealHelper.getBottomPay(
                                        requireActivity(), plan
                                    )
                                },
                                { payType: Int, pos: Int, timeStr: String, amountNo: String ->
                                    this@AllMealFragment.payType = payType
                                    payVM.cardPay(cardAuth?.iccid, payType, plan, null, pos, timeStr, amountNo)
                                },
                            )
                        },
                    )
                }
            }
        }
        allCardPlansAdapter.stateView = view

        binding.llMealNew.visibility = View.GONE

        addObserver()

    }

    fun addObserver() {
        // Handles order creation for both payment methods: on state 1 it saves the key and time,
        // then queries the order for the chosen method; any other state closes the wait dialog and
        // shows the server message.
        payVM.wxNewPayData.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            if (it.state == 1) {
                operation_key = it.data!!.operation_key
                this@AllMealFragment.set_msg_time = it.data!!.set_msg_time
                // A payType other than 0 or 1 starts no query, and the wait dialog is left open.
                if (payType == 0) {
                    payVM.wxOrderPay(operation_key, this@AllMealFragment.set_msg_time)
                } else if (payType == 1) {
                    payVM.zfbOrderPay(operation_key, this@AllMealFragment.set_msg_time)
                }

            } else {
                WaitDialog.dismiss()
                ToastUtils.showLongToast(it.msg)
            }
        }

        // State 1 closes the dialog and launches WeChat Pay with the returned data; 13020
        // schedules another query; every other state closes the dialog and shows the message.
        payVM.wxOrderData.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            when (it.state) {
                1 -> {
                    WaitDialog.dismiss()
                    PayHelper.payWeiXin(PayReq(), it.data!!)
                }

                // query the order again after a short delay
                13020 -> {
                    // Each 13020 response schedules exactly one more query after 1500 ms on a new
                    // thread, so polling continues until a different state arrives; the saved key
                    // and time are reread at that moment.
                    object : Thread() {
                        override fun run() {
                            try {
                                sleep(1500)
                                payVM.wxOrderPay(
                                    this@AllMealFragment.operation_key,
                                    this@AllMealFragment.set_msg_time
                                )
                            } catch (e: InterruptedException) {
                                e.printStackTrace()
                            }
                        }
                    }.start()
                }

                else -> {
                    WaitDialog.dismiss()
                    ToastUtils.showLongToast(it.msg)
                }
            }
        }

        // Same flow as the WeChat observer, but with a 1000 ms retry delay, and the response's sdk
        // string is passed to the Alipay SDK.
        payVM.zhiFuBaoOrderData.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            when (it.state) {
                1 -> {
                    WaitDialog.dismiss()
                    PayHelper.payAlipay(AuthTask(activity), it.data!!.sdk)
                }

                // query the order again after a short delay
                13020 -> {
                    object : Thread() {
                        override fun run() {
                            try {
                                sleep(1000)
                                payVM.zfbOrderPay(
                                    operation_key,
                                    this@AllMealFragment.set_msg_time
                                )
                            } catch (e: InterruptedException) {
                                e.printStackTrace()
                            }
                        }
                    }.start()
                }

                else -> {
                    WaitDialog.dismiss()
                    ToastUtils.showLongToast(it.msg)
                }
            }
        }
    }

    lateinit var binding: FragmentAllMealBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Keys and types here must match those written by getInstance; a missing argument bundle
        // leaves the field defaults in place.
        arguments?.let {
            type = it.getInt("type")
            data = it.getParcelableArrayList("data")
            cardAuth = it.getParcelable("cardAuth")
            payType2 = it.getSerializable("payType") as PayType?
        }
        binding = FragmentAllMealBinding.inflate(inflater, container, false)
        // The state view is inflated separately, not attached to the container, and handed to init
        // for the adapter's empty or loading display.
        val stateView =
            inflater.inflate(R.layout.activity_mall_state_view, container, false)
        init(stateView)
        return binding.root
    }

    /**
     * Recomputes the column count for the new screen width, using the same formula as init, so a
     * rotation changes the number of columns.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val with = BaseUtils.getScreenWidthDp(requireContext(),)
        binding.recyclerView.layoutManager =
            GridLayoutManager(requireContext(), Math.round(with.toString().toFloat() / 176))
    }

    companion object {
        fun getInstance(
            type: Int,
            list: List<AllPlanData.PlanData>?,
            cardAuth: CardAuth?,
            payType: PayType?
        ): AllMealFragment {
            val fragment = AllMealFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putSerializable("payType", payType)
            // The cast requires the list to be an ArrayList or null; any other List implementation
            // throws ClassCastException here.
            bundle.putParcelableArrayList("data", list as ArrayList<AllPlanData.PlanData>?)
            bundle.putParcelable("cardAuth", cardAuth)
            fragment.arguments = bundle
            return fragment
        }
    }
}
