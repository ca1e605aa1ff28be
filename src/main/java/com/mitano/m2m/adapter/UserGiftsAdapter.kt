/*
 * Binds a list of MemberGiftData to item_user_gift rows. Each row's background, button text,
 * button visibility and date caption come from the gift's status and its exchange window. For
 * status 0, the bind checks exchangeStartAt and exchangeDeadlineAt against the current time
 * through getTimeCompareSize. If the deadline has passed, it rewrites the item's status to -1 in
 * place. Each row also gets an OnClickPresenter whose btnClick reads that same status, so a gift
 * found expired during binding answers a tap with the expired toast instead of opening
 * GoldProductActivity.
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
import com.mitano.m2m.databinding.ItemUserGiftBinding
import com.mitano.m2m.net.data.MemberGiftData
import com.mitano.m2m.utils.Global
import com.mitano.m2m.utils.ToastUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * payVM is only used by the payment callbacks inside OnClickPresenter; data becomes the adapter's
 * initial list.
 */
class UserGiftsAdapter(  var payVM: PayVM,data: List<MemberGiftData>):
    BaseQuickAdapter<MemberGiftData, DataBindingHolder<ItemUserGiftBinding>>(data) {

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemUserGiftBinding>,
        position: Int,
        item: MemberGiftData?
    ) {
        holder.binding.item  =item
        // A new presenter is attached on every bind; it keeps no state of its own and reaches
        // payVM through the outer adapter.
        holder.binding.click = OnClickPresenter()

        item?.apply {
            holder.binding.content.setBackgroundResource(convertStatusToBg(status?:0))
            holder.binding.btn.text  = convertStatusToText(status?:0)

            // status is nullable, so a null status also takes this branch, while the two
            // converters above treat it as 0 and show the status-0 background and label.
            if (status != 0){
                //本身已过期
                //本身已领取
                holder.binding.llBtn.setVisibility(View.VISIBLE)
                holder.binding.tvDate.text = "过期时间:${item.getDate()}"
            }else{
                // today is formatted in the same pattern that getTimeCompareSize parses, so both
                // sides compare at one-second resolution.
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val today  = sdf.format(Date(System.currentTimeMillis()))
                // Result 3 means today is later than the deadline; a deadline equal to the current
                // second (2) or an unparsable one (0) still counts as not expired.
                if (getTimeCompareSize(item.exchangeDeadlineAt, today) == 3){
                    // The item's own status is overwritten here, so later binds and the click
                    // handler see -1 instead of 0.
                    status = -1//已过期
                    holder.binding.content.setBackgroundResource(R.drawable.shape_124_gradient_e5d5)
                    holder.binding.llBtn.setVisibility(View.GONE)
                    holder.binding.tvDate.text = "过期时间:${item.getDate()}"
                }else{
                    //未过期
                    holder.binding.content.setBackgroundResource(R.drawable.shape_16_f5e5)
                    holder.binding.llBtn.setVisibility(View.VISIBLE)
                    holder.binding.btn.text = "去使用"
                }

                // Result 1 means today is earlier than exchangeStartAt, so the caption shows when
                // use begins; this check runs even when the gift was just marked expired and
                // overrides the caption set above.
                if (getTimeCompareSize(item.exchangeStartAt, today) == 1){
                    holder.binding.tvDate.text = "使用时间${item.getDateStart()}"
                }else{
                    holder.binding.tvDate.text = "过期时间:${item.getDate()}"
                }
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ItemUserGiftBinding> {
        return DataBindingHolder(R.layout.item_user_gift, parent)
    }



    /**
     * Any status outside -2 to 1 falls back to the status-0 background.
     */
    private fun convertStatusToBg(status:Int):Int{
        return when(status){
            -2->R.drawable.shape_124_gradient_e5d5
            -1->R.drawable.shape_15_f6e6
            0->R.drawable.shape_16_f5e5
            1->R.drawable.shape_124_gradient_e5d6
            else -> R.drawable.shape_16_f5e5
        }

    }

    /**
     * Any status outside -2 to 1 gets an empty button label.
     */
    private fun convertStatusToText(status:Int):String{
        return when(status){
            -2->"开通领取"
            -1->"已过期"
            0->"去使用"
            1->"已使用"
            else -> ""
        }

    }



    /**
     * 1: endTime 早于 startTime，2: 相等，3: endTime 晚于 startTime，0: 解析失败
     */
    fun getTimeCompareSize(startTime: String?, endTime: String?):Int{
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        try {
            val date1 = format.parse(startTime)
            val date2 = format.parse(endTime)
            // Example on one day: startTime at 10:00:00 with endTime at 09:59:59 gives 1, equal
            // strings give 2, and endTime at 10:00:01 gives 3.
            if (date2!!.time < date1!!.time) {
                return 1
            } else if (date2.time == date1.time) {
                return 2
            } else if (date2.time > date1.time) {
                return 3
            }
        }catch (e:ParseException){
            // A string that does not match the pattern only logs the stack trace and falls through
            // to 0, which every caller here treats as neither before nor after.
            e.printStackTrace()
        }
        return 0
    }

    inner class OnClickPresenter{
        fun btnClick(item :MemberGiftData){
            item.apply {
                // Status 0 is only checked against exchangeStartAt here; the deadline was already
                // applied at bind time by turning the status into -1.
                if (item.status == 0){
//                    可以使用
                    val simpleFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    val today = simpleFormat.format(Date(System.currentTimeMillis()))
                    if (getTimeCompareSize(item.exchangeStartAt, today) == 1){
                        ToastUtils.showLongToast("未到使用时间")
                    }else{
                        // A null goodsId is passed as 0.
                        GoldProductActivity.startAction(item.goodsId ?:0,item.giftNo)
                    }
                }else if (item.status == -2){
                    //需要开通会员才可以领取
                    val bottomPay = PayHelper.getBottomPay(
                        fun () {
                            // Each payment callback starts the member payment only when
                            // Global.userdata holds a user id; otherwise choosing that option does
                            // nothing.
                            Global.userdata?.id?.let {
                                payVM.wxMemberPay(
                                    it
                                )
                            }
                        },
                        fun () {
                            Global.userdata?.id?.let {
                                payVM.zfbMemberPay(
                                    it
                                )
                            }
                        }
                    )
                    // If getBottomPay returns null no sheet appears; status 1, null or any other
                    // value matches no branch and the tap does nothing.
                    bottomPay?.show()
                }else if (item.status ==-1){
                    //已过期
                    ToastUtils.showLongToast("已过期")
                }
            }
        }
    }
}
