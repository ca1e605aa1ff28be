/*
 * Lists sign-in reward entries inside a dialog and handles each row's button through a
 * data-binding presenter. For members, a tap dismisses the host dialog and asks the view model to
 * double the gold for the current user. When the reply has state 1, a second dialog shows twice
 * the row's reward. Non-members are sent to the sign-in reward screen instead.
 */
package com.mitano.m2m.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.mitano.m2m.R
import com.mitano.m2m.activity.member.SignRewardActivity
import com.mitano.m2m.databinding.ItemMemberSignInDialogBinding
import com.mitano.m2m.fragment.viewModel.MemberCenterVM
import com.mitano.m2m.net.data.MemberSignInData
import com.mitano.m2m.utils.BaseUtils
import com.mitano.m2m.utils.Global
import com.mitano.m2m.utils.YongMengUtils
import com.google.android.material.button.MaterialButton
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

/**
 * isMember and dialog are vars, so the caller can replace them after construction; btnClick reads
 * them at click time.
 */
class MemberSignInDialogAdapter(
    data: MutableList<MemberSignInData>,
    var isMember: Boolean,
    private val vm: MemberCenterVM,
    var dialog: CustomDialog
) : BaseQuickAdapter<MemberSignInData, DataBindingHolder<ItemMemberSignInDialogBinding>>(data) {
    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemMemberSignInDialogBinding>,
        position: Int,
        item: MemberSignInData?
    ) {
        holder.binding.item = item
        holder.binding.click = OnClickPresenter()
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ItemMemberSignInDialogBinding> {
        return DataBindingHolder(R.layout.item_member_sign_in_dialog, parent)
    }

    inner class OnClickPresenter {
        fun btnClick(item: MemberSignInData) {
            // Records an event with a fixed code before branching, so members and non-members are
            // both counted.
            YongMengUtils.record(context,"1000085")
            if (isMember) {
                dialog.dismiss()
                // With no logged-in user the elvis returns from btnClick after the dialog is
                // already dismissed, so nothing else happens.
                vm.goldDoubling(Global.userdata?.id ?: return) {
                    if (it?.state == 1) {
                        // The shown reward is double the row's rewardGold, e.g. 10 becomes
                        // "+20金币"; the non-null assertion throws if rewardGold is null.
                        showDialogReward("+${item.rewardGold!! * 2}金币")
                    }
                }
            } else {
                SignRewardActivity.startAction(vm.getMcConfiguration(), isMember)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun showDialogReward(strReward:String) {
        CustomDialog.build()
            .setMaskColor(Color.parseColor("#4D000000"))
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_custom_click_reward) {
                override fun onBind(dialog: CustomDialog, v: View) {
                    val tv_title = v.findViewById<TextView>(R.id.tv_title)
                    val tv_reward = v.findViewById<TextView>(R.id.tv_reward)
                    val style = SpannableStringBuilder()
                    style.append(strReward)
                    // For "+20金币", start is 1 (just past "+") and end is 3 (the "金"), so the span
                    // covers "20". Without a "+", indexOf gives -1 and start becomes 0.
                    val start = style.indexOf("+", 0) + 1
                    val end = style.lastIndexOf("金")
                    style.setSpan(
                        object : ClickableSpan() {
                            override fun onClick(widget: View) {}
                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                ds.color = Color.parseColor("#352D22") //设置超链接文字颜色
                                ds.isUnderlineText = false //设置是否显示下划线
                                ds.isFakeBoldText = true
                                ds.textSize = BaseUtils.Dp2px(28f).toFloat()
                            }
                        }, start, end, 0
                    )
                    tv_reward.text = style
                    // Tapping the root layout or the button both close the dialog.
                    v.findViewById<LinearLayout>(R.id.ll_root).setOnClickListener {
                        dialog.dismiss()
                    }
                    v.findViewById<MaterialButton>(R.id.btn).setOnClickListener { dialog.dismiss() }
                }
            })
            .setAutoUnsafePlacePadding(false)
            .show()
    }
}
