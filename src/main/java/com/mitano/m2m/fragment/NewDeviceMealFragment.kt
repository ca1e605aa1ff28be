/*
 * Shows a grid of plans passed in through fragment arguments and lets the user buy one with WeChat
 * Pay or Alipay. getInstance packs the type, the plan list and the card auth into a Bundle, and
 * onCreateView unpacks them before init builds the grid, wires the buy button and registers
 * observers. Tapping buy opens MealHelper's payment sheet with stock data, and loads that stock
 * first when AllMealVM holds none. The sheet's callback records the pay type and asks PayVM for an
 * order. The order observers hand a successful order to the matching payment SDK, or show the
 * server message.
 */
package com.mitano.m2m.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.alipay.sdk.app.AuthTask
import com.mitano.m2m.R
import com.mitano.m2m.activity.meal.MealHelper
import com.mitano.m2m.activity.meal.viewModel.AllMealVM
import com.mitano.m2m.activity.pay.PayHelper
import com.mitano.m2m.activity.pay.viewModel.PayVM
import com.mitano.m2m.adapter.DeviceFivePlansAdapter
import com.mitano.m2m.adapter.RecyclerViewSpacesItemDecoration
import com.mitano.m2m.databinding.FragmentAllMealBinding
import com.mitano.m2m.net.data.AllPlanData.PlanData
import com.mitano.m2m.net.data.CardAuth
import com.mitano.m2m.net.data.PayType
import com.mitano.m2m.utils.BaseUtils
import com.mitano.m2m.utils.Global
import com.mitano.m2m.utils.ToastUtils
import com.kongzue.dialogx.dialogs.WaitDialog
import com.tencent.mm.opensdk.modelpay.PayReq
import java.util.ArrayList
import kotlin.math.roundToInt

class NewDeviceMealFragment : BaseFragment() {


