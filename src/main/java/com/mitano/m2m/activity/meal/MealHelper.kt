/*
 * Builds the bottom-sheet dialogs for buying a plan. One is a payment sheet with price, validity,
 * start date, payment method, agreement checkbox and coupon discount. The other is a coupon picker
 * that writes the chosen coupon back into the payment sheet. The object's fields carry shared
 * state: mealPayBottom fills the coupon lists and amountNo and stores its dialog, and getBottomPay
 * reads them and binds into that dialog's view, so the payment sheet has to be shown first.
 * Payment outcomes arrive as local broadcasts handled by a receiver that sendBroadcast registers
 * and destroyBroadcast unregisters, which opens the result screen with the stored cardAuth and
 * payType.
 */
package com.mitano.m2m.activity.meal

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.R
import com.mitano.m2m.activity.WebActivity
import com.mitano.m2m.activity.pay.PayCardActivity
import com.mitano.m2m.activity.pay.PayResultActivity
import com.mitano.m2m.databinding.DialogPayCardStocklBinding
import com.mitano.m2m.databinding.DialogPayMealBinding
import com.mitano.m2m.fragment.CardStockDiscountFragment
import com.mitano.m2m.net.data.AllPlanData.PlanData
import com.mitano.m2m.net.data.CardAuth
import com.mitano.m2m.net.data.CardStock
import com.mitano.m2m.net.data.PayType
import com.mitano.m2m.utils.BaseUtils
import com.mitano.m2m.utils.Global
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.style.MaterialStyle

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.flyco.tablayout.listener.OnTabSelectListener
import com.flyco.tablayout.listener.CustomTabEntity

/**
 * A singleton, so every field below keeps its value across calls and screens until it is
 * overwritten or cleared by destroyBroadcast.
 */
object MealHelper {
    /**
     * Set by mealPayBottom. getBottomPay reads it to reach the payment sheet's views, and the
     * receiver reads it to close the sheet after a successful payment.
     */
    internal var bottomMealPayDialog: BottomDialog? = null
    /**
     * Handed to the result screen. Only the three-argument sendBroadcast replaces it, and only
     * when given a non-null value; otherwise the previous value stays.
     */
    var cardAuth: CardAuth = CardAuth()
    /**
     * Stored by both sendBroadcast overloads and passed to the result screen on success and on
     * failure alike.
     */
    var payType: PayType? = null
    private var bottomCardStockDialog: BottomDialog? = null
    private var broadcastManager: LocalBroadcastManager? = null
    private var receiver: BroadcastReceiver? = null
    /**
     * Coupon number sent with the pay action, where an empty string means no coupon. mealPayBottom
     * sets it to the best coupon, and the picker's confirm button overwrites it.
     */
    var amountNo = "" //选中
    /**
     * Usable coupons for the current plan, filled by mealPayBottom. getBottomPay replaces it with
     * the picker adapter's data so selection flags carry over to the next opening.
     */
    internal var cardStockUsedList: List<CardStock> = ArrayList() //可以使用的优惠券
    /**
     * Coupons that miss the price threshold or have expired; they are shown in the second picker
     * tab.
     */
    internal var cardStockNoUsedList: List<CardStock> = ArrayList()
    /**
     * Unregisters only the receiver held in the field at this moment, then clears both fields and
     * the payment dialog reference. The dialog itself is not dismissed here.
     */
    fun destroyBroadcast() {
        if (broadcastManager != null && receiver != null) broadcastManager!!.unregisterReceiver(
            receiver!!
        )
        broadcastManager = null
        receiver = null
        bottomMealPayDialog = null
    }

    //----广播回调接口
    class MyPayBroadcastReceiver : BroadcastReceiver() {
        /**
         * 接收到广播要干的事
         */
        override fun onReceive(context: Context, intent: Intent) {
            // On success it opens the result screen and closes the payment sheet if it is still
            // referenced. On failure it opens the result screen and leaves the sheet open.
            if (intent.action == "dialogPayAction") {
                PayResultActivity.startAction(true, cardAuth, payType)
                if (bottomMealPayDialog != null) bottomMealPayDialog!!.dismiss()
            } else if (intent.action == "dialogPayActionFailed") {
                PayResultActivity.startAction(false, cardAuth, payType)
            }
        }
    }

