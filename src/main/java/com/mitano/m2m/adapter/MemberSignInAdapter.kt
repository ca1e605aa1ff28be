/*
 * Draws a seven-slot daily sign-in strip and runs sign-in from the slot for today. The constructor
 * state continuousSignDay and isSign decides which slot counts as today and whether it can be
 * tapped. onBindViewHolder derives isCanSign for each row and binds a new OnClickPresenter into
 * the layout. A tap on today's slot calls viewModel.signIn, and its callback opens a reward dialog
 * listing the returned MemberSignInData. The callback then sets isSign to true and redraws every
 * row, so today's slot switches to its next-day label. The dialog's list is driven by
 * MemberSignInDialogAdapter, which also receives the dialog itself.
 */
package com.mitano.m2m.adapter

import com.bumptech.glide.Glide
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.mitano.m2m.GlobalApplication
import com.mitano.m2m.R
import com.mitano.m2m.databinding.ItemMemberSignInBinding
import com.mitano.m2m.fragment.viewModel.MemberCenterVM
import com.mitano.m2m.net.data.MemberSignInData
import com.mitano.m2m.net.data.MemberSignInfoDetailData
import com.mitano.m2m.utils.Global
import com.google.android.material.button.MaterialButton
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class MemberSignInAdapter(
    var continuousSignDay: Int = 1,
    var isSign: Boolean = false,
    var viewModel: MemberCenterVM
) : BaseQuickAdapter<MemberSignInfoDetailData, DataBindingHolder<ItemMemberSignInBinding>>() {

    /**
     * As an inner class it reads and writes the adapter's own isSign, continuousSignDay and
     * viewModel, so a sign-in changes what every later bind shows.
     */
    inner class OnClickPresenter {

        fun btnClick(item: MemberSignInfoDetailData, isCanSign: Boolean) {
            // Both flags must allow the tap: isSign for the adapter and isCanSign for the row.
            // After a sign-in succeeds, further taps do nothing until the host sets isSign back.
            if (!isSign) {
                if (isCanSign) {
                    // continuousSignDay is not increased here. The dialog adds 1 to it for
                    // display, and the strip's highlighted slot stays where it was.
                    viewModel.signIn(Global.userdata?.id!!) { listMemberSignInData ->
                        showCustomDialogSignReward(listOf(listMemberSignInData), continuousSignDay)
                        isSign = true
                        notifyDataSetChanged()
                    }
                }
            }
        }

        /**
         * The continuousSignDay parameter shadows the field. The title shows it plus one, so 3
         * gives "签到成功，本轮已连续签到4天".
         */
        internal fun showCustomDialogSignReward(listMemberSignInData: List<MemberSignInData>,continuousSignDay: Int) {
            CustomDialog.build()
                .setMaskColor(Color.parseColor("#4D000000"))
                .setCustomView(object :
                    OnBindView<CustomDialog>(R.layout.dialog_member_sign_in_reward) {
                    @SuppressLint("SetTextI18n")
                    override fun onBind(
                        dialog: CustomDialog,
                        v: View
                    ) {
                        val recyclerView = v.findViewById<RecyclerView>(R.id.recyclerView)
                        val adapter =
                            MemberSignInDialogAdapter(
                                listMemberSignInData.toMutableList(),
                                Global.userGoldData?.member_status == 1,
                                viewModel,dialog
                            )
                        var linearLayoutManager =
                            LinearLayoutManager(GlobalApplication.getInstance())
                        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
                        recyclerView.layoutManager = linearLayoutManager
                        recyclerView.adapter = adapter

                        val tvTitle = v.findViewById<TextView>(R.id.tvTitle)
                        val stringBuilder = SpannableStringBuilder()
                        stringBuilder.append("签到成功，本轮已连续签到${continuousSignDay + 1}天")
                        // highlight the day count between the last "到" and "天"
                        val start = stringBuilder.lastIndexOf("到") + 1
                        val end = stringBuilder.lastIndexOf("天")
                        stringBuilder.setSpan(
                            object : CharacterStyle() {
                                override fun updateDrawState(tp: TextPaint) {
                                    tp.isFakeBoldText = true
                                }
                            },
                            start,
                            end,
                            0
                        )

                        tvTitle.setText(stringBuilder)

                        v.findViewById<LinearLayout>(R.id.llBack).setOnClickListener {
                            dialog.dismiss()
                        }

                        v.findViewById<MaterialButton>(R.id.btnOK).setOnClickListener {
                            dialog.dismiss()
                        }

                        // The background depends on the reward count: more than one entry uses
                        // dialog_bg2, and zero or one uses dialog_bg.
                        val linearLayout = v.findViewById<LinearLayout>(R.id.ll1)
                        linearLayout.setBackgroundResource(
                            if (listMemberSignInData.size > 1)
                                R.mipmap.dialog_bg2
                            else
                                R.mipmap.dialog_bg
                        )
                    }

                }).setAutoUnsafePlacePadding(false)
                .show()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemMemberSignInBinding>,
        position: Int,
        item: MemberSignInfoDetailData?
    ) {
        holder.binding.item = item
        holder.binding.click = OnClickPresenter()
        // Holders are recycled, so the flag is reset on every bind before the today check. Without
        // the reset, a reused row could keep a true value from another position.
        holder.binding.isCanSign = false
        val tvTitle = holder.binding.tvTitle
        val tvNum = holder.binding.tvNum
        val tvAdd = holder.binding.tvAdd
        val llBg = holder.binding.llBg
        // today's slot within the 7-day cycle
        if (continuousSignDay == position || continuousSignDay % 7 == position) {
            tvTitle.text =
                if (isSign)
                    "明天可领"
                else
                    "签到"
            if (!isSign) {
                holder.binding.isCanSign = true;
            }

        } else {
            // All other slots are labelled by their 1-based day, so position 0 shows "第1天".
            tvTitle.text = "第${position + 1}天"

        }

        if (item != null) {

            if (item.shine == true) {
                tvTitle.setTextColor(Color.parseColor("#999999"))
                tvAdd.setTextColor(Color.parseColor("#EFEFEF"))
                tvNum.setTextColor(Color.parseColor("#EFEFEF"))
                llBg.setImageResource(R.mipmap.bg_input)
            } else {
                tvTitle.setTextColor(Color.parseColor("#333333"))
                tvAdd.setTextColor(Color.parseColor("#FFF5DE"))
                tvNum.setTextColor(Color.parseColor("#FFF5DE"))
                llBg.setImageResource(R.mipmap.bg_input_hmj)

                // This reads the isCanSign value set above, so it depends on the today check
                // running first. Only an unshined, signable slot gets the orange title.
                if (holder.binding.isCanSign == true) {
                    tvTitle.setTextColor(Color.parseColor("#FF8D0A"))
                }

            }


            // A null prize and a zero prize both count as none. A prize on the last slot (position
            // 6) gets the lottery background. A prize elsewhere gets bg_input_ym when shined, or
            // otherwise the sign drawable through Glide. Only slots without a prize show
            // "+" and the gold amount.
            if (item.prize != null && item.prize != 0 && position == 6) {
                llBg.setImageResource(
                    if (item.shine == true)
                        R.mipmap.bg_lottery_money_shine
                    else
                        R.mipmap.bg_lottery_money
                )
                // The texts are cleared explicitly because a recycled holder may still hold "+"
                // and a gold value from another row.
                tvAdd.setText("")
                tvNum.setText("")
            } else
                if (item.prize != null && item.prize != 0) {
                    if (item.shine == true)
                        llBg.setImageResource(R.mipmap.bg_input_ym)
                    else
                        Glide.with(context).load(R.drawable.sign).into(llBg)
                    tvAdd.setText("")
                    tvNum.setText("")
                } else {
                    tvAdd.setText("+")
                    tvNum.setText(item.gold.toString())
                }
        }

    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ItemMemberSignInBinding> {
        // Every row inflates item_member_sign_in into parent and wraps its data binding in the
        // holder that onBindViewHolder fills.
        return DataBindingHolder<ItemMemberSignInBinding>(
            R.layout.item_member_sign_in,
            parent
        )
    }

}
