/*
 * Binds MemberGiftData rows as gift cards whose date text, background, button label and button
 * visibility depend on status. Status is recomputed while binding: a 0 becomes -1 when the
 * exchange deadline has passed and 2 otherwise, and a 2 becomes 0 once the exchange start is
 * earlier than the current time. The rewritten value is stored on the item, so later binds and
 * OnClickPresenter act on it. Times are compared as "yyyy-MM-dd HH:mm:ss" strings parsed by
 * getTimeCompareSize.
 */
package com.mitano.m2m.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.mitano.m2m.R
import com.mitano.m2m.activity.gold.GoldProductActivity
import com.mitano.m2m.activity.pay.PayHelper
import com.mitano.m2m.activity.pay.viewModel.PayVM
import com.mitano.m2m.databinding.ItemPhoneBillGiftBinding
import com.mitano.m2m.net.data.MemberGiftData
import com.mitano.m2m.utils.Global
import com.mitano.m2m.utils.ToastUtils
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class PhoneBillGiftAdapter(var payVM: PayVM) :
    BaseQuickAdapter<MemberGiftData, DataBindingHolder<ItemPhoneBillGiftBinding>>() {
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemPhoneBillGiftBinding>,
        position: Int,
        item: MemberGiftData?
    ) {
        holder.binding.item = item
        // A new presenter is made on each bind, and as an inner class it reaches payVM for the -2
        // payment branch.
        holder.binding.click = OnClickPresenter()

        item?.let {
            // Status -2 shows the monthly-claimable text, 1 shows the expiry date and any other
            // status shows the claim date. Some of these texts are replaced below once status is
            // recomputed.
            holder.binding.tvDate.text =
                if (item.status == -2) {
                    "每月可领"
                } else if (item.status == 1) {
                    "到期时间:" + item.getDate()
                } else {
                    "领取时间: " + item.getDateStart()
                }
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val current = format.format(Date(System.currentTimeMillis()))
            if (item.status == 0) {
                // A result of 3 means current is later than exchangeDeadlineAt, so the gift has
                // expired. A parse failure returns 0 and falls to the pending branch.
                if (getTimeCompareSize(item.exchangeDeadlineAt, current) == 3) {
                    item.status = -1
                    holder.binding.tvDate.text = "到期时间:" + item.getDate()
                    holder.binding.content.setBackgroundResource(R.mipmap.phone_bill_2_bg)
                } else {
                    item.status = 2
                    holder.binding.content.setBackgroundResource(R.mipmap.phone_bill_1_bg)
                }
            } else {
                // Statuses other than 0 keep their value here, and -2, null and unknown values get
                // the default background from convertStatusToBg.
                holder.binding.content.setBackgroundResource(convertStatusToBg(item.status ?: 0))
            }
            holder.binding.btn.text = convertStatusToText(item.status ?: 0)
            // Only expired gifts hide the button row.
            if (item.status == -1) {
                holder.binding.llBtn.visibility = View.GONE
            } else {
                holder.binding.llBtn.visibility = View.VISIBLE
            }
            if (item.status == 2) {
                holder.binding.content.setBackgroundResource(R.mipmap.phone_bill_1_bg)
                holder.binding.llBtn.visibility = View.VISIBLE
                holder.binding.btn.text = "待领取"
                // A result of 1 means exchangeStartAt is earlier than current. An exactly equal
                // time returns 2 and leaves the gift pending.
                if (getTimeCompareSize(current, item.exchangeStartAt) == 1) {
                    item.status = 0
                    holder.binding.btn.text = "去使用"
                    holder.binding.tvDate.text = "到期时间:" + item.getDate()

                }
            }
        }
    }

    inner class OnClickPresenter {
        fun btnClick(item: MemberGiftData) {
            // This acts on the status as last rewritten by onBindViewHolder, not necessarily the
            // value the item arrived with.
            when (item.status) {
                0 -> {
                    GoldProductActivity.startAction(item.goodsId ?: 0, item.giftNo)
                }

                1 -> {}
                2 -> {
                    ToastUtils.showLongToast("未到领取时间")
                }

                -1 -> {
                    ToastUtils.showLongToast("已过期")
                }

                -2 -> {
                    // Each of the two callbacks starts a member payment through payVM with the
                    // logged-in user's id. Neither does anything when there is no user data or id.
                    var bottomPay = PayHelper.getBottomPay({
                        Global.userdata?.run {
                            id?.let {
                                payVM.wxMemberPay(it)
                            }
                        }
                    }, {
                        Global.userdata?.run {
                            id?.let {
                                payVM.zfbMemberPay(it)
                            }
                        }
                    })
                    bottomPay?.let {
                        it.show()
                    }
                }
            }


        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ItemPhoneBillGiftBinding> {
        return DataBindingHolder(R.layout.item_phone_bill_gift, parent)
    }

    private fun convertStatusToBg(statusInt: Int): Int {
        return when (statusInt) {
            -1 -> R.drawable.phone_bill_0_bg
            0 -> R.mipmap.phone_bill_1_bg
            1 -> R.mipmap.phone_bill_3_bg
            else -> {
                R.mipmap.phone_bill_1_bg
            }
        }
    }

    private fun convertStatusToText(statusInt: Int): String {
        return when (statusInt) {
            -1 -> "已过期"
            0 -> "去使用"
            1 -> "已使用"
            2 -> "待领取"
            -2 -> "开通领取"
            else -> ""
        }
    }

    /**
     * Parses both strings with the same pattern. It returns 1 when endTime is earlier than
     * startTime, 2 when they are equal, 3 when endTime is later, and 0 when either fails to parse.
     */
    fun getTimeCompareSize(startTime: String?, endTime: String?): Int {

        val df: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        try {
            val startDate = df.parse(startTime)
            val endDate = df.parse(endTime)
            if (endDate.time < startDate.time) {
                return 1
            } else if (endDate.time == startDate.time) {
                return 2
            } else if (endDate.time > startDate.time) {
                return 3
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return 0
    }
}