    /**
     * Despite its name, this registers a new receiver for the two payment actions with the local
     * broadcast manager. cardAuth keeps whatever value it already had.
     */
    fun sendBroadcast(context: Context, payType: PayType?) {
        MealHelper.payType = payType
        receiver = MyPayBroadcastReceiver()
        broadcastManager = LocalBroadcastManager.getInstance(context)
        val filter = IntentFilter()
        filter.addAction("dialogPayAction")
        filter.addAction("dialogPayActionFailed")
        broadcastManager!!.registerReceiver(receiver!!, filter)
    }

    /**
     * Picks the coupon with the largest amount among those whose minimum spend fits the price, and
     * returns "" if none qualifies. Example: with price 30 and coupons (full 20, amount 5), (full
     * 50, amount 10) and (full 0, amount 8), the second fails the threshold, so the third wins
     * with 8.
     */
    internal fun getAmountNo(cardStockData: List<CardStock>, price: Double): String {
        var coupon_no = ""
        var Max: Long = 0
        for (i in cardStockData.indices) {
            // A coupon applies only when its minimum spend is at or below the price; an equal
            // value counts as fitting.
            if (cardStockData[i].full_amount <= price) {
                // The strict comparison keeps the first coupon when two share the top amount.
                // Because Max starts at 0, a coupon with an amount of 0 or less is never chosen.
                if (Max < cardStockData[i].amount) {
                    Max = cardStockData[i].amount
                    coupon_no = cardStockData[i].coupon_no
                }
            }
        }
        return coupon_no
    }

    /**
     * Same registration as the two-argument overload, but it also replaces cardAuth when one is
     * supplied.
     */
    fun sendBroadcast(context: Context, payType: PayType?, cardAuth: CardAuth?) {
        MealHelper.payType = payType
        if (cardAuth != null) MealHelper.cardAuth = cardAuth
        receiver = MyPayBroadcastReceiver()
        broadcastManager = LocalBroadcastManager.getInstance(context)
        val filter = IntentFilter()
        filter.addAction("dialogPayAction")
        filter.addAction("dialogPayActionFailed")
        broadcastManager!!.registerReceiver(receiver!!, filter)
    }

