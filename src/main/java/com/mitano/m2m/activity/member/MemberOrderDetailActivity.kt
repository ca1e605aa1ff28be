/*
 * Displays one member-card record and lets the user activate it when it is unclaimed. The record
 * arrives through ARouter as the Parcelable extra "item", is injected in onCreate, and initViews
 * then maps its status, source_type and pay_type codes onto the toolbar label, the field texts and
 * which rows and cards are visible. The activate button sends the card number to the view model. A
 * response with state 1 opens a dialog whose dismissal sets a result and closes the screen; any
 * other response shows its message as a toast.
 */
package com.mitano.m2m.activity.member

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.activity.member.viewModel.MemberOrderDetailVM
import com.mitano.m2m.databinding.ActivityMemberOrderDetailBinding
import com.mitano.m2m.net.data.MCRecordList
import com.mitano.m2m.utils.BaseUtils
import com.mitano.m2m.utils.Global
import com.mitano.m2m.utils.ToastUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView

@Route(path = "/app/MemberOrderDetail")
class MemberOrderDetailActivity : BaseActivityKt() , View.OnClickListener{
    companion object{
        const val  REQUESTCODEMEMBERORDER = 100001
        fun startAction(item: MCRecordList,activity: Activity){
            ARouter.getInstance().build("/app/MemberOrderDetail")
                .withParcelable("item",item)

                .navigation(activity, REQUESTCODEMEMBERORDER)
        }
    }


