/*
 * Binds each purchasable plan of a card into a list row, building a title and subtitle from the
 * plan's data amount, voice minutes, validity days and type, then a price and a corner tag. The
 * card's display_recharge_data_field value decides whether the plan's own name is shown or a title
 * is composed. A composed title comes from getNameText, which joins the results of getDataText and
 * getTimeVoiceText. After binding, the shown title is written back onto the plan item, so the item
 * holds the same text the row displays.
 */
package com.mitano.m2m.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.mitano.m2m.R
import com.mitano.m2m.databinding.ItemAllCardPlanBinding
import com.mitano.m2m.net.data.AllPlanData
import com.mitano.m2m.net.data.CardAuth
import com.mitano.m2m.utils.BaseUtils

/**
 * cardAuth is read on every bind, so a changed value shows only after rows are rebound.
 */
class ALLCardPlansAdapter(list: List<AllPlanData.PlanData>, var cardAuth: CardAuth) : BaseQuickAdapter<AllPlanData.PlanData, DataBindingHolder<ItemAllCardPlanBinding>>(list) {
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: DataBindingHolder<ItemAllCardPlanBinding>, position: Int, item: AllPlanData.PlanData?) {
        if (null != item) {
            // Value 2 shows the raw plan name and hides the subtitle; any other value composes the
            // title and subtitle in the branches below.
            if (cardAuth.display_recharge_data_field == 2) {
                holder.binding.subName.visibility = View.GONE
                holder.binding.name.text = item.name
            } else {
                holder.binding.subName.visibility = View.VISIBLE
                when (item.type) {
                    2 -> {
                        // A negative day count marks a plan with no expiry, and each type branch
                        // checks it first and shows the long-term validity label.
                        if (item.day < 0) {
                            holder.binding.name.text = getNameText(item.data, item.call_time)
                            holder.binding.subName.text = "有效期 长期有效"
                        } else {
                            holder.binding.name.text = getNameText(item.data, item.call_time)
                            holder.binding.subName.text = "有效期：跟随主套餐"
                        }
                    }
                    3 -> {
                        if (item.day < 0) {
                            holder.binding.name.text = getNameText(item.data, item.call_time)
                            holder.binding.subName.text = "有效期 长期有效"
                        } else {
                            // Integer division by 30: 90 days gives 3, 45 gives 1 and 20 gives 0,
                            // so any month count of 1 or less gets the single-month title and a
                            // plain day count.
                            val month = item.day / 30
                            holder.binding.name.text = run {
                                if (month > 1) {
                                    "$month" + "个月 每月" + getNameText(item.data, item.call_time)
                                } else {
                                    "单月 " + getNameText(item.data, item.call_time)
                                }
                            }
                            holder.binding.subName.text = run {
                                if (month > 1) {
                                    "月均 " + BaseUtils.isLongOrDouble(item.price / month) + "元"
                                } else {
                                    "有效期" + item.day + "天"
                                }
                            }
                        }
                    }
                    1, 5 -> {
                        if (item.day < 0) {
                            holder.binding.name.text = getNameText(item.data, item.call_time)
                            holder.binding.subName.text = "有效期 长期有效"
                        } else {
                            // Uses the same 30-day month count. For type 1 the data and minutes
                            // are totals split per month, while type 5 shows them as given.
                            // Example, type 1 with data 30.0, call_time 300 and day 90: month is
                            // 3, the title is built from 10.0 and 100, and the subtitle shows the
                            // price divided by 3.
                            val month = item.day / 30
                            holder.binding.name.text =
                                    if (month == 1) {
                                        "单月 " + getNameText(if (item.type == 1) item.data / month else item.data, if (item.type == 1) item.call_time / month else item.call_time)
                                    } else if (month > 1) {
                                        "$month" + "个月 每月" + getNameText(if (item.type == 1) item.data / month.toDouble() else item.data, if (item.type == 1) item.call_time / month else item.call_time)
                                    } else {
                                        // Reached when day is 0 to 29, so month is 0 and the
                                        // amounts are shown undivided, with no division by zero.
                                        getNameText(if (item.type == 1) item.data else item.data, if (item.type == 1) item.call_time else item.call_time)
                                    }
                            holder.binding.subName.text = if (month > 1) {
                                "月均 " + BaseUtils.isLongOrDouble(item.price / month) + "元"
                            } else {
                                "有效期" + item.day + "天"
                            }
                        }
                    }
                    0 -> {
                        if (item.day < 0) {
                            holder.binding.name.text = getNameText(item.data, item.call_time)
                            holder.binding.subName.text = "有效期 长期有效"
                        } else {
                            // Type 0 never divides the amounts: a multi-month plan is labelled as
                            // shared totals, and the subtitle always shows the raw day count.
                            val month = item.day / 30
                            holder.binding.name.text = run {
                                if (month == 1) {
                                    "单月" + getNameText(item.data, item.call_time)
                                } else if (month > 0) {
                                    "$month" + "个月 共享" + getNameText(item.data, item.call_time)
                                } else {
                                    getNameText(item.data, item.call_time)
                                }
                            }
                            holder.binding.subName.text = "有效期" + item.day + "天"
                        }
                    }
                    else -> {
                        // Types other than 0, 1, 2, 3 and 5 show the composed title with no month
                        // prefix.
                        holder.binding.name.text = getNameText(item.data, item.call_time)
                        if (item.day < 0) {
                            holder.binding.subName.text = "有效期 长期有效"
                        } else {
                            holder.binding.subName.text = "有效期：" + item.day + "天"
                        }
                    }
                }
            }
            // Runs after both display modes, so the stored title always matches the one on screen.
            item.setmTitle(holder.binding.name.text.toString())
            holder.binding.tvPrice.text = BaseUtils.isLongOrDouble(item.price)
            // Types 2 and 3 get a fixed tag. Other types try, in order, the subscript text, then
            // the classification code, then the recommend flag.
            when (item.type) {
                2 -> {
                    holder.binding.tvTip.text = "加油包"
                    holder.binding.tvTip.visibility = View.VISIBLE
                }
                3 -> {
                    holder.binding.tvTip.text = "加速包"
                    holder.binding.tvTip.visibility = View.VISIBLE
                }
                else -> {
                    if (BaseUtils.notEmpty(item.subscript)) {
                        holder.binding.tvTip.text = item.subscript
                        holder.binding.tvTip.visibility = View.VISIBLE
                    } else { // 标签: 1：新人特惠，2：热销特惠
                        when (item.classification) {
                            1 -> {
                                holder.binding.tvTip.text = "新人特惠"
                                holder.binding.tvTip.visibility = View.VISIBLE
                            }
                            2 -> {
                                holder.binding.tvTip.text = "热销特惠"
                                holder.binding.tvTip.visibility = View.VISIBLE
                            }
                            else -> {
                                if (item.isIs_recommend) {
                                    holder.binding.tvTip.text = "推荐"
                                    holder.binding.tvTip.visibility = View.VISIBLE
                                } else {
                                    // INVISIBLE rather than GONE keeps the tag's space, so the row
                                    // layout does not shift.
                                    holder.binding.tvTip.visibility = View.INVISIBLE
                                }
                            }
                        }
                    }
                }
            }

        }

    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): DataBindingHolder<ItemAllCardPlanBinding> {
        return DataBindingHolder(R.layout.item_all_card_plan, parent)
    }

    /**
     * Positive amounts are formatted with a G suffix and negative ones mean unlimited data. Zero
     * returns null, so getNameText can leave that part out.
     */
    private fun getDataText(data: Double): String? =
            if (data > 0) {
                BaseUtils.isLongOrDouble2(data) + "G"
            } else if (data < 0) {
                "无限流量"
            } else {
                null
            }

    /**
     * Joins both parts with " + " when both exist, and returns one part alone when only that one
     * exists. If data and minutes are both zero, the result is null.
     */
    private fun getNameText(data: Double, timeVoice: Int): String? {
        val dataText = getDataText(data)
        val timeVoiceText = getTimeVoiceText(timeVoice)
        return if (dataText == null && timeVoiceText != null) {
            timeVoiceText
        } else if (timeVoiceText != null && dataText != null) {
            "$dataText + $timeVoiceText"
        } else dataText
    }

    /**
     * Positive minutes get a minute suffix and negative means unlimited minutes; zero yields null.
     */
    private fun getTimeVoiceText(timeVoice: Int): String? =
            if (timeVoice > 0) {
                "$timeVoice" + "分钟"
            } else if (timeVoice < 0) {
                "无限分钟"
            } else {
                null
            }

    /**
     * Maps a plan type code to a label, and any unknown code falls back to a generic plan label.
     */
    private fun getTypeText(type: Int): String =
            when (type) {
                0 -> "累计套餐"
                1 -> "月套餐"
                2 -> "加油包"
                3 -> "加速包"
                4 -> "国际套餐"
                5 -> "周期套餐"
                else -> "套餐"
            }
}
