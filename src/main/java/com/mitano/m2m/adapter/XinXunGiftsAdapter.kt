/*
 * Binds MemberGiftData to numbered item_xin_xun_gifts rows that show a status label and a price
 * caption, and handles each row's button through OnClickPresenter. A gift with status -2 opens the
 * member payment sheet. A gift with status 0 opens a confirmation dialog whose confirm button
 * starts GoldProductActivity for that gift; any other status does nothing on tap. Binding also
 * writes the adapter position back into each item.
 */
package com.mitano.m2m.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.mitano.m2m.R
import com.mitano.m2m.activity.gold.GoldProductActivity
import com.mitano.m2m.activity.member.viewModel.MemberGiftVM
import com.mitano.m2m.activity.pay.PayHelper
import com.mitano.m2m.activity.pay.viewModel.PayVM
import com.mitano.m2m.databinding.ItemXinXunGiftsBinding
import com.mitano.m2m.net.data.MemberGiftData
import com.mitano.m2m.utils.BaseUtils
import com.mitano.m2m.utils.Global
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class XinXunGiftsAdapter( var payVM: PayVM,var viewModel: MemberGiftVM):
    BaseQuickAdapter<MemberGiftData, DataBindingHolder<ItemXinXunGiftsBinding>>() {
    var currentPosition = 0

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemXinXunGiftsBinding>,
        position: Int,
        item: MemberGiftData?
    ) {
        holder.binding.item = item
        // The item's own position field is overwritten with the adapter position on every bind, so
        // it follows the row's current place each time the row is rebound.
        holder.binding.item?.position = position

        holder.binding.click = OnClickPresenter()

        // Rows are numbered from one: position 0 is passed to numberToChinese as 1.
        holder.binding.position = BaseUtils.numberToChinese(position+1)

        item?.apply {
            holder.binding.btn.text = convertStatusToString(status?:0)
            // The price text is the item's getPriceRmbStr placed between "价值" and "元".
            holder.binding.textView56.text = "价值${this.getPriceRmbStr()}元"
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ItemXinXunGiftsBinding> {
        return DataBindingHolder(R.layout.item_xin_xun_gifts, parent)
    }

    /**
     * 状态 -2-开通领取 -1-不可兑换 0-立即兑换 1-已兑换
     */
    private fun convertStatusToString(status:Int):String{
        // A null status arrives here as 0 and shows the redeem label; values outside -2 to 1 get
        // an empty label.
        return when(status){
            -2->"开通领取"
            -1->"不可兑换"
            0->"立即兑换"
            1->"已兑换"
            else -> ""
        }
    }

    inner class OnClickPresenter{
        fun btnClick(item :MemberGiftData){
            item.apply {
                // The click checks the raw status, so a null status shows the status-0 label but
                // the tap does nothing, as do -1 and 1.
                if (item.status == -2){
                    //需要开通会员才可以领取
                    val bottomPay = PayHelper.getBottomPay(
                        fun () {
                            // Each payment callback only runs the member payment when
                            // Global.userdata holds a user id.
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
                    // A null sheet from getBottomPay is simply not shown.
                    bottomPay?.show()
                }else if (item.status==0){
                    //可以使用
                    btnGo(item)
                }
            }
        }



        fun btnGo(item: MemberGiftData){

            // The dialog names the gift's goodsName and warns that an exchange cannot be undone;
            // iv_close only dismisses it, and only tv_go goes on to redeem.
            CustomDialog.build()
                .setMaskColor(Color.parseColor("#4D000000"))
                .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_gifts_consume_one) {
                    @SuppressLint("SetTextI18n")
                    override fun onBind(dialog: CustomDialog, v: View) {
                        val tvContent = v.findViewById<TextView>(R.id.tv_content)
                        tvContent.text = "${item.goodsName}，该礼包一经兑换不支持退回重新兑换。"
                        v.apply {

                            v.findViewById<View>(R.id.iv_close).setOnClickListener {
                                dialog.dismiss()
                            }
                            val tvGo = v.findViewById<View>(R.id.tv_go)
                            tvGo.setOnClickListener {
                                // A null goodsId is passed as 0, and the dialog is dismissed after
                                // the activity is started.
                                GoldProductActivity.startAction(item.goodsId?:0,item.giftNo)
                                dialog.dismiss()
                            }

                        }
                    }
                })
                .show()

        }



        @SuppressLint("NotifyDataSetChanged")
        fun currentChoose(item: MemberGiftData){
        }
    }


}