    private fun init(view: View) {

        // Both ViewModels are scoped to this fragment, and they must exist before the click
        // listener and addObserver below use them.
        allMealVM = ViewModelProvider(this)[AllMealVM::class.java]
        payVM = ViewModelProvider(this)[PayVM::class.java]

        // 按屏幕宽度计算列数（每列约176dp）
        val screenWidth = BaseUtils.getScreenWidthDp(requireContext())
        // The span count is the width divided by 176, rounded. For example, 360dp gives 2.05, so 2
        // columns, and 600dp gives 3.41, so 3 columns.
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), (screenWidth.toString().toFloat() / 176).roundToInt())
        // The decoration is added only here, because onConfigurationChanged swaps just the layout
        // manager, so spacing is never stacked twice.
        binding.recyclerView.addItemDecoration(RecyclerViewSpacesItemDecoration(BaseUtils.Dp2px(5f), BaseUtils.Dp2px(0f), BaseUtils.Dp2px(5f), BaseUtils.Dp2px(10f)))
        // Needs the plan list read from arguments in onCreateView; a missing "data" entry gives
        // an empty list.
        allCardPlansAdapter = DeviceFivePlansAdapter(data!!)
        binding.recyclerView.adapter = allCardPlansAdapter
        // The listener is registered only for btn_meal_buy, so the when below only repeats that id
        // check.
        allCardPlansAdapter.addOnItemChildClickListener(R.id.btn_meal_buy) { _, itemView, position ->

            when (itemView.id) {
                R.id.btn_meal_buy -> {
                    val item = allCardPlansAdapter.getItem(position)
                    if (item != null) {
                        // Cached stock is passed to the sheet directly. Otherwise it is fetched
                        // first, and the sheet opens from the fetch callback with the fetched
                        // data.
                        if (allMealVM.cardStockData.value != null) {
                            MealHelper.mealPayBottom(1,requireContext(), item, cardAuth, allMealVM.cardStockData.value,
                                {
                                    MealHelper.getBottomPay(requireActivity(), item)
                                }
                            ) { payType: Int, count: Int, timeStr: String, amountNo: String ->
                                this@NewDeviceMealFragment.payType = payType
                                // payType is stored before the order request, and the result
                                // arrives through the wxOrderData or zhiFuBaoOrderData observers
                                // rather than a return value.
                                payVM.devicePay(
                                    cardAuth?.imei,
                                    payType,
                                    item,
                                    null,
                                    count,
                                    timeStr,
                                    amountNo
                                )
                            }
                        } else {
                            // With no logged-in user the id is an empty string. A null cardAuth
                            // makes card_id.toString() yield the text "null".
                            allMealVM.getCardStock(
                                Global.userdata?.id ?: (""),
                                cardAuth?.card_id.toString()
                            ) { resultStock ->
                                MealHelper.mealPayBottom(1,requireContext(), item, cardAuth, resultStock?.data,
                                    {
                                        MealHelper.getBottomPay(requireActivity(), item)
                                    },
                                { payType: Int, count: Int, timeStr: String, amountNo: String ->
                                    this@NewDeviceMealFragment.payType = payType
                                    payVM.devicePay(
                                        cardAuth?.imei,
                                        payType,
                                        item,
                                        null,
                                        count,
                                        timeStr,
                                        amountNo
                                    )
                                }
                            ) } //库存套餐支付的支付
                        }
                    }
                }
            }
        }
        // The error layout inflated in onCreateView becomes the adapter's state view.
        allCardPlansAdapter.stateView = view
        binding.llMealNew.visibility = View.GONE
        addObserver()
    }

    lateinit var binding: FragmentAllMealBinding
    var type = 0
    /**
     * This empty default is replaced in onCreateView by the "data" argument.
     */
    var data: List<PlanData>? = ArrayList()
    private var payType2: PayType = PayType.NewDeviceFive
    /**
     * Holds the pay type chosen in the most recent payment sheet.
     */
    private var payType = 0

    private lateinit var allCardPlansAdapter: DeviceFivePlansAdapter

    lateinit var allMealVM: AllMealVM
    lateinit var payVM: PayVM
    /**
     * This is overwritten in onCreateView by the "cardAuth" argument, which may be null.
     */
    var cardAuth: CardAuth? = CardAuth()

    fun addObserver() {
        // Observing with viewLifecycleOwner ties each observer to the current view, so a recreated
        // view registers fresh ones through init.
        payVM.wxOrderData.observe(viewLifecycleOwner) { wxOrderData ->
            if (wxOrderData != null) {
                // A state of 1 means the order was created. Any other state toasts msg. The wait
                // dialog is dismissed on both branches.
                if (wxOrderData.state == 1) {
                    //微信支付
                    WaitDialog.dismiss()
                    val req = PayReq()
                    // A successful WeChat order must carry data, because !! throws on null.
                    PayHelper.payWeiXin(req, wxOrderData.data!!)
                } else {
                    WaitDialog.dismiss()
                    ToastUtils.showLongToast(wxOrderData.msg)
                }
            }
        }

        //支付宝支付结果
        payVM.zhiFuBaoOrderData.observe(viewLifecycleOwner) { zhiFuBaoOrderData ->
            if (zhiFuBaoOrderData != null) {
                if (zhiFuBaoOrderData.state == 1) {
                    //支付宝支付
                    WaitDialog.dismiss()
                    // Alipay gets a new AuthTask bound to the hosting activity, with the order's
                    // sdk string.
                    val alipay = AuthTask(activity)
                    PayHelper.payAlipay(alipay, zhiFuBaoOrderData.data!!.sdk)
                } else {
                    WaitDialog.dismiss()
                    ToastUtils.showLongToast(zhiFuBaoOrderData.msg)
                }
            }
        }
    }

    /**
     * The span count is recalculated for the new width, so rotating from 360dp to 640dp moves the
     * grid from 2 to 4 columns.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val screenWidth = BaseUtils.getScreenWidthDp(requireContext())
        binding.recyclerView.layoutManager = GridLayoutManager(
            requireContext(),
            (screenWidth.toString().toFloat() / 176).roundToInt()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Arguments are required, so the fragment must be created through getInstance or with an
        // equivalent Bundle.
        val bundle = arguments!!
        type = bundle.getInt("type")
        data = bundle.getParcelableArrayList<PlanData>("data") ?: ArrayList()
        cardAuth= bundle.getParcelable("cardAuth")
        binding = FragmentAllMealBinding.inflate(inflater, container, false)
        // This error view is inflated without attaching it to the container, and init only uses it
        // as the adapter's state view.
        val view = inflater.inflate(R.layout.app_error_layout, container, false)
        init(view!!)
        return binding.root
    }

    companion object {
        /**
         * data must be an ArrayList or null, because it is cast to ArrayList before being put in
         * the Bundle.
         */
        fun getInstance(type: Int, data: List<PlanData>?, cardAuth: CardAuth?): NewDeviceMealFragment {
            val fragment = NewDeviceMealFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putParcelableArrayList("data", data as java.util.ArrayList<out Parcelable>?)
            bundle.putParcelable("cardAuth", cardAuth)
            fragment.arguments = bundle
            return fragment
        }
    }
}
