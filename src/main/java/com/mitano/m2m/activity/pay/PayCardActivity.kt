/*
 * Runs the checkout screen that pays for a plan on a card, with WeChat or Alipay and an optional
 * coupon. ARouter injects the plan, card authorization, pay type and optional band, and initViews
 * then picks the default payment method, shows the price, registers the local result receiver,
 * builds the agreement text and asks for coupons. getCardStock hands the coupons to cardStockList
 * to be split into usable and unusable lists. initDiscountFragment preselects the best coupon with
 * getAmountNo and shows both lists in a bottom sheet. Paying calls payVM.cardPay, and the
 * observers in addObserver chain its reply into a WeChat or Alipay order request and then into
 * PayHelper. The payment outcome comes back as a local broadcast that opens PayResultActivity.
 */
package com.mitano.m2m.activity.pay

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager
import biz.laenger.android.vpbs.ViewPagerBottomSheetBehavior
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alipay.sdk.app.AuthTask
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.activity.WebActivity
import com.mitano.m2m.activity.pay.viewModel.PayVM
import com.mitano.m2m.databinding.ActivityPayCardBinding
import com.mitano.m2m.fragment.CardStockDiscountFragment
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.AllPlanData
import com.mitano.m2m.net.data.CardAuth
import com.mitano.m2m.net.data.CardStock
import com.mitano.m2m.net.data.PayType
import com.mitano.m2m.net.data.UsageData
import com.mitano.m2m.net.data.WxPayData2
import com.mitano.m2m.utils.BaseUtils
import com.mitano.m2m.utils.Global
import com.mitano.m2m.utils.ToastUtils
import com.mitano.m2m.view.DialogUtils
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.tencent.mm.opensdk.modelpay.PayReq
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

@Route(path = "/app/payCARD")
class PayCardActivity : BaseActivityKt(), DialogUtils.OnDialogClick, View.OnClickListener {

    /**
     * Behavior of the R.id.bt_sheet view, obtained in initViews. States are set as raw integers,
     * and this field must be assigned before tv_discount clicks or the coupon callback touch it.
     */
    private lateinit var bottomSheetBehavior: ViewPagerBottomSheetBehavior<*>

    @JvmField
    @Autowired(name = "isXinXun")
    var isXinXun = false

    /**
     * Plan being bought. Its price is the base for every discount calculation and its type decides
     * whether the date row shows; initViews reads it with !!, so a launch must supply it.
     */
    @JvmField
    @Autowired(name = "setMeal")
    var chargeData: AllPlanData.PlanData? = null

    /**
     * Passed on unchanged to PayResultActivity when a result broadcast arrives.
     */
    @JvmField
    @Autowired(name = "payType2")
    var payType2: PayType? = null

    /**
     * Flipped by dialogViewClick from the refund-policy dialog's checkbox. While it is false and
     * cardAuth.is_maoning is 1, tapping the agreement checkbox opens that dialog instead of
     * toggling.
     */
    private var isRefundPolicy = false
    private lateinit var pvTime: com.bigkoo.pickerview.view.TimePickerView
    /**
     * Formatted, undiscounted plan price, set once in initViews.
     */
    var sTotalRmb: String? = null
    private var receiver: BroadcastReceiver? = null
    var broadcastManager: LocalBroadcastManager? = null
    var mDialogUtils: DialogUtils? = null
    lateinit var binding: ActivityPayCardBinding

    /**
     * 0 selects WeChat and 1 selects Alipay, matching the button labels. The observer of
     * wxNewPayData reads it to choose which order request follows cardPay.
     */
    @JvmField
    var payType = 0
    /**
     * Both values are copied from a successful wxNewPayData reply and resent unchanged with every
     * order request, including delayed retries.
     */
    var operation_key: String? = null
    var set_msg_time: String? = null

    @JvmField
    @Autowired(name = "band")
    var band: UsageData.Plans? = null
    lateinit var payVM: PayVM
    var dialog: Dialog? = null

    /**
     * 0 for the current-time option and 1 for a chosen date. It is sent to cardPay together with
     * timeStr.
     */
    @JvmField
    var timeType = 0

    /**
     * yyyy-MM-dd date for the chosen-date option, filled by the select_time_ll click or the date
     * picker.
     */
    @JvmField
    var timeStr: String? = null

