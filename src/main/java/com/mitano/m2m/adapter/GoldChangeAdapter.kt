/*
 * Binds gold-coin special-offer goods into list rows, filling each with a title, a styled price
 * line, a member price line, struck-through original prices, label chips, a cover image and, for
 * items with rule 2, either a start-time text or a live countdown to end_at. convert does the full
 * binding. onViewAttachedToWindow restarts the countdown when a row returns to the screen, and
 * onViewDetachedFromWindow stops it. All time checks go through the companion helpers, which parse
 * "yyyy-MM-dd HH:mm:ss" strings and return either a millisecond gap or a 1/2/3 order code, with 0
 * when parsing fails.
 */
package com.mitano.m2m.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.glide.GlideHelper
import cn.iwgang.countdownview.CountdownView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mitano.m2m.R
import com.mitano.m2m.net.data.GoldChangeData.GoodsList
import com.mitano.m2m.utils.BaseUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date

/**
 * Desciption: 金币特价适配器
 */
class GoldChangeAdapter(var context: Context?) : BaseQuickAdapter<GoodsList, BaseViewHolder>(R.layout.item_gold_special_product) {

    override fun convert(helper: BaseViewHolder?, item: GoodsList?) {
        // A null holder or item leaves the row as it was last bound, with no field reset.
        helper ?: return
        item ?: return
        //1.商品名称
        helper.setText(R.id.tvGoldBuyTitle, item.goods_name)
        //2.价格
        val priceRmb = BaseUtils.isLongOrDouble(item.unit_price_rmb)
        // Builds "￥<rmb>" and "<coins>金币" and joins them with "+" only when both are positive, so
        // coins-only gives "100金币" and a zero rmb and zero coin item gives an empty string.
        val text = (if (item.unit_price_rmb > 0) "￥$priceRmb" else "") + (if (item.unit_price > 0 && item.unit_price_rmb > 0) "+" else "") + if (item.unit_price > 0) item.unit_price.toString() + "金币" else ""
        val priceBuilder = SpannableStringBuilder()
        priceBuilder.append(text)
        // An end index of 0 marks "not found", because a found unit always ends at index 2 or
        // later.
        val (priceStartIndex, priceEndIndex) = if (text.contains("金币"))
            Pair(text.indexOf("金币"), text.indexOf("金币") + 2)
        else Pair(0, 0)
        if (priceEndIndex != 0) {
            // The ClickableSpan is used only to restyle the coin unit through updateDrawState, and
            // its onClick does nothing.
            priceBuilder.setSpan(object : ClickableSpan() {
                override fun onClick(view: View) {

                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    //设置文字大小
                    ds.textSize = BaseUtils.Dp2px(11f).toFloat()
                    //设置文字颜色
                    ds.color = Color.parseColor("#e5432e")
                    //设置无下划线
                    ds.isUnderlineText = false
                }
            }, priceStartIndex, priceEndIndex, 0)
        }
        // When present, the yuan sign is always the first character, because the text is built
        // starting with it.
        val (yuanStartIndex, yuanEndIndex) = if (text.contains("￥"))
            Pair(text.indexOf("￥"), text.indexOf("￥") + 1)
        else Pair(0, 0)
        if (yuanEndIndex != 0) {
            priceBuilder.setSpan(object : ClickableSpan() {
                override fun onClick(view: View) {

                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    //设置文字大小
                    ds.textSize = BaseUtils.Dp2px(12f).toFloat()
                    //设置文字颜色
                    ds.color = Color.parseColor("#E5432E")
                    //设置无下划线
                    ds.isUnderlineText = false
                }
            }, yuanStartIndex, yuanEndIndex, 0)
        }
        helper.setText(R.id.tvGoldBuyPriceInfo, priceBuilder)

        //3.会员价格
        val allPrice = (item.member_discount + item.unit_price).toString()    //兑换金币总数
        // Member rmb is the base rmb minus the member coin discount converted by discount_ratio,
        // and member coins are the discount plus the unit coins. For example, rmb 20, discount
        // 500, ratio 0.01 and unit coins 100 give 20 - 5 = 15 rmb and 600 coins.
        val priceRmb2 = BaseUtils.isLongOrDouble(item.unit_price_rmb - item.member_discount.toDouble() * item.discount_ratio)  //兑换人民币总数
        // Has the same shape as the normal price line, but the rmb and "+" parts are tested
        // against the formatted strings rather than the numbers.
        val vipText = (if (priceRmb2 != "0") "￥$priceRmb2" else "") + (if (allPrice != "0" && priceRmb2 != "0") "+" else "") + if (item.member_discount + item.unit_price > 0) allPrice + "金币" else ""
        val vipBuilder = SpannableStringBuilder()
        vipBuilder.append(vipText)
        val (vipPriceStart, vipPriceEnd) = if (vipText.contains("金币"))
            Pair(vipText.indexOf("金币"), vipText.indexOf("金币") + 2)
        else Pair(0, 0)
        // Without braces, only the setSpan call is conditional.
        if (vipPriceEnd != 0)
            vipBuilder.setSpan(object : ClickableSpan() {
                override fun onClick(view: View) {

                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    //设置文字大小
                    ds.textSize = BaseUtils.Dp2px(11f).toFloat()
                    //设置文字颜色
                    ds.color = Color.parseColor("#E5432E")
                    //设置无下划线
                    ds.isUnderlineText = false
                }
            }, vipPriceStart, vipPriceEnd, 0)

        val (vipYuanStart, vipYuanEnd) = if (vipText.contains("￥"))
            Pair(vipText.indexOf("￥"), vipText.indexOf("￥") + 1)
        else Pair(0, 0)
        if (vipYuanEnd != 0) {
            vipBuilder.setSpan(object : ClickableSpan() {
                override fun onClick(view: View) {

                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    //设置文字大小
                    ds.textSize = BaseUtils.Dp2px(12f).toFloat()
                    //设置文字颜色
                    ds.color = Color.parseColor("#E5432E")
                    //设置无下划线
                    ds.isUnderlineText = false
                }
            }, vipYuanStart, vipYuanEnd, 0)
        }
        helper.setText(R.id.tvGoldBuyShopPriceInfo, vipBuilder)

        //4.根据是否有会员优惠切换显示
        if (item.member_discount > 0 && item.unit_price_rmb > 0) {
            helper.setGone(R.id.tvGoldBuyShopTitle, true)//会员标题
            helper.setGone(R.id.tvGoldBuyShop, false)      //原价
            helper.setTextColor(R.id.tvGoldBuyPriceInfo, Color.parseColor("#333333"))
        } else {
            helper.setGone(R.id.tvGoldBuyShopTitle, false)//会员标题
            helper.setVisible(R.id.tvGoldBuyShop, true)    //原价
            helper.setTextColor(R.id.tvGoldBuyPriceInfo, Color.parseColor("#E5432E"))
        }

        //5.判断是否有标签
        if (BaseUtils.notEmpty(item.label)) {    //有标签
            helper.setGone(R.id.rvLabel, true)    //设置标签可见
            if (item.member_discount > 0 && item.unit_price_rmb > 0) {
                helper.setGone(R.id.ivGoldBuyVipIcon, false) //设置会员标识不可见
            } else {
                helper.setGone(R.id.ivGoldBuyVipIcon, true) //设置会员标识可见
                helper.setGone(R.id.tvGoldBuyShop, false)    //设置原价变为不可见
            }
            //设置标签
            val labelRv = helper.getView<RecyclerView>(R.id.rvLabel)
            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            labelRv.layoutManager = layoutManager
            // Labels are comma-separated, and trailing empty entries are dropped, so "新品,热卖,"
            // gives two chips. A new layout manager and adapter are created on every bind.
            labelRv.adapter = GoldShopLabelAdapter(ArrayList(Arrays.asList(*item.label.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray())))
        } else {
            helper.setGone(R.id.rvLabel, false)
            // Without labels, the visibility choices from step 4 are repeated and the VIP icon
            // state is added.
            if (item.member_discount > 0 && item.unit_price_rmb > 0) {
                helper.setGone(R.id.tvGoldBuyShopTitle, true)
                helper.setGone(R.id.ivGoldBuyVipIcon, false) //设置会员标识不可见
                helper.setVisible(R.id.tvGoldBuyShop, true)    //设置原价可见
            } else {
                helper.setGone(R.id.tvGoldBuyShopTitle, false)
                helper.setGone(R.id.ivGoldBuyVipIcon, true) //设置会员标识可见
            }
        }

        //6.判断是否有商品平台信息
        if (BaseUtils.notEmpty(item.goods_platform)) {
            // tvGoldBuyShop and tvGoldBuyPlatform receive identical text, which is empty when
            // price_rmb is not positive.
            helper.setText(R.id.tvGoldBuyShop, if (item.price_rmb > 0) item.goods_platform + "￥" + BaseUtils.isLongOrDouble(item.price_rmb) else "")
        } else {
            helper.setText(R.id.tvGoldBuyShop, if (item.price_rmb > 0) "￥" + BaseUtils.isLongOrDouble(item.price_rmb) else "")
        }
        //7.设置中间线
        val textView = helper.getView<TextView>(R.id.tvGoldBuyShop)
        val paint: Paint = textView.getPaint()
        // Assigns the whole flag set, giving strike-through plus anti-aliasing in place of
        // whatever flags the paint had.
        paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

        //8.显示原价
        if (BaseUtils.notEmpty(item.goods_platform)) {
            helper.setText(R.id.tvGoldBuyPlatform, if (item.price_rmb > 0) item.goods_platform + "￥" + BaseUtils.isLongOrDouble(item.price_rmb) else "")
        } else {
            helper.setText(R.id.tvGoldBuyPlatform, if (item.price_rmb > 0) "￥" + BaseUtils.isLongOrDouble(item.price_rmb) else "")
        }
        //8.1设置中间线
        val textView2 = helper.getView<TextView>(R.id.tvGoldBuyPlatform)
        val paint2: Paint = textView2.getPaint()
        paint2.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

        // Reads the visibility left by steps 4 and 5 so that only one of the two struck-through
        // prices shows; the platform price becomes INVISIBLE, not GONE.
        if (helper.getView<View>(R.id.tvGoldBuyShop).visibility == View.VISIBLE)
            helper.setVisible(R.id.tvGoldBuyPlatform, false)
        else
            helper.setVisible(R.id.tvGoldBuyPlatform, true)

        //9.显示封面图
        val mIvGoldPicture = helper.getView<ImageView>(R.id.ivGoldPicture)
        // The cover is loaded only when the adapter was given a context.
        context?.let {
            GlideHelper.with(it).load(item.cover_img).applyDefaults().into(mIvGoldPicture)
        }

        //10.获取当前时间
        var df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        //获取当前时间
        var t = System.currentTimeMillis()
        var dat = Date(t)      //生成一个Date对象
        // The current time is formatted into the same pattern so that it can go through the
        // string-based comparators, which parse it back at one-second precision.
        var date = df.format(dat)       //当前时间存入date字符串中
        //11.设置倒计时
        var cvCountdownView = helper.getView<CountdownView>(R.id.cvCountdownView)
        var lladditionaltag = helper.getView<LinearLayout>(R.id.lladditionaltag)
        //活动开始时间
        if (item.rule == 2) {
            if (item.start_at != null) {
                // Code 3 means start_at is still in the future. The substrings assume "yyyy-MM-dd
                // HH:mm:ss": month at 5–7, day at 8–10 and "HH:mm" at 11–16. A leading zero is
                // dropped by taking only the second digit, so "03" shows as "3".
                if (getTimeCompareSize(date, item.start_at) == 3) {
                    var smonth = if (item.start_at.substring(5, 7).toInt() >= 10)
                        item.start_at.substring(5, 7)
                    else
                        item.start_at.substring(6, 7)
                    var sdata = if (item.start_at.substring(8, 10).toInt() >= 10)
                        item.start_at.substring(8, 10)
                    else
                        item.start_at.substring(9, 10)
                    var shours = item.start_at.substring(11, 16)
                    helper.setText(R.id.tvCountDownTitle, smonth + "月" + sdata + "日" + shours + "开抢")
                    cvCountdownView.visibility = View.GONE
                    lladditionaltag.visibility = View.VISIBLE
                } else {
                    // The countdown runs only once now is past start_at (code 1) and end_at is
                    // still ahead (code 3). If now equals start_at to the second, the result is
                    // code 2, which falls to the hidden branch.
                    if (getTimeCompareSize(date, item.start_at) == 1 && getTimeCompareSize(date, item.end_at) == 3) {
                        helper.setText(R.id.tvCountDownTitle, "还剩")
                        // Despite the name, day holds end_at minus now in milliseconds, which is
                        // what CountdownView.start takes.
                        val day: Long = getTimeCompare(date, item.end_at)
                        cvCountdownView.visibility = View.VISIBLE
                        cvCountdownView.start(day)
                        lladditionaltag.visibility = View.VISIBLE
                    } else {
                        cvCountdownView.visibility = View.GONE
                        lladditionaltag.visibility = View.INVISIBLE
                    }
                }
            } else {
                cvCountdownView.visibility = View.GONE
                lladditionaltag.visibility = View.INVISIBLE
            }
        } else {
            cvCountdownView.visibility = View.GONE
            lladditionaltag.visibility = View.INVISIBLE
        }

        // Both ids are reported through the adapter's child click listener, so the button and the
        // whole card can be told apart.
        helper.addOnClickListener(R.id.ivGoldChangeChange)
        helper.addOnClickListener(R.id.clbasegoldspecialproduct)
    }

