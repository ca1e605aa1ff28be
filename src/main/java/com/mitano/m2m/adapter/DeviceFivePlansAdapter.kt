/*
 * Turns plan records into list rows, building a title and subtitle from the plan's type code,
 * validity days, data amount and call minutes, then showing the price and an optional tag.
 * onBindViewHolder picks one branch per type, and each branch builds its title through
 * getNameText, which joins the results of getDataText and getTimeVoiceText. Once the title is set,
 * the same text is passed to the item's setmTitle, and the price and tag are filled in.
 * onCreateViewHolder inflates item_all_card_plan through data binding.
 */
package com.mitano.m2m.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.mitano.m2m.R
import com.mitano.m2m.databinding.ItemAllCardPlanBinding
import com.mitano.m2m.net.data.AllPlanData
import com.mitano.m2m.utils.BaseUtils

class DeviceFivePlansAdapter(list: List<AllPlanData.PlanData>) :
    BaseQuickAdapter<AllPlanData.PlanData, DataBindingHolder<ItemAllCardPlanBinding>>(list) {

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemAllCardPlanBinding>,
        position: Int,
        item: AllPlanData.PlanData?
    ) {
        // A null item skips every assignment, so a recycled row keeps whatever text it showed
        // before.
        item?.apply {
            // This overwrites price on the item itself with c_price, so every monthly average and
            // the price label below use c_price.
            price = c_price
            if (type == 0) { // 日套餐
                // Integer division turns days into whole months: 90 gives 3, 45 gives 1, 29 gives
                // 0.
                val m = day / 30
                holder.binding.name.text =
                    if (m >= 1)
                        // With more than one month, the data total is split per month, so 30 over
                        // 90 days shows 10 per month.
                        if (m == 1)
                            "单月 " + getNameText(data, call_time)
                        else m.toString() + "月 每月" + getNameText(
                            data / m,
                            call_time
                        )
                    else getNameText(data, call_time)
                // Only multi-month plans show an average price, such as 90 over 3 months giving
                // 30. A day count of 0 or less counts as long-term here.
                holder.binding.subName.text = if (m > 1)
                    "月均 " + BaseUtils.isLongOrDouble(price / m).toString() + "元"
                else if (day > 0) "有效期" + day.toString() + "天" else "有效期 长期有效"
            } else if (type == 1 || type == 6) {// 月套餐
                val m = day / 30
                if (m > 1) {
                    // Unlike the day branch, data is not divided by m here, so it is shown as
                    // already per month.
                    holder.binding.name.text = "$m" + "个月 每月" + getNameText(data, call_time)
                    holder.binding.subName.text = "月均 " + BaseUtils.isLongOrDouble(price / m).toString() + "元"
                } else if (m == 1) {
                    holder.binding.name.text = "单月 " + getNameText(data, call_time)
                    holder.binding.subName.text = "有效期" + day.toString() + "天"
                } else {
                    holder.binding.name.text = getNameText(data, call_time)
                    holder.binding.subName.text = if (day > 0) {
                        "有效期" + day.toString() + "天"
                    } else {
                        "有效期 长期有效"
                    }
                }
            } else if (type == 2) { //季度

                // A negative day count means long-term, while 0 falls through and gives m = 0,
                // which leads to the day-count title.
                if (day < 0) {
                    holder.binding.name.text = getNameText(data, call_time)
                    holder.binding.subName.text = "有效期 长期有效"
                } else {
                    val m = day / 30
                    val mesaa =
                        BaseUtils.divideNum(m.toString(), "3", 3)
                    // The whole-number test on the quotient, together with m >= 3, picks whole
                    // quarters: m = 6 gives two quarters, and m = 4 falls back to the day count.
                    holder.binding.name.text = if (m >= 3 && mesaa.toDouble() % 1 == 0.0) {
                        // One quarter uses the shared wording, and more than one uses per-quarter
                        // wording.
                        val mon = (m / 3).toString()
                        if (mon.toInt() == 1) {
                            "" + mon.toInt() + "个季度 共享" + getNameText(data, call_time)
                        } else {
                            "" + mon.toInt() + "个季度 每季" + getNameText(data, call_time)
                        }
                    } else {
                        " $day" + "天 共享" + getNameText(data, call_time)
                    }
                    // The quarter branch always shows raw days as its subtitle, never an average.
                    holder.binding.subName.text = "有效期" + day.toString() + "天"
                }
            } else if (type == 3) { //半年

                if (day < 0) {
                    holder.binding.name.text = getNameText(data, call_time)
                    holder.binding.subName.text = "有效期 长期有效"
                } else {
                    val m = day / 30
                    val mesaa =
                        BaseUtils.divideNum(m.toString(), "6", 3)
                    // This is the same whole-number test as the quarter branch, with a divisor of
                    // 6.
                    holder.binding.name.text = if (m >= 6 && mesaa.toDouble() % 1 == 0.0) {
                        val mon = (m / 6).toString()
                        if (mon.toInt() == 1) {
                            "半年 共享" + getNameText(data, call_time)
                        } else {
                            "" + mon.toInt() + "个半年 每半年" + getNameText(data, call_time)
                        }
                    } else {
                        " $day" + "天 共享" + getNameText(data, call_time)
                    }
                    holder.binding.subName.text = "有效期" + day.toString() + "天"
                }


            } else if (type == 4) { //年
                if (day < 0) {
                    holder.binding.name.text = getNameText(data, call_time)
                    holder.binding.subName.text = "有效期 长期有效"
                } else {
                    val m = day / 30
                    val mesaa =
                        BaseUtils.divideNum(m.toString(), "12", 3)
                    // This is the same test with 12. The fallback title shows the month count m
                    // rather than days.
                    holder.binding.name.text = if (m >= 12 && mesaa.toDouble() % 1 == 0.0) {
                        val mon = (m / 12).toString()
                        if (mon.toInt() == 1) {
                            "1年 共享" + getNameText(data, call_time)
                        } else {
                            "" + mon.toInt() + "年 每年" + getNameText(data, call_time)
                        }
                    } else {
                        " $m" + "个月 共享" + getNameText(data, call_time)
                    }
                    // Unlike the quarter and half-year branches, the subtitle is a monthly
                    // average when m is at least 1, e.g. price 120 over 360 days is 10.
                    holder.binding.subName.text = if (m > 0)
                        "月均 " + BaseUtils.isLongOrDouble(price / m).toString() + "元"
                    else "有效期" + day.toString() + "天"
                }
            } else {// 其他套餐
                // For other types, day 0 shows as a zero-day validity, while the month branch
                // shows long-term for 0.
                holder.binding.name.text = getNameText(data, call_time)
                    if (day < 0) holder.binding.subName.text = "有效期 长期有效"
                else holder.binding.subName.text = "有效期：$day" + "天"
            }


            // This runs after every branch has set the title, so setmTitle always gets the text
            // that is on screen.
            setmTitle(holder.binding.name.text.toString())
            holder.binding.tvPrice.text = BaseUtils.isLongOrDouble(price)
            // The tag is chosen in priority order: type 6 has a fixed label, then a non-empty
            // subscript, then classification 3 or 4.
            if (type == 6) {
                holder.binding.tvTip.text = "月底清零"
                holder.binding.tvTip.visibility = View.VISIBLE
            } else if (BaseUtils.notEmpty(subscript)) {
                holder.binding.tvTip.text = subscript
                holder.binding.tvTip.visibility = View.VISIBLE
            } else {
                when (classification) {
                    3 -> {
                        holder.binding.tvTip.text = "新人特惠"
                        holder.binding.tvTip.visibility = View.VISIBLE
                    }
                    4 -> {
                        holder.binding.tvTip.text = "热销特惠"
                        holder.binding.tvTip.visibility = View.VISIBLE
                    }
                    else -> {
                        // INVISIBLE keeps the tag's space in the layout and hides a tag left over
                        // in a recycled row.
                        holder.binding.tvTip.visibility = View.INVISIBLE
                    }
                }
            }
        }
    }

    /**
     * If only one of data or minutes is present, that part alone is returned. If both are, they
     * are joined, as in "10G + 100分钟".
     */
    private fun getNameText(data: Double, timeVoice: Int): String? {
        val dataa = getDataText(data)
        val timea = getTimeVoiceText(timeVoice)
        return if (dataa == null && timea != null) timea else if (timea == null && dataa != null) dataa else "$dataa + $timea"
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ItemAllCardPlanBinding> {
        return DataBindingHolder(R.layout.item_all_card_plan, parent)
    }

    /**
     * Positive amounts are formatted with a G suffix, negative means unlimited, and 0 returns null
     * so the part is left out of the title.
     */
    private fun getDataText(data: Double): String? {
        return if (data > 0) BaseUtils.isLongOrDouble2(data) + "G"
        else if (data < 0) "无限流量"
        else null
    }

    /**
     * This follows the same sign rule as getDataText, with minutes in place of gigabytes.
     */
    private fun getTimeVoiceText(timeVoice: Int): String? {
        return if (timeVoice > 0) "" + timeVoice + "分钟"
        else if (timeVoice < 0) "无限分钟"
        else null
    }

    /**
     * This maps type codes 0 to 4 to labels, and any other code gets the generic label.
     */
    private fun getTypeText(type: Int): String {
        return when (type) {
            0 -> "日套餐"
            1 -> "月套餐"
            2 -> "季度套餐"
            3 -> "半年套餐"
            4 -> "年套餐"
            else -> "套餐"
        }
    }

    @SuppressLint("SetTextI18n")
    fun convert(helper: BaseViewHolder?, item: AllPlanData.PlanData?) {
    }
}