    /**
     * Index 0 holds the usable-coupon page and index 1 the unusable page. MyPagerAdapter serves
     * these as its pages, and the confirm click reads the selection from index 0 only.
     */
    var cardStockFragment: MutableList<CardStockDiscountFragment> = ArrayList()
    /**
     * Empty until getCardStock gets a successful reply. The sheet toggle and the confirm handler
     * do nothing while it is empty.
     */
    var crdStockData: List<CardStock> =
        ArrayList() //卡关联优惠券
    /**
     * Coupon number sent to cardPay. An empty string means no coupon is applied.
     */
    var amountNo = "" //使用的优惠券编号

    /**
     * Titles of the two coupon tabs, filled by getCardStock before initDiscountFragment binds them
     * to the tab layout.
     */
    private val mTitles = arrayOf("", "")

    /**
     * Agreement text with two clickable spans. setAgreeView builds it once, and it is shown both
     * under the pay button and in the confirmation dialog.
     */
    var ssb = SpannableStringBuilder()

    @SuppressLint("SetTextI18n")
    override fun onClick(view: View) {
        // Every listener used here is registered in initViews; clicks from any other view fall
        // through to the empty branch.
        when (view.id) {
            R.id.zhifubao_pay -> {
                binding.wxImg.setImageResource(R.drawable.icon_unchoose)
                binding.zhifubaoImg.setImageResource(R.drawable.icon_choose)
                binding.btnPay.text = "支付宝支付"
                payType = 1
            }
            R.id.wx_pay -> {
                binding.wxImg.setImageResource(R.drawable.icon_choose)
                binding.zhifubaoImg.setImageResource(R.drawable.icon_unchoose)
                binding.btnPay.text = "微信支付"
                payType = 0
            }
            R.id.current_time -> {
                // timeStr is not cleared here, so an earlier chosen date is still passed to
                // cardPay alongside timeType 0.
                timeType = 0
                binding.ivCurrentTime.setImageResource(R.drawable.icon_unchoose)
                binding.ivSelectTime.setImageResource(R.drawable.icon_choose)
                binding.llCurrentTimeText.setVisibility(View.GONE)
            }
            R.id.select_time_ll -> {
                timeType = 1
                binding.ivSelectTime.setImageResource(R.drawable.icon_unchoose)
                binding.ivCurrentTime.setImageResource(R.drawable.icon_choose)
                binding.llCurrentTimeText.setVisibility(View.VISIBLE)
                binding.tvCurrentTimeText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG)
                // Defaults the date to today, so timeStr is set as soon as this option is picked,
                // even if the picker is never opened.
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                val timeString = simpleDateFormat.format(Date())
                timeStr = timeString
                binding.tvCurrentTimeText.setText(timeStr)
            }
            R.id.tv_current_time_text -> selectTime()
            R.id.tv_discount -> {
                val arraySize = crdStockData.size
                if (crdStockData.isNotEmpty()) {
                    // 5：隐藏  4：折叠
                    if (bottomSheetBehavior.state == 5) {
                        // The mask is shown before the sheet expands. The callback set in
                        // initDiscountFragment also shows or hides it on later state changes.
                        binding.llMasking.setVisibility(View.VISIBLE)
                        bottomSheetBehavior.state = 4
                    } else if (bottomSheetBehavior.state == 4) {
                        bottomSheetBehavior.state = 5
                    }
                }
            }
            R.id.ll_ivSelect, R.id.btn_sure -> {
                if (crdStockData.size > 0) {
                    // Only the usable-coupon page's current pick is applied; a selection cannot
                    // come from the unusable page.
                    val cardStock = cardStockFragment[0].cardStockData
                    if (cardStock != null) {
                        if (cardStock.isChooseDiscount) {
                            amountNo = cardStock.coupon_no
                            setTvDiscountDes(cardStock)
                            binding.tvDiscount.setText("-" + cardStock.amount + "元 ")
                            binding.tvDiscount.setTextColor(Color.parseColor("#FF3D00"))
                            // The shown price drops by the coupon amount; for example a price of
                            // 30 with a coupon of 5 displays 25.
                            binding.tvPrice.setText(BaseUtils.isLongOrDouble(chargeData!!.price - cardStock.amount))
                        } else {
                            amountNo = ""
                            binding.tvPrice.setText(BaseUtils.isLongOrDouble(chargeData!!.price))
                            // cardStockList is recomputed on each call, twice here, and every run
                            // writes use_status on the shared CardStock objects again.
                            if (cardStockList(crdStockData, 0).isNotEmpty()) {
                                binding.tvDiscount.setText("可使用" + cardStockList(crdStockData, 0).size + "张 ")
                                binding.tvDiscount.setTextColor(Color.parseColor("#333333"))
                            } else {
                                binding.tvDiscount.setText("无可用优惠券")
                                binding.tvDiscount.setTextColor(Color.parseColor("#333333"))
                            }
                            binding.tvDiscountDes.setVisibility(View.GONE)
                            binding.llChooseDiscountDes.setVisibility(View.VISIBLE)
                        }
                    } else {
                        amountNo = ""
                    }
                    // The sheet and mask close whether or not a coupon was kept.
                    bottomSheetBehavior.setState(5)
                    binding.llMasking.setVisibility(View.GONE)
                }
            }
            R.id.ll_iv_select -> {
                // The checkbox toggles freely once the refund policy has been acknowledged or when
                // is_maoning is not 1. Otherwise, tapping opens the policy dialog first.
                // cardAuth must be set by this point.
                if (isRefundPolicy || cardAuth!!.is_maoning != 1) {
                    isIvSelect = !isIvSelect
                    if (isIvSelect) {
                        binding.ivSelect.setImageResource(R.drawable.select_bill)
                    } else {
                        binding.ivSelect.setImageResource(R.drawable.square_checkbox)
                    }
                } else {
                    mDialogUtils!!.dialogRefundPolicy(this@PayCardActivity)
                }
            }
            // Paying needs the agreement checkbox. Without it, a dialog shows the same agreement
            // text, and its confirm button ticks the box and pays with the same arguments.
            R.id.btn_pay ->
                if (isIvSelect) {
                    payVM.cardPay(
                        cardAuth?.iccid,
                        payType,
                        chargeData,
                        band,
                        timeType,
                        timeStr,
                        amountNo
                    )
                } else {
                    CustomDialog.build()
                        .setMaskColor(
                            Color.parseColor("#4D000000")
                        )
                        .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_live_card_package) {
                            @SuppressLint("SetTextI18n")
                            override fun onBind(dialog: CustomDialog, v: View) {
                                val tvRefundPolicy = v.findViewById<TextView>(R.id.tv_ruju_agree)
                                tvRefundPolicy.movementMethod = LinkMovementMethod.getInstance()
                                // The same spannable is set on this dialog's text and on tvAgree,
                                // so its links behave the same in both places.
                                tvRefundPolicy.setText(ssb, TextView.BufferType.SPANNABLE)
                                // Cancelling leaves the checkbox unticked and does not pay.
                                v.findViewById<View>(R.id.btn_diu_cancel).setOnClickListener {
                                    dialog.dismiss()
                                    isIvSelect = false
                                    binding.ivSelect.setImageResource(R.drawable.square_checkbox)
                                }
                                v.findViewById<View>(R.id.btn_sure).setOnClickListener {
                                    dialog.dismiss()
                                    isIvSelect = true
                                    binding.ivSelect.setImageResource(R.drawable.select_bill)
                                    payVM.cardPay(
                                        cardAuth?.iccid,
                                        payType,
                                        chargeData,
                                        band,
                                        timeType,
                                        timeStr,
                                        amountNo
                                    )
                                }
                            }
                        })
                        .setAutoUnsafePlacePadding(false)
                        .show()
                }
            else -> {}
        }
    }

    //获取最优优惠券编号
    private fun getAmountNo(cardStocks: List<CardStock>, price: Double): String {
        // Returns the number of the coupon with the largest amount among those whose full_amount
        // is at most the price, or an empty string if none qualifies. For example, with price 50
        // and coupons (30, 5), (40, 10) and (60, 20), the third is above the price and the second
        // wins.
        var amountNo = ""
        var youhuijine: Long = 0
        for (i in cardStocks.indices) {
            if (cardStocks[i].full_amount <= price) {
                // The comparison is strict, so on equal amounts the earlier coupon stays chosen,
                // and a coupon amount of zero or less is never picked.
                if (youhuijine < cardStocks[i].amount) {
                    youhuijine = cardStocks[i].amount.toLong()
                    amountNo = cardStocks[i].coupon_no
                }
            }
        }
        return amountNo
    }

    //将优惠券进行区分 use_status 1 不可用  0 可用
    private fun cardStockList(
        cardStockData: List<CardStock>,
        use_status: Int
    ): List<CardStock> {
        // The first pass splits by threshold: a coupon whose full_amount exceeds the plan price
        // gets use_status 1 and goes to the unusable list.
        val cardStockListCanUse: MutableList<CardStock> =
            ArrayList() //可以使用的优惠券
        val cardStockListNot: MutableList<CardStock> =
            ArrayList() //不可以使用的优惠券
        val size = cardStockData.size
        val arraySize = cardStockData.size
        for (i in 0 until arraySize) {
            if (cardStockData[i].full_amount <= chargeData!!.price) {  //可以使用的优惠券
                cardStockListCanUse.add(cardStockData[i])
            } else {
                // use_status is written on the caller's objects, so the lists shown in the
                // fragments see these marks.
                cardStockData[i].use_status = 1
                cardStockListNot.add(cardStockData[i])
            }
        }
        val cardStockCanUse: MutableList<CardStock> = ArrayList() //可用
        val cardStockOverdue: MutableList<CardStock> =
            ArrayList() //过期不可用，放在不可用的优惠券后面
        // "Now" is formatted in the same pattern that getTimeCompareSize parses.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date = Date(System.currentTimeMillis())
        val nowDate = simpleDateFormat.format(date)
        for (cardStock in cardStockListCanUse) {
            // A result of 1 means end_time is before now. An equal time, a later time or an
            // unparsable end_time (result 0) keeps the coupon usable.
            if (PayCardActivity.getTimeCompareSize(nowDate, cardStock.end_time) != 1) {
                cardStockCanUse.add(cardStock)
            } else {
                cardStock.use_status = -1
                cardStockOverdue.add(cardStock)
            }
        }
        // The unusable list keeps over-threshold coupons first and expired ones after them.
        cardStockListNot.addAll(cardStockOverdue)
        for (c in cardStockListNot) {
            // Over-threshold coupons that have also expired are marked -1 as well, so -1 wins over
            // 1.
            if (PayCardActivity.getTimeCompareSize(nowDate, c.end_time) == 1) {
                c.use_status = -1
            }
        }
        // Any use_status other than 0 returns the unusable list. Both lists are new on every call.
        return if (use_status == 0) {
            cardStockCanUse
        } else {
            cardStockListNot
        }
    }

    @JvmField
    var isIvSelect = false
    override fun initViews() {
        // initViews reads binding and the injected fields, so it has to run after onCreate has
        // inflated the layout and called ARouter's inject.
        payVM = ViewModelProvider(this).get(PayVM::class.java)
        binding.tbView.setItemOnClickCallBack { finish() }
        binding.wxPay.setOnClickListener(this)
        binding.zhifubaoPay.setOnClickListener(this)
        binding.btnPay.setOnClickListener(this)
        binding.selectTimeLl.setOnClickListener(this)
        binding.currentTime.setOnClickListener(this)
        binding.llIvSelect.setOnClickListener(this)
        binding.tvCurrentTimeText.setOnClickListener(this)
        binding.tvDiscount.setOnClickListener(this)
        binding.btnSure.setOnClickListener(this)

        mDialogUtils = DialogUtils()
        mDialogUtils!!.setOnDialogClick(this)
        //默认微信支付
        payType = 0
        // A null or non-zero flag shows WeChat, and a zero flag hides it and switches the default
        // to Alipay.
        if (Global.weiXinAndZhiFu.is_weixin == null || Global.weiXinAndZhiFu.is_weixin != 0) {
            binding.wxPay.setVisibility(View.VISIBLE)
        } else {
            payType = 1
            binding.wxPay.setVisibility(View.GONE)
        }
        if (Global.weiXinAndZhiFu.is_zhifubao == null || Global.weiXinAndZhiFu.is_zhifubao != 0) {
            binding.zhifubaoPay.setVisibility(View.VISIBLE)
        } else {
            // If both flags are 0, both rows are hidden and payType ends at 0.
            payType = 0
            binding.zhifubaoPay.setVisibility(View.GONE)
        }
        // Brings the button label and radio icons in line with the payType chosen above.
        if (payType == 0) {
            binding.btnPay.text = "微信支付"
            binding.wxImg.setImageResource(R.drawable.icon_choose)
            binding.zhifubaoImg.setImageResource(R.drawable.icon_unchoose)
        } else {
            binding.btnPay.text = "支付宝支付"
            binding.wxImg.setImageResource(R.drawable.icon_unchoose)
            binding.zhifubaoImg.setImageResource(R.drawable.icon_choose)
        }
        // For plan type 2 the date row is hidden, so timeType stays 0.
        if (chargeData!!.type == 2)
        {
            binding.llDate.setVisibility(View.GONE)
        } else {
            binding.llDate.setVisibility(View.VISIBLE)
        }
        sTotalRmb = BaseUtils.isLongOrDouble(chargeData!!.price)
        binding.tvPrice.setText(sTotalRmb)
        receiver = MyPayBrocastReceiver()
        broadcastManager = LocalBroadcastManager.getInstance(this)
        val intentFilter = IntentFilter()
        intentFilter.addAction("dialogPayAction") //支付成功时广播的值
        intentFilter.addAction("dialogPayActionFailed") //支付失败时广播的值
        // The receiver stays registered until onDestroy unregisters it.
        broadcastManager!!.registerReceiver(receiver!!, intentFilter)
        // Static handle to the live screen, cleared in onDestroy.
        payCardActivity = this
        // Offsets inside setAgreeView are taken from the literal, so they match ssb only because
        // ssb is still empty when this runs.
        setAgreeView()
        // The behavior is obtained before coupons are requested, because the coupon callback
        // configures it.
        bottomSheetBehavior = ViewPagerBottomSheetBehavior.from(findViewById<View>(R.id.bt_sheet))
        bottomSheetBehavior.state = 5
        val userData = Global.userdata
        // Without a user id no coupons are requested, crdStockData stays empty, and the discount
        // row does nothing when tapped.
        if (userData != null) {
            if (userData.id != null) {
                getCardStock(userData.id)
            }
        }
    }

    /**
     * Remembers that the shared server index was 1, so the coupon callback can restore it.
     */
    var isQiYu = false

    private fun getCardStock(user_id: String?) {
        // Switches the shared ApiServiceManager to index 0 for the coupon request. The callback
        // switches it back to 1 afterwards.
        if (ApiServiceManager.getSharedInstance().cardServerIndex == 1) {
            ApiServiceManager.getSharedInstance().cardServerIndex = 0
            isQiYu = true
        }
        // Requires cardAuth to be injected; its card_id is sent as a string.
        payVM.getCardStock(user_id, cardAuth!!.card_id.toString()) { cardStockHttpResult ->
            if (cardStockHttpResult != null) {
                if (cardStockHttpResult.state == 1) {
                    crdStockData = cardStockHttpResult.data!!
                    if (crdStockData.size > 0) {
                        // These counts call cardStockList, which already marks use_status before
                        // the fragments receive the lists.
                        mTitles[0] =
                            "可用优惠券(" + cardStockList(crdStockData, 0).size + ")"
                        mTitles[1] =
                            "不可用优惠券(" + cardStockList(crdStockData, 1).size + ")"
                    } else {
                        mTitles[0] = "可用优惠券(0)"
                        mTitles[1] = "不可用优惠券(0)"
                    }
                } else {
                    mTitles[0] = "可用优惠券(0)"
                    mTitles[1] = "不可用优惠券(0)"
                }
            }
            // Runs for every reply, including failures, so the pager and sheet are always set up
            // once the request returns.
            initDiscountFragment(crdStockData)
            if (isQiYu) {
                ApiServiceManager.getSharedInstance().cardServerIndex = 1
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initDiscountFragment(cardStocks: List<CardStock>) {
        // Adds two pages on each call; the adapter's page count equals this list's size.
        cardStockFragment.add(CardStockDiscountFragment.getInstance(0))
        cardStockFragment.add(CardStockDiscountFragment.getInstance(1))
        val cardStockList = cardStockList(cardStocks, 0)
        // The best coupon is preselected, so paying without opening the sheet still sends its
        // number.
        amountNo = getAmountNo(cardStockList, chargeData!!.price)
        binding.viewPager.setAdapter(MyPagerAdapter(supportFragmentManager))
        // A limit of 2 keeps both coupon pages alive while switching tabs.
        binding.viewPager.setOffscreenPageLimit(2)
        binding.discountTab.setViewPager(binding.viewPager, mTitles)
        // Tab taps move the pager and page changes move the tab, keeping the two in step.
        binding.discountTab.setOnTabSelectListener(object : com.flyco.tablayout.listener.OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.viewPager.setCurrentItem(position)
            }

            override fun onTabReselect(position: Int) {}
        })
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(i: Int) {
                binding.discountTab.setCurrentTab(i)
            }

            override fun onPageScrollStateChanged(i: Int) {}
        })
        // Lets the bottom sheet follow scrolling inside the pager's current page.
        biz.laenger.android.vpbs.BottomSheetUtils.setupViewPager(binding.viewPager)
        bottomSheetBehavior.setBottomSheetCallback(object : ViewPagerBottomSheetBehavior.BottomSheetCallback() {

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Any state other than hidden shows the mask, so dragging the sheet open also dims
                // the screen.
                if (5 == newState) {
                    binding.llMasking.setVisibility(View.GONE)
                } else {
                    binding.llMasking.setVisibility(View.VISIBLE)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        bottomSheetBehavior.setState(5)
        binding.llMasking.setVisibility(View.GONE)
        // With a preselected coupon, this shows its discount and the reduced price, marks it
        // chosen and tells page 0 its position. Example: price 50 with the 10 coupon shows -10 and
        // 40.
        if (cardStockList.isNotEmpty()) {
            if (BaseUtils.notEmpty(amountNo)) {
                for (i in cardStockList.indices) {
                    if (amountNo == cardStockList[i].coupon_no) {
                        binding.tvDiscount.setText(
                            "-" + cardStockList[i].amount
                                    + "元 "
                        )
                        binding.tvDiscount.setTextColor(Color.parseColor("#FF3D00"))
                        binding.tvPrice.setText(
                            BaseUtils.isLongOrDouble(
                                chargeData!!.price - cardStockList[i].amount
                            )
                        )
                        cardStockList[i].isChooseDiscount = true
                        setTvDiscountDes(cardStockList[i])
                        cardStockFragment[0].setInitCardStockPosition(i)
                        break
                    }
                }
            } else {
                // This is reached when usable coupons exist but getAmountNo found none with a
                // positive amount, so only their count is shown.
                binding.tvDiscount.setText(cardStockList(crdStockData, 0).size.toString() + "张可用 ")
                binding.tvDiscount.setTextColor(Color.parseColor("#333333"))
            }
        }

        // The pages get data only when the server returned any coupons; otherwise both stay
        // without a list.
        if (cardStocks.isNotEmpty()) {
            cardStockFragment[0].setPlansData(cardStockList)
            cardStockFragment[1].setPlansData(
                cardStockList(
                    cardStocks, 1
                )
            )
        }

    }

    @SuppressLint("SimpleDateFormat")
    private fun selectTime() {
        // The start limit is now in the GMT+08:00 zone, so earlier dates cannot be chosen.
        val startDate = Calendar.getInstance()
        startDate.setTimeZone(TimeZone.getTimeZone("GMT+08:00"))
        val endDate = Calendar.getInstance()
        val simpleDateFormat4 = SimpleDateFormat("yyyy-MM-dd")
        val now = simpleDateFormat4.format(Date())
        // The year is cut from the formatted date's first four characters.
        val year = now.substring(0, 4).toInt()
        // Calls Calendar.set(year + 2, DECEMBER, 31): for current year Y, the latest selectable
        // date is 31 December of Y + 2.
        endDate[year + 2, Calendar.DECEMBER] = 31
        val timePicker =
            com.bigkoo.pickerview.builder.TimePickerBuilder(this) { date, _ ->
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                val time = simpleDateFormat.format(date)
                binding.tvCurrentTimeText.text = time
                timeStr = time
                pvTime.dismiss()
            }
                .setRangDate(startDate, endDate)
                .setDividerColor(Color.parseColor("#A9A9A9"))
                .setBgColor(Color.parseColor("#ffffff"))
                .setDate(Calendar.getInstance())
                .setSubmitColor(Color.parseColor("#FF8D0A"))
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .isDialog(true)
                .build()
        pvTime = timePicker
        val dialog = pvTime.dialog
        if (dialog != null) {
            // The picker fills the width and sits at the bottom of its dialog.
            val params =
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM
                )
            params.leftMargin = 0
            params.rightMargin = 0
            pvTime.dialogContainerLayout.setLayoutParams(params)
            val dialogWindow = dialog.window
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim) // 修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM) // 改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f)
            }
        }
        dialog!!.show()
    }

    private fun setAgreeView() {
        ssb.append("我已仔细阅读并同意《通信用户入网服务协议》和《套餐退款协议》")
        // The first span covers 12 characters: the first title with its two brackets.
        val guardianStart = "我已仔细阅读并同意《通信用户入网服务协议》和《套餐退款协议》".indexOf("《")
        ssb.setSpan(object : ClickableSpan() {
            override fun onClick(v: View) {
                // Opens the web route with a fixed address and title.
                ARouter.getInstance().build("/app/web")
                    .withString(
                        "url",
                        "https://cardserver.example/weixin/question/guardian"
                    )
                    .withString("titleName", "协议书")
                    .navigation()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Both links are drawn in orange without an underline.
                ds.color = Color.parseColor("#FFA927")
                ds.isUnderlineText = false
            }
        }, guardianStart, guardianStart + 12, 0)
        // The second span covers 8 characters: the refund-agreement title with its brackets.
        val ruJuStart = "我已仔细阅读并同意《通信用户入网服务协议》和《套餐退款协议》".lastIndexOf("《")
        ssb.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                ARouter.getInstance().build("/app/web")
                    .withString(
                        "url", if (cardAuth!!.is_renxiaofeng == 1) {
                            WebActivity.partnerRefundRuleUrl
                        } else {
                            WebActivity.comboRefundRuleUrl
                        }
                    )
                    .withString("titleName", "套餐规则").navigation()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#FFA927")
                ds.isUnderlineText = false
            }
        }, ruJuStart, ruJuStart + 8, 0)
        binding.tvAgree.setMovementMethod(LinkMovementMethod.getInstance())
        binding.tvAgree.setText(ssb, TextView.BufferType.SPANNABLE)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun addObserver() {
        payVM.let {
            // First link of the payment chain: the reply to cardPay carries the operation key used
            // by the order requests.
            payVM.wxNewPayData
                .observe(
                    this@PayCardActivity
                ) { h ->
                    if (h != null) {
                        if (h.state == 1) {
                            operation_key = h.data!!.operation_key
                            set_msg_time = h.data!!.set_msg_time
                            // payType is read when the reply arrives, so switching methods while
                            // waiting changes which order is requested.
                            if (payType == 0) {
                                payVM.wxOrderPay(operation_key, set_msg_time)
                            } else if (payType == 1) {
                                payVM.zfbOrderPay(operation_key, set_msg_time)
                            }
                        } else {
                            // On failure the wait dialog closes and the server message is shown.
                            WaitDialog.dismiss()
                            ToastUtils.showToast(h.msg)
                        }
                    }
                }

            //微信订单数据
            payVM.wxOrderData.observe(this@PayCardActivity) { h ->
                if (h != null) {
                    when (h.state) {
                        1 -> {
                            WaitDialog.dismiss()
                            // Hands the WeChat order data to PayHelper; the outcome later arrives
                            // through MyPayBrocastReceiver.
                            objectOnNext(h.data)
                        }
                        // For state 13020 the same order is requested again after 1.5 s on a new
                        // thread, and the wait dialog stays open. This repeats for as long as that
                        // state comes back.
                        13020 -> {
                            Thread {
                                try {
                                    Thread.sleep(1500)
                                    payVM.wxOrderPay(operation_key, set_msg_time)
                                } catch (e: InterruptedException) {
                                    e.printStackTrace()
                                }
                            }.start()
                        }
                        else -> {
                            WaitDialog.dismiss()
                            ToastUtils.showToast(h.msg)
                        }
                    }
                }
            } //支付宝订单数据

            payVM.zhiFuBaoOrderData.observe(this@PayCardActivity) { h ->
                if (h != null) {
                    when (h.state) {
                        1 -> {
                            WaitDialog.dismiss()
                            val authTask = AuthTask(
                                this@PayCardActivity
                            )
                            // The Alipay order string from the server goes to PayHelper together
                            // with a new AuthTask for this activity.
                            PayHelper.payAlipay(authTask, h.data!!.sdk)
                        }
                        13020 -> {
                            Thread {
                                try {
                                    // The Alipay retry waits 1 s, shorter than the 1.5 s WeChat
                                    // retry.
                                    Thread.sleep(1000)
                                    payVM.zfbOrderPay(operation_key, set_msg_time)
                                } catch (e: InterruptedException) {
                                    e.printStackTrace()
                                }
                            }.start()
                        }
                        else -> {
                            WaitDialog.dismiss()
                            ToastUtils.showToast(h.msg)
                        }
                    }
                }
            }
        }
    }

    private fun objectOnNext(payData: WxPayData2?) {
        // A new request object is built for every order. payData is dereferenced with !!, so a
        // success reply without data fails here.
        val request = PayReq()
        PayHelper.payWeiXin(request, payData!!)
    }

    override fun dialogData(data: Any) {

    }

    override fun dialogViewClick(view: View, `object`: Any?) {
        // Each tap flips the flag, so ticking the policy box twice withdraws the acknowledgment.
        if (view.id == R.id.rule_checkbox) {
            isRefundPolicy = !isRefundPolicy
        }
    }

    inner class MyPayBrocastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Both outcomes open PayResultActivity with a success flag, the shared cardAuth and
            // payType2; this screen stays on the stack.
            if (intent.action == "dialogPayAction") {
                PayResultActivity.startAction(true, cardAuth, payType2)
            } else if (intent.action == "dialogPayActionFailed") {
                PayResultActivity.startAction(false, cardAuth, payType2)
            }
        }

    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    override fun loadData() {}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated and set before injection, and both steps must finish before
        // initViews uses binding or the injected data.
        binding = ActivityPayCardBinding.inflate(
            LayoutInflater.from(
                this@PayCardActivity
            )
        )
        setContentView(binding.root)
        // Injection also fills the static cardAuth in the companion object.
        ARouter.getInstance().inject(this)
        initImmersionBar()
    }

    private fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .titleBar(binding.tbView)
            .init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // broadcastManager is non-null only after initViews has also created receiver, so the !!
        // holds whenever this branch runs.
        if (broadcastManager != null) broadcastManager!!.unregisterReceiver(
            receiver!!
        )
        broadcastManager = null
        payCardActivity = null
    }

    companion object {
        var iccid: String? = null

        @JvmField
        @Autowired(name = "cardAuth")
        var cardAuth: CardAuth? = null

        var payCardActivity: PayCardActivity? = null

        /**
         * 日期大小比较
         *
         * @return 1：表示endTime < startTime
         * 2：表示endTime = startTime
         * 3：表示endTime > startTime
         * 0：解析失败
         */
        fun getTimeCompareSize(startTime: String?, endTime: String?): Int {
            // Both strings are parsed with the same pattern. Example: for start 10:00:00 and end
            // 09:00:00 on the same day, the result is 1.
            val myFmt2 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            try {
                val date1 = myFmt2.parse(startTime)
                val date2 = myFmt2.parse(endTime)
                return when {
                    date2.time < date1.time -> {
                        1
                    }
                    date2.time == date1.time -> {
                        2
                    }
                    date2.time > date1.time -> {
                        3
                    }
                    else -> 0
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            // A ParseException in either string gives 0, which callers treat as "not expired".
            return 0
        }

        @JvmStatic
        fun startAction(
            chargeData: AllPlanData.PlanData?,
            cardAuth: CardAuth?,
            payType: PayType?
        ) {
            // The extras use the same keys as the @Autowired names above, so injection fills the
            // fields.
            ARouter.getInstance().build("/app/payCARD")
                .withParcelable("cardAuth", cardAuth)
                .withSerializable("payType2", payType)
                .withParcelable("setMeal", chargeData)
                .navigation()
        }

        @JvmStatic
        fun startAction(
            chargeData: AllPlanData.PlanData?,
            cardAuth: CardAuth?,
            payType: PayType?,
            band: UsageData.Plans?
        ) {
            // Same as the overload above, but also passes the band.
            ARouter.getInstance().build("/app/payCARD")
                .withParcelable("cardAuth", cardAuth)
                .withSerializable("payType2", payType)
                .withParcelable("setMeal", chargeData)
                .withParcelable("band", band)
                .navigation()
        }

        private const val auth = 0
    }

    fun setLlChooseDiscountDes() {
        // Shows the choose-coupon hint and hides the description; this is the reverse of
        // setTvDiscountDes.
        binding.llChooseDiscountDes.setVisibility(View.VISIBLE)
        binding.tvDiscountDes.setVisibility(View.GONE)
    }

    @SuppressLint("SetTextI18n")
    fun setTvDiscountDes(cardStock: CardStock?) {
        binding.tvDiscountDes.setVisibility(View.VISIBLE)
        binding.llChooseDiscountDes.setVisibility(View.GONE)
        // cardStock is read with !!, so this must be given a coupon.
        binding.tvDiscountDes.text = "已选择优惠券1张，可优惠减免" + cardStock!!.amount + "元"
    }

    /**
     * The pages are the fragments in cardStockFragment, and each page's title comes from the
     * two-entry mTitles array by position.
     */
    private inner class MyPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(
            fm
        ) {
        override fun getCount(): Int {
            return cardStockFragment.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return mTitles[position]
        }

        override fun getItem(position: Int): Fragment {
            return cardStockFragment[position]
        }
    }

}