    /**
     * Created in initViews, which is also where the click listeners are attached, so onClick
     * cannot run before this is set.
     */
    lateinit var vm : MemberOrderDetailVM
    lateinit var binding : ActivityMemberOrderDetailBinding
    @Autowired
    lateinit var item : MCRecordList

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before any read of item, because initViews reads it right away.
        ARouter.getInstance().inject(this)
        binding = ActivityMemberOrderDetailBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
    }

    override fun addObserver() {
    }

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        vm = ViewModelProvider(this)[MemberOrderDetailVM::class.java]
        binding.tbView.setItemOnClickCallBack {
            finish()
        }
        // Any status code outside the five listed leaves the toolbar label empty.
        binding.tbView.setLeftText(
            when(item.status)
            {
                -1 -> "已退款"
                -3 -> "已失效"
                -4 -> "已过期"
                0 -> "未领取"
                1 -> "已完成"
                else -> ""
            })

        binding.tvSource.setText("来源：${item.source_type_str}")
        binding.tvGoodsPrice.setText("${BaseUtils.isLongOrDouble(item.use_rmb)}元")
        binding.tvSourceNo.text = item.source_no ?: "--"
        binding.tvOrderName.text = item.order_name ?: "--"
        binding.tvOrderPrice.text = item.order_price.toString() + "元"

        // Only source types 1 and 2 hide the order name and price rows. Other types keep the
        // layout's default visibility for them.
        if(item.source_type == 1 || item.source_type == 2){
            binding.llOrderName.visibility = View.GONE
            binding.llOrderPrice.visibility = View.GONE
        }
        // Types 0 and 3 show the purchase rows. Every other type shows the exchange-deadline and
        // description rows instead, and shows the used-at row only for status 1 or -4. For
        // example, source_type 2 with status 0 hides it.
        if(item.source_type ==  0 || item.source_type == 3){
            binding.llCardNO.visibility = View.VISIBLE
            binding.llCreatedAt.visibility = View.VISIBLE
            binding.llPayType.visibility = View.VISIBLE
            binding.llPaidAt.visibility = View.VISIBLE
            binding.llExchangeDeadlineAt2.visibility = View.GONE
            binding.llMemberDes.visibility = View.GONE
            binding.llUsedAt.visibility = View.GONE
        }else{
            binding.llCardNO.visibility = View.GONE
            binding.llCreatedAt.visibility = View.GONE
            binding.llPayType.visibility = View.GONE
            binding.llPaidAt.visibility = View.GONE
            binding.llExchangeDeadlineAt2.visibility = View.VISIBLE
            binding.llMemberDes.visibility = View.VISIBLE
            if(item.status ==  1 || item.status == -4){     //已完成、已过期
                binding.llUsedAt.visibility = View.VISIBLE
            }else{
                binding.llUsedAt.visibility = View.GONE
            }
        }

        // Shows the same source_no as tvSourceNo, but without the "--" fallback.
        binding.tvCardNo.text = item.source_no
        binding.tvCreatedAt.text = item.created_at
        binding.tvUseRMB.text = "${BaseUtils.isLongOrDouble(item.use_rmb)}元"
        // Several codes share a label: 2, 3 and 5 are WeChat, and 4, 6 and 7 are Alipay. Code 0
        // and any unlisted code show "无".
        binding.tvPayType.text = when(item.pay_type) {
            1-> "金币支付"
            2 -> "微信支付"
            3 -> "微信支付"
            4 -> "支付宝支付"
            5 -> "微信支付"
            6 -> "支付宝支付"
            7 -> "支付宝支付"

            else -> "无"
        }

        binding.tvPaidAt.text = item.paid_at ?: "无"
        binding.tvExpiredAt.text = item.activated_at + "--\n" + item.expired_at
        // The validity-period row is hidden for status 0 or -3. The refund block below can still
        // change it for status -1.
        if(item.status == 0 ||item.status == -3){
            binding.llExpiredAt.visibility = View.GONE
        }else{
            binding.llExpiredAt.visibility = View.VISIBLE
        }
        binding.tvExchangeDeadlineAt2.text = item.created_at + "--\n"+ item.exchange_deadline_at
        binding.tvRefundAt2.text = item.refund_at
        // Runs after the earlier visibility choices and overrides them for refunds. If used_at is
        // set, the used-at row shows except for source_type 0, and the validity and refund rows
        // show. If used_at is absent, all three are hidden. For example, status -1, source_type 2
        // and a non-null used_at show used-at even though the status check above hid it.
        if(item.status == -1){
            if(item.used_at != null){
                if (item.source_type == 0)
                    binding.llUsedAt.visibility = View.GONE
                else binding.llUsedAt.visibility = View.VISIBLE
                binding.llExpiredAt.visibility = View.VISIBLE
                binding.llRefundAt2.visibility = View.VISIBLE
            }else{
                binding.llUsedAt.visibility = View.GONE
                binding.llExpiredAt.visibility = View.GONE
                binding.llRefundAt2.visibility = View.GONE
            }
        }else{
            binding.llRefundAt2.visibility = View.GONE
        }
        binding.tvUsedAt.text = item.used_at ?: "--"
        // A null refund_rmb is shown as "0元".
        binding.tvRefundRMB.text = "${(item.refund_rmb ?: "0").toString()}元"
        binding.tvRefundAt.text = item.refund_at
        // Follows the same source_type split as the row visibility above: cardView2 is hidden only
        // for types 0 and 3.
        binding.cardView2.isVisible = item.source_type !=  0 &&  item.source_type != 3
        binding.cardView5.isVisible = item.status == -1
        // Activation is offered only for status 0, which is labelled 未领取.
        binding.btn.isVisible = item.status ==0
        binding.btn.setOnClickListener(this)
        binding.tvCardNoCopy.setOnClickListener(this)
        binding.tvSourceNoCopy.setOnClickListener(this)
    }

    override fun loadData() {

    }

    @SuppressLint("SetTextI18n")
    override fun onClick(v: View?) {
        when(v?.id){
            binding.btn.id ->{
                // A missing user gives an empty id. The callback value may be null, and that case
                // falls through to the toast branch.
                vm.memberCardActivate(Global.userdata?.id  ?:"",item.member_card_no){
                    if(it != null && it.state == 1){
                        CustomDialog.build()
                            .setMaskColor(Color.parseColor("#4D000000"))
                            .setCustomView(object :
                                OnBindView<CustomDialog>(R.layout.item_exchange_address) {
                                override fun onBind(dialog: CustomDialog, v: View) {

                                    v.findViewById<TextView>(R.id.tvContent).setText(it.msg)
                                    v.findViewById<View>(R.id.tvSure).setOnClickListener {
                                        dialog.dismiss()
                                    }
                                    v.findViewById<View>(R.id.ivClose).setOnClickListener {
                                        dialog.dismiss()
                                    }
                                }
                            })
                            .setDialogLifecycleCallback(object :
                                DialogLifecycleCallback<CustomDialog>() {
                                override fun onDismiss(dialog: CustomDialog?) {
                                    super.onDismiss(dialog)
                                    // Both tvSure and ivClose dismiss the dialog, so either path
                                    // sets this result code and finishes the activity.
                                    setResult(REQUESTCODEMEMBERORDER)
                                    finish()
                                }

                            })
                            .setAutoUnsafePlacePadding(false)
                            .show()

                    }else{
                        ToastUtils.showLongToast(it?.msg)
                    }

                }

            }
            // Both copy buttons copy source_no, which is the value shown in tvCardNo and
            // tvSourceNo.
            binding.tvCardNoCopy.id, binding.tvSourceNoCopy.id ->{
                BaseUtils.copy(item.source_no)
            }
        }
    }

}