    // 可使用优惠券/不可使用优惠券
    internal fun cardStockList(
        cardStockData: List<CardStock>,
        use_status: Int,
        chargeData: PlanData
    ): MutableList<CardStock> {
        // Splits coupons into usable and unusable and returns one side: use_status 0 returns the
        // usable list, and any other value returns the unusable list. It writes use_status onto
        // the passed CardStock objects themselves: 0 for usable, 1 for below threshold, -1 for
        // expired.
        val cardStockArrayData: MutableList<CardStock> = ArrayList()
        val cardStockNoArrayData = ArrayList<CardStock>()
        for (i in cardStockData.indices) {
            // Example with price 30: coupons whose full_amount is 20 or 30 go to the usable side,
            // and one with 50 goes to the unusable side.
            if (cardStockData[i].full_amount <= chargeData.price) {
                cardStockData[i].use_status = 0
                cardStockArrayData.add(cardStockData[i])
            } else {
                cardStockData[i].use_status = 1
                cardStockNoArrayData.add(cardStockData[i])
            }
        }
        val cardStockFinalData = ArrayList<CardStock>()
        val cardStockFinalNoData = ArrayList<CardStock>()
        val date = Date(System.currentTimeMillis())
        // Now is formatted as a string with the device's default zone, because getTimeCompareSize
        // takes two strings here.
        val nowData = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date)
        //可使用优惠券中已过期的标注use_status为-1并移出
        for (i in cardStockArrayData.indices) {
            // Any result other than 1 keeps the coupon usable. Result 1 is the case the
            // surrounding comments call expired, and those coupons move to the unusable side.
            if (PayCardActivity.getTimeCompareSize(nowData, cardStockArrayData[i].end_time) != 1) {
                cardStockFinalData.add(cardStockArrayData[i])
            } else {
                cardStockArrayData[i].use_status = -1
                cardStockFinalNoData.add(cardStockArrayData[i])
            }
        }
        //不可使用优惠券按照是否过期标注use_status
        cardStockNoArrayData.addAll(cardStockFinalNoData)
        for (i in cardStockNoArrayData.indices) {
            // Re-marks below-threshold coupons that are also expired as -1. The appended ones are
            // already -1, so rewriting them changes nothing.
            if (PayCardActivity.getTimeCompareSize(nowData, cardStockNoArrayData[i].end_time) == 1) cardStockNoArrayData[i].use_status =
                -1
        }
        val cardStockFinal: MutableList<CardStock>
        // Both lists are built on every call. mealPayBottom calls this twice on the same data, so
        // the second call rewrites the same statuses.
        cardStockFinal = if (use_status == 0) cardStockFinalData else cardStockNoArrayData
        return cardStockFinal
    }

    /**
     * Shows up to two decimals and drops trailing zeros and the point: 30.0 gives "30", 12.5 gives
     * "12.5" and 9.999 gives "10".
     */
    fun decimalFormat(value: Double): String {
        val format = DecimalFormat("0.##")
        return format.format(value)
    }

    /**
     * Opens the coupon picker. mealPayBottom must already have built bottomMealPayDialog, because
     * the bind step below reads its custom view with !!. That call also fills the two coupon lists
     * that the tabs show.
     */
    fun getBottomPay(
        activity: FragmentActivity,
        planData: PlanData
    ) {
        bottomCardStockDialog = BottomDialog.build()
            .setStyle(MaterialStyle.style())
            .setAllowInterceptTouch(false)
            .setCustomView(object : OnBindView<BottomDialog>(R.layout.dialog_pay_card_stockl) {
                @SuppressLint("SetTextI18n", "SuspiciousIndentation")
                override fun onBind(dialog: BottomDialog, v: View) {
                    val binding = DialogPayCardStocklBinding.bind(v)
                    // Restores the header text from an earlier selection; if several coupons are
                    // flagged, the last one sets the text.
                    for (cardStock in cardStockUsedList) {
                        if (cardStock.isChooseDiscount) {
                            binding.tvDiscountDes.visibility = View.VISIBLE
                            binding.llChooseDiscountDes.visibility = View.GONE
                            binding.tvDiscountDes.text =
                                "已选择优惠券1张，可优惠减免" + cardStock.amount + "元"
                        }
                    }
                    val tabEntityList: ArrayList<CustomTabEntity> = ArrayList()
                    // Tab titles carry the list sizes, for example "可用优惠券(3)" for three usable
                    // coupons.
                    tabEntityList.add(TabEntity("可用优惠券(" + cardStockUsedList.size + ")"))
                    tabEntityList.add(TabEntity("不可用优惠券(" + cardStockNoUsedList.size + ")"))
                    // Only the usable fragment is kept in a variable, because the title callback
                    // and the confirm button read from it. The unusable fragment gets no callback
                    // here.
                    val fragment: CardStockDiscountFragment =
                        CardStockDiscountFragment.getInstance(0, cardStockUsedList)
                    val fragments: MutableList<Fragment> = ArrayList()
                    fragments.add(fragment)
                    fragments.add(
                        CardStockDiscountFragment.getInstance(
                            1,
                            cardStockNoUsedList
                        )
                    )
                    binding.viewPager.adapter = FragmentAdapter(
                        activity,
                        fragments
                    )
                    // Tab and pager stay in sync both ways: a tab tap moves the pager, and a swipe
                    // moves the tab after a bounds check against the tab count.
                    binding.discountTab.setOnTabSelectListener(object : OnTabSelectListener {
                        override fun onTabSelect(position: Int) {
                            binding.viewPager.currentItem = position
                        }

                        override fun onTabReselect(position: Int) {}
                    })
                    //设置viewPager的监听事件
                    binding.viewPager.registerOnPageChangeCallback(object :
                        ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            super.onPageSelected(position)
                            // 设置TabItem的位置
                            if (position >= 0 && position < binding.discountTab.tabCount) {
                                binding.discountTab.currentTab = position
                            }
                        }
                    })
                    binding.discountTab.setTabData(tabEntityList)
                    // Keeps the header text in step while the user toggles coupons in the usable
                    // tab.
                    fragment.setTitleCallBack(object : CardStockDiscountFragment.TitleCallBack {
                        override fun setTitle(cardStock: CardStock) {
                            if (cardStock.isChooseDiscount) {
                                binding.tvDiscountDes.text =
                                    "已选择优惠券1张，可优惠减免" + cardStock.amount + "元"
                                binding.tvDiscountDes.visibility = View.VISIBLE
                                binding.llChooseDiscountDes.visibility = View.GONE
                            } else {
                                binding.tvDiscountDes.visibility = View.GONE
                                binding.llChooseDiscountDes.visibility = View.VISIBLE
                            }
                        }
                    })
                    // Binds to the payment sheet's existing view so the confirm button can rewrite
                    // its discount and total fields in place.
                    val payDialogBinding = DialogPayMealBinding.bind(
                        bottomMealPayDialog!!.customView
                    )
                    // With a chosen coupon, the payment sheet shows the discount and the reduced
                    // total; for example, price 50 and coupon 8 give "-8元 " and total "42".
                    binding.btnSure.setOnClickListener {
                        val cardStock: CardStock? = fragment.cardStockData
                        if (cardStock != null) {
                            if (cardStock.isChooseDiscount) {
                                amountNo = cardStock.coupon_no
                                payDialogBinding.tvDiscount.text = "-" + cardStock.amount + "元 "
                                payDialogBinding.tvDiscount.setTextColor(Color.parseColor("#FF8D0A"))
                                payDialogBinding.tvTotal.text =
                                    decimalFormat(planData.price - cardStock.amount)
                            } else {
                                // Without a choice, the coupon is cleared, the full price is
                                // restored, and the row shows the usable count or the no-coupon
                                // text.
                                amountNo = ""
                                payDialogBinding.tvTotal.text = decimalFormat(planData.price)
                                if (cardStockUsedList.isNotEmpty()) {
                                    payDialogBinding.tvDiscount.text = "可使用" + cardStockUsedList.size + "张 "
                                    payDialogBinding.tvDiscount.setTextColor(Color.parseColor("#333333"))
                                } else {
                                    payDialogBinding.tvDiscount.text = "无可用优惠券"
                                    payDialogBinding.tvDiscount.setTextColor(Color.parseColor("#333333"))
                                }
                                binding.tvDiscountDes.visibility = View.GONE
                                binding.llChooseDiscountDes.visibility = View.VISIBLE
                            }
                        } else {
                            // When the fragment returns no selection object, the coupon is cleared
                            // as well.
                            amountNo = ""
                        }
                        // Taken from the adapter so the isChooseDiscount flags survive the
                        // dismiss; the loop at the top of onBind shows them again on the next
                        // opening.
                        cardStockUsedList = fragment.cardStockAdapter.data
                        dialog.dismiss()
                    }
                }
            }).show()
    }

    /**
     * Shows the payment sheet for a plan and reports the user's choices through action as
     * (payType, timeType, date text, coupon number). type 0 shows the plan's describe text, and
     * any other value shows its remark. cardStock runs when the coupon row is tapped. The sheet is
     * stored in bottomMealPayDialog for the picker and the receiver.
     */
    fun mealPayBottom(
        type: Int,
        context: Context,
        plan: PlanData,
        cardAuth: CardAuth?,
        cardStockData: List<CardStock>?,
        cardStock: () -> Unit,
        action: (Int, Int, String, String) -> Unit
    ) {
        bottomMealPayDialog = BottomDialog.build() //创建对话框
            .setStyle(MaterialStyle.style())
            .setCustomView(object : OnBindView<BottomDialog?>(R.layout.dialog_pay_meal) {
                @SuppressLint("SetTextI18n", "SimpleDateFormat")
                override fun onBind(dialog: BottomDialog?, v: View) {
                    val binding = DialogPayMealBinding.bind(v)
                    //价格
                    binding.tvTotal.text = decimalFormat(plan.price)
                    //名字
                    binding.tvName.text = plan.name ?: "--"
                    binding.tvPrice.text = decimalFormat(plan.price) + "元"
                    binding.tvFlowDes.text = plan.getmTitle() ?: "--"
                    // A negative day count is shown as having no expiry; 0 or more is shown as
                    // that many days.
                    if (plan.day < 0) {
                        binding.tvDays.text = "长期有效"
                    } else {
                        binding.tvDays.text = "" + plan.day + "天"
                    }
                    binding.tvPlansDes.text = if (type == 0) plan.describe ?: "--" else plan.remark
                        ?: "--"
                    // The flow row is hidden only when cardAuth exists and its display flag equals
                    // 2; a null cardAuth keeps it visible.
                    binding.llFlowSub.visibility =
                        if (cardAuth != null && cardAuth.display_recharge_data_field == 2) View.GONE else View.VISIBLE
                    //支付时间
                    val format = SimpleDateFormat("yyyy-MM-dd")
                    // Defaults are today's date and timeType 0, shown as taking effect
                    // immediately. Picking a date switches timeType to 1 and sends the picked date
                    // instead.
                    var textTime = format.format(Date())
                    var timeType = 0
                    binding.tvCurrentTimeText.text = "立即生效"
                    // Declared outside the listener so the pick callback can dismiss the picker it
                    // belongs to.
                    var pvTime: TimePickerView? = null
                    binding.llTime.setOnClickListener {
                        // The range runs from now in the GMT+08:00 zone to the end calendar: if
                        // the current year is Y, the last selectable day is 31 December of Y+2.
                        val selectedDate = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"))
                        val startDate = Calendar.getInstance()
                        // The year is read from the first four characters of the yyyy-MM-dd
                        // string.
                        val year = format.format(Date()).substring(0, 4).toInt()
                        // The indexed set assigns year, month and day at once on the end calendar.
                        startDate[year + 2, Calendar.DECEMBER] = 31
                        // The picker shows only year, month and day, opens at the current date,
                        // and is built in dialog mode so its window can be restyled below.
                        pvTime = TimePickerBuilder(
                            context
                        ) { date, _ ->
                            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                            val pickedDate = simpleDateFormat.format(date)
                            binding.tvCurrentTimeText.text = pickedDate
                            textTime = pickedDate
                            timeType = 1
                            pvTime?.dismiss()
                        }
                            .setRangDate(selectedDate, startDate)
                            .setDividerColor(Color.parseColor("#A9A9A9"))
                            .setBgColor(Color.parseColor("#ffffff"))
                            .setDate(Calendar.getInstance())
                            .setSubmitColor(Color.parseColor("#FF8D0A"))
                            .setType(booleanArrayOf(true, true, true, false, false, false))
                            .isDialog(true)
                            .build()
                        val mDialog: Dialog? = pvTime!!.dialog
                        if (mDialog != null) {
                            // Pins a full-width container to the bottom with no side margins, and
                            // the window slides in from the bottom with a light dim.
                            val params = FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                Gravity.BOTTOM
                            )
                            params.leftMargin = 0
                            params.rightMargin = 0
                            pvTime!!.dialogContainerLayout.layoutParams = params
                            val window = mDialog.window
                            window?.apply {
                                setWindowAnimations(R.style.picker_view_slide_anim) //修改动画样式
                                setGravity(Gravity.BOTTOM) //改成Bottom,底部显示
                                setDimAmount(0.1f)
                            }
                        }
                        mDialog!!.show()
                    }
                    //支付方式
                    var payType = 0
                    // The local payType shadows the object's field: 0 selects the wx row and 1 the
                    // zhifubao row. A flag equal to 0 hides its row and switches the choice to the
                    // other row, while a null or non-zero flag shows it. If both flags are 0, the
                    // zhifubao check runs last, which leaves payType 0 with both rows hidden.
                    val integer = Global.weiXinAndZhiFu.is_weixin
                    if (integer == null || integer != 0) binding.wxPay.visibility =
                        View.VISIBLE else {
                        payType = 1
                        binding.wxPay.visibility = View.GONE
                    }
                    val integer1 = Global.weiXinAndZhiFu.is_zhifubao
                    if (integer1 == null || integer1 != 0) binding.zhifubaoPay.visibility =
                        View.VISIBLE else {
                        payType = 0
                        binding.zhifubaoPay.visibility = View.GONE
                    }
                    // Sets the initial icons to match the starting payType; later taps on either
                    // row switch both icons.
                    if (payType == 0) {
                        binding.wxImg.setImageResource(R.drawable.icoo_pay_select)
                        binding.zhifubaoImg.setImageResource(R.drawable.icoo_pay_unselect)
                    } else {
                        binding.wxImg.setImageResource(R.drawable.icoo_pay_unselect)
                        binding.zhifubaoImg.setImageResource(R.drawable.icoo_pay_select)
                    }
                    binding.wxPay.setOnClickListener {
                        payType = 0
                        binding.wxImg.setImageResource(R.drawable.icoo_pay_select)
                        binding.zhifubaoImg.setImageResource(R.drawable.icoo_pay_unselect)
                    }
                    binding.zhifubaoPay.setOnClickListener {
                        payType = 1
                        binding.zhifubaoImg.setImageResource(R.drawable.icoo_pay_select)
                        binding.wxImg.setImageResource(R.drawable.icoo_pay_unselect)
                    }
                    val ssb = SpannableStringBuilder()
                    // Both agreement titles sit inside this one string, and each gets its own
                    // clickable span below.
                    val str = "我已仔细阅读并同意《通信用户入网服务协议》和《套餐退款协议》"
                    ssb.append(str)
                    //设置部分文字点击事件《通信用户入网服务协议》
                    //设置部分文字点击事件《通信用户入网服务协议》
                    val clickableSpan1: ClickableSpan = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            ARouter.getInstance().build("/app/web")
                                .withString(
                                    "url",
                                    "https://agreement.example/weixin/question/guardian"
                                )
                                .withString(
                                    "titleName",
                                    "协议书"
                                )
                                .navigation()
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.color = Color.parseColor("#FF8D0A")
                            ds.isUnderlineText = false
                        }
                    }
                    // The first span starts at the first opening bracket and covers 12 characters,
                    // which is exactly the bracketed service agreement title including both
                    // brackets.
                    val start = str.indexOf("《")
                    val end = start + 12
                    ssb.setSpan(clickableSpan1, start, end, 0)
                    val clickableSpan2: ClickableSpan = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            ARouter.getInstance().build("/app/web")
                                .withString("url", WebActivity.comboRefundRuleUrl)
                                .withString("titleName", "套餐规则")
                                .navigation()
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.color = Color.parseColor("#FF8D0A")
                            ds.isUnderlineText = false
                        }
                    }
                    // The second span starts at the last opening bracket and covers 8 characters,
                    // which is the bracketed refund agreement title.
                    val start2 = str.lastIndexOf("《")
                    val end2 = start2 + 8
                    ssb.setSpan(clickableSpan2, start2, end2, 0)
                    // LinkMovementMethod is what lets the ClickableSpans receive taps in the
                    // TextView.
                    binding.tvAgree.movementMethod = LinkMovementMethod.getInstance()
                    binding.tvAgree.setText(ssb, TextView.BufferType.SPANNABLE)
                    // The agreement checkbox starts checked; tapping its row toggles the flag and
                    // its icon.
                    var isIvSelect = true
                    binding.llIvSelect.setOnClickListener {
                        isIvSelect = !isIvSelect
                        if (isIvSelect)
                            binding.ivSelect.setImageResource(R.drawable.ic_select)
                        else
                            binding.ivSelect.setImageResource(R.drawable.ic_unselected)
                    }
                    // Both coupon lists are rebuilt from the given data on every opening, and null
                    // data is treated as no coupons.
                    cardStockUsedList = cardStockList(cardStockData ?: ArrayList(), 0, plan)
                    cardStockNoUsedList = cardStockList(cardStockData ?: ArrayList(), 1, plan)
                    // Pre-selects the largest usable discount; the match loop below flags it so
                    // the picker shows it as already chosen.
                    amountNo = getAmountNo(cardStockUsedList, plan.price)
                    if (cardStockUsedList.isNotEmpty()) {
                        // amountNo came from this same list, so when it is non-empty the loop
                        // finds its coupon. Example: price 50 with best coupon 8 shows "-8元 " and
                        // total "42".
                        if (BaseUtils.notEmpty(amountNo)) {
                            for (i in cardStockUsedList.indices)
                                if (amountNo == cardStockUsedList[i].coupon_no) {
                                    binding.tvDiscount.text =
                                        "-" + cardStockUsedList[i].amount + "元 "
                                    binding.tvDiscount.setTextColor(Color.parseColor("#FF8D0A"))
                                    binding.tvTotal.text = decimalFormat(
                                        plan.price - cardStockUsedList[i].amount
                                    )
                                    cardStockUsedList[i].isChooseDiscount = true
                                    break
                                }
                        } else {
                            // Usable coupons exist but none was picked, which happens when all
                            // their amounts are 0 or less.
                            binding.tvDiscount.text =
                                "" + cardStockUsedList.size + "张可用 " //可用优惠券
                            binding.tvDiscount.setTextColor(Color.parseColor("#333333"))
                        }
                    } else {
                        binding.tvDiscount.text = "无可用优惠券"
                        binding.tvDiscount.setTextColor(Color.parseColor("#FF8D0A"))
                    }
                    binding.llCardStock.setOnClickListener { cardStock() }
                    // The arguments are read at tap time, so a date picked later or a coupon
                    // confirmed in the picker is what gets sent.
                    binding.btnPay.setOnClickListener {
                        if (isIvSelect) {
                            action(payType, timeType, textTime, amountNo)
                        } else {
                            // With the agreement unchecked, a dialog repeats the agreement text
                            // with working links. tv_ok closes it and leaves the box unchecked,
                            // while tv_cancel checks the box and proceeds to pay.
                            CustomDialog.build()
                                .setMaskColor(Color.parseColor("#4D000000"))
                                .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_exit) {
                                    override fun onBind(dialog: CustomDialog, v: View) {
                                        val title = v.findViewById<TextView>(R.id.tv_dialog_text)
                                        title.movementMethod = LinkMovementMethod.getInstance()
                                        title.setText(ssb, TextView.BufferType.SPANNABLE)
                                        val tvSure = v.findViewById<View>(R.id.tv_ok)
                                        tvSure.setOnClickListener {
                                            dialog.dismiss()
                                            isIvSelect = false
                                            binding.ivSelect.setImageResource(R.drawable.ic_unselected)
                                        }
                                        val tvCancel = v.findViewById<View>(R.id.tv_cancel)
                                        tvCancel.setOnClickListener {
                                            dialog.dismiss()
                                            isIvSelect = true
                                            binding.ivSelect.setImageResource(R.drawable.ic_select)
                                            action(payType, timeType, textTime, amountNo)
                                        }
                                    }
                                })
                                .setAutoUnsafePlacePadding(false)
                                .show()
                        }
                    }
                }
            })
            .show()
    }

    /**
     * A tab that carries only a title; both icon getters return 0.
     */
    data class TabEntity(val title: String) : CustomTabEntity {
        override fun getTabTitle(): String {
            return title
        }

        override fun getTabSelectedIcon(): Int {
            return 0
        }

        override fun getTabUnselectedIcon(): Int {
            return 0
        }
    }

    /**
     * Serves prebuilt fragments from a fixed list. The count is the list size, and createFragment
     * returns the stored instance for that position rather than a new one.
     */
    class FragmentAdapter(fragment: FragmentActivity, private val data: List<Fragment>) :
        FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            return data.size
        }

        override fun createFragment(position: Int): Fragment {
            return data[position]
        }

    }
}