    //每当Item变成可见时调用该方法
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        //获取当前时间
        var t = System.currentTimeMillis()
        var dat = Date(t)      //生成一个Date对象
        var date = df.format(dat)       //当前时间存入date字符串中
        // adapterPosition is negative when the holder is not bound to a position, so there is no
        // item to read.
        if (holder.adapterPosition < 0) return
        val item: GoodsList = getItem(holder.adapterPosition) ?: return
        //获取倒计时组件
        val countdownView = holder.getView<CountdownView>(R.id.cvCountdownView)
        //判断改变状态
        if (item.start_at != null) if (getTimeCompareSize(date, item.start_at) == 1 && getTimeCompareSize(date, item.end_at) == 3) {
            val day: Long = getTimeCompare(date, item.end_at)
            countdownView.start(day)
        }
    }

    //当View从窗口分离时的回调
    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // 释放倒计时
        val countdownView: CountdownView? = holder.getView<CountdownView>(R.id.cvCountdownView)
        // Stopping on detach keeps off-screen rows from ticking until they are attached again.
        countdownView?.stop()
    }

    companion object {
        //返回时间差 毫秒
        fun getTimeCompare(startTime: String?, endTime: String?): Long {
            // Returns endTime minus startTime in milliseconds, negative if endTime is earlier. A
            // ParseException is printed and gives 0.
            val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            var day: Long = 0
            try {
                val date = df.parse(startTime)
                val date1 = df.parse(endTime)
                day = date1.time - date.time
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return day
        }

        //判断时间大小
        fun getTimeCompareSize(startTime: String?, endTime: String?): Int {
            // Compares endTime to startTime, returning 1 if endTime is earlier, 2 if it is equal
            // and 3 if it is later, so ("… 10:00:00", "… 11:00:00") gives 3. 0 means a
            // ParseException was caught.
            val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            var day = 0
            try {
                val date = df.parse(startTime)
                val date1 = df.parse(endTime)
                if (date1.time < date.time) {
                    day = 1 //结束时间小于开始时间
                } else if (date1.time == date.time) {
                    day = 2 //结束时间等于开始时间
                } else if (date1.time > date.time) {
                    day = 3 //结束时间大于开始时间
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return day
        }
    }
}
