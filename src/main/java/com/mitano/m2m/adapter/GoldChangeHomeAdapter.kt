/*
 * Binds each GoodsList entry to a row: a combined cash-and-coin price line, a struck-through
 * reference price or a sub-name, a horizontal label list, a cover image and, for items whose rule
 * is 2, either a start-time notice or a running countdown. All time checks work on "yyyy-MM-dd
 * HH:mm:ss" strings. The current time is formatted into that pattern and passed, with start_at and
 * end_at, to the two companion helpers, which parse and compare them. The countdown is started in
 * convert, stopped when a row leaves the window and restarted with a freshly computed remainder
 * when it returns.
 */
package com.mitano.m2m.adapter

import app.glide.GlideHelper
import android.content.Context
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.iwgang.countdownview.CountdownView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mitano.m2m.R
import com.mitano.m2m.net.data.GoldChangeData
import com.mitano.m2m.utils.BaseUtils
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class GoldChangeHomeAdapter(context: Context?)
    : BaseQuickAdapter<GoldChangeData.GoodsList, BaseViewHolder>(R.layout.item_gold_change_home) {
    override fun convert(helper: BaseViewHolder?, item: GoldChangeData.GoodsList?) {
        if (helper == null) return
        if (item == null) return
        // Coin part of the price. It is built as a string so it can be checked against "0" when
        // deciding whether a "+" joins the cash and coin parts.
        val coinPay = ((item.unit_price + item.member_discount).toString())
        val price =
            BaseUtils.isLongOrDouble(item.unit_price_rmb - item.member_discount * item.discount_ratio)
        // Example: price "5" and coinPay "100" give "5元+100金币". Price "0" with coinPay "100" gives
        // just "100金币", and a positive cash price with no coins gives just "5元".
        var haloPay = if (coinPay == "0" || price == "0") "" else "+"
        haloPay = if (item.member_discount + item.unit_price > 0) haloPay + "${coinPay}金币" else haloPay
        val rmb = if (price == "0") "" else "${price}元"
        val payData = rmb + haloPay
        helper.setText(R.id.tv_pay, payData)
        // The payer count (stock minus left_stock) is shown only when the price is a single part,
        // with no "+". It is cleared and hidden otherwise, so a recycled row never keeps an old
        // count.
        if (!payData.contains("+")) {
            helper.setText(R.id.tv_buy_num, "${item.stock - item.left_stock}人付款")
            helper.setVisible(R.id.tv_buy_num, true)
        } else {
            helper.setText(R.id.tv_buy_num, "")
            helper.setVisible(R.id.tv_buy_num, false)
        }
        val tvPrice: TextView = helper.getView(R.id.tv_price)
        val paint = tvPrice.paint
        if (BaseUtils.notEmpty(item.son_name)) {
            helper.setText(R.id.tv_price, item.son_name)
            // The flags are reset to anti-alias only, because a recycled view may still carry the
            // strike-through set in the other branch.
            paint.flags = Paint.ANTI_ALIAS_FLAG
        } else {
            if (BaseUtils.notEmpty(item.goods_platform)) {
                val ticketPrice = item.price_rmb
                // A platform price is shown only when price_rmb is positive. Otherwise the text is
                // emptied.
                helper.setText(R.id.tv_price,if (ticketPrice > 0) "${item.goods_platform}￥${BaseUtils.isLongOrDouble(ticketPrice)}" else "")
            } else {
                helper.setText(
                    R.id.tv_price,
                    "￥${if (item.member_discount > 0) BaseUtils.isLongOrDouble(item.unit_price_rmb) else BaseUtils.isLongOrDouble(
                        item.price_rmb
                    )}"
                )
            }
            paint.flags = Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
        }
        helper.setText(R.id.tv_name, item.goods_name)
        if (BaseUtils.notEmpty(item.label)) {
            // In this adapter base, true makes the label list visible and false removes it from
            // the layout.
            helper.setGone(R.id.rv_label, true)
            val rvLabel: RecyclerView = helper.getView(R.id.rv_label)
            val manager = LinearLayoutManager(context)
            manager.orientation = LinearLayoutManager.HORIZONTAL
            rvLabel.layoutManager = manager
            // The labels come from a comma-separated string. Trailing empty pieces are dropped, so
            // "a,b," gives ["a","b"]. Empty pieces in the middle stay.
            val labelAdapter = GoldShopLabelAdapter(ArrayList(item.label.split(",".toRegex())
                .dropLastWhile { it.isEmpty() }))
            rvLabel.adapter = labelAdapter
        } else {
            helper.setGone(R.id.rv_label, false)
        }
        val iv: ImageView = helper.getView(R.id.iv)
        if (context != null)
            // No image is requested when the adapter was built without a context.
            GlideHelper.with(context!!)
                .load(item.cover_img)
                .centerCrop()
                .into(iv)
        // Now, rendered in the same pattern as start_at and end_at, so the string-based helpers
        // can compare them.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val currentTime = sdf.format(Date(System.currentTimeMillis()))
        val timeCountDown: CountdownView = helper.getView(R.id.time_view)
        val llTime: LinearLayout = helper.getView(R.id.ll_time)
        if (item.rule == 2) {
            if (item.start_at != null) {
                // A result of 3 means start_at is later than now, so the sale has not begun. The
                // row then shows only the start time.
                if (getTimeCompareSize(currentTime, item.start_at) ==
                    3
                ) { /*秒杀未开始*/
                    // This relies on start_at having the fixed pattern: characters 5–7 hold the
                    // month and 8–10 hold the day. A leading zero is dropped, so "03" becomes "3".
                    // The characters 11–16 give "HH:mm".
                    val month = if (item.start_at?.substring(5, 7)!!.toInt() >= 10) item.start_at?.substring(
                        5,
                        7
                    ) else item.start_at?.substring(6, 7)
                    val day =
                        if (item.start_at?.substring(8, 10)!!.toInt() >= 10) item.start_at?.substring(
                            8,
                            10
                        ) else item.start_at?.substring(9, 10)
                    val time = item.start_at?.substring(11, 16)
                    helper.setText(R.id.tv_state, "${month}月${day}日${time}开抢")
                    timeCountDown.visibility = View.GONE
                    llTime.visibility = View.VISIBLE
                } else {
                    // This branch runs when start_at is already past and end_at is still ahead.
                    // The countdown receives end_at minus now, in milliseconds.
                    if (getTimeCompareSize(currentTime, item.start_at) ==
                        1 && getTimeCompareSize(currentTime, item.end_at) == 3
                    ) {/*秒杀进行时*/
                        helper.setText(R.id.tv_state, "还剩")
                        timeCountDown.visibility = View.VISIBLE
                        timeCountDown.start(
                            getTimeCompare(
                                currentTime,
                                item.end_at
                            )
                        )
                        llTime.visibility = View.VISIBLE
                    } else {
                        // This covers a start equal to now, a sale that has ended and unparsable
                        // times. INVISIBLE keeps the row's space, while GONE would collapse it.
                        timeCountDown.visibility = View.GONE
                        llTime.visibility = View.INVISIBLE
                    }
                }
            } else {
                timeCountDown.visibility = View.GONE
                llTime.visibility = View.INVISIBLE
            }
        } else {
            timeCountDown.visibility = View.GONE
            llTime.visibility = View.INVISIBLE
        }
        helper.addOnClickListener(R.id.tv_buy)
        helper.addOnClickListener(R.id.cv)
    }

    /**
     * The context passed to the constructor. It is used for the label list's layout manager and
     * for image loading.
     */
    var context: Context?

    init {
        this.context = context
    }

    /**
     * The countdown stopped on detach is restarted here from the current clock, so the displayed
     * remainder does not lag after scrolling back.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val currentTime = sdf.format(Date(System.currentTimeMillis()))
        val pos = holder.adapterPosition;
        // adapterPosition is negative when the holder is not bound to an item, so no lookup is
        // made then.
        if (pos >= 0) {
            val item = getItem(holder.adapterPosition);
            if (item == null) return
            val timeCountDown: CountdownView = holder.getView(R.id.time_view)
            if (item.start_at != null) {
                if (getTimeCompareSize(currentTime, item.start_at) ==
                    1 && getTimeCompareSize(currentTime, item.end_at) == 3
                ) {/*秒杀进行时*/
                    timeCountDown.start(getTimeCompare(currentTime, item.end_at))
                }
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Stopping the timer here lets rows that are off-screen stop ticking.
        val timeCountDown: CountdownView? = holder.getView(R.id.time_view)
        timeCountDown?.stop()
    }


    companion object {
        /**
         * 得到两个时间的时间差，单位为毫秒
         */
        fun getTimeCompare(startTime: String?, endTime: String?): Long {
            // The result stays 0 when either string fails to parse.
            var diff: Long = 0
            val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            try {
                val startDate = sdf.parse(startTime)
                val endDate = sdf.parse(endTime)
                // Example: two stamps 90 seconds apart, with endTime later, give 90000. If endTime
                // is earlier, the result is negative.
                diff = endDate.time - startDate.time
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return diff
        }

        /**
         * 两个时间比较：结束时间早于、等于、晚于开始时间时分别返回1、2、3，解析失败返回0
         */
        fun getTimeCompareSize(startTime: String?, endTime: String?): Int {
            var flag = 0
            val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            try {
                val date = sdf.parse(startTime)
                val date2 = sdf.parse(endTime)
                if (date2.time < date.time) {
                    /*小于*/
                    flag = 1
                } else if (date2.time == date.time) {
                    /*等于*/
                    flag = 2
                } else if (date2.time > date.time) {
                    /*大于*/
                    flag = 3
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return flag
        }
    }


}
