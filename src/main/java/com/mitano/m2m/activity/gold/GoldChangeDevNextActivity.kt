/*
 * Shows one redeemable goods item from route extras and lets the user pick a shipping address
 * before contacting customer service. ARouter injects the goods data and an optional JSON spec
 * list in onCreate. initViews fills the item card, preselects an address from the stored list and
 * wires the two buttons, while addObserver closes the screen when the view model reports a failed
 * goods-detail load. The chosen address lives in userAllAddressData, which the preselection, the
 * address-book result and the exchange button all share. viewModel is lateinit and set only in
 * initViews, so addObserver must run after it or the access throws.
 */
package com.mitano.m2m.activity.gold

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.activity.address.AddressBookActivity
import com.mitano.m2m.activity.gold.viewModel.GoldProductVM
import com.mitano.m2m.databinding.ActivityGoldChangeDevNextBinding
import com.mitano.m2m.net.data.FeedbackData
import com.mitano.m2m.net.data.GoldDetailsData
import com.mitano.m2m.net.data.UserAllAddressData
import com.mitano.m2m.utils.BaseUtils
import com.mitano.m2m.utils.SPUtils
import com.mitano.m2m.utils.ToastUtils
import com.mitano.m2m.utils.WeChatUtils
import com.google.gson.Gson
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import app.glide.GlideHelper
import kotlin.jvm.JvmField

@Route(path = "/app/GoldChangeDevNex")
class GoldChangeDevNextActivity : BaseActivityKt() {

    companion object {
        fun startAction(goldDetailsData: GoldDetailsData, spcInfo: String?) {
            ARouter.getInstance().build("/app/GoldChangeDevNex")
                .withParcelable("goldDetailsData", goldDetailsData)
                .withString("spcInfo", spcInfo)
                .navigation()
        }
    }

    private lateinit var binding: ActivityGoldChangeDevNextBinding

    @JvmField
    @Autowired(name = "goldDetailsData")
    var goldDetailsData: GoldDetailsData? = null

    @JvmField
    @Autowired(name = "spcInfo")
    var spcInfo: String? = null

    private var userAllAddressData: UserAllAddressData? = null

    lateinit var viewModel: GoldProductVM


    /**
     * Only result code 2001 counts as a pick; any other code, such as backing out, leaves the
     * current address unchanged.
     */
    private val startActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 2001) {
                result.data?.let {
                    // The extra is a position in the list SPUtils.getAddress() returns, so the
                    // address book must report positions in that same order; a missing extra reads
                    // as 0, the first entry.
                    val addressId = it.getIntExtra("addressPosition", 0)
                    userAllAddressData = SPUtils.getAddress()[addressId]

                    userAllAddressData?.let {
                        setAddress(it)
                        binding.clAddress.visibility = View.VISIBLE
                        binding.tvChooseAddress.visibility = View.GONE
                    }
                }
            }
        }


    private fun setAddress(userAllAddressData: UserAllAddressData) {
        binding.tvName.text = userAllAddressData.recipient

        binding.tvPhone.text = userAllAddressData.mobile
        binding.tvAddress.text = userAllAddressData.address
        binding.tvArea.text = userAllAddressData.area
    }

    @SuppressLint("SetTextI18n")
    override fun addObserver() {
        // Only a failed result is handled: when the data is null or its state isn't 1, an error
        // tip shows for 2000 ms and the activity finishes after the same 2000 ms delay, so the tip
        // is seen before the screen closes.
        viewModel!!.goodsDetailData.observe(this) { goldDetailsData ->

            if (null == goldDetailsData || goldDetailsData.state != 1) {
                TipDialog.show(goldDetailsData?.msg, WaitDialog.TYPE.ERROR, 2000L)
                //延迟2秒销毁activity
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    finish()
                }, 2000L)
                return@observe
            }
        }
    }

   @SuppressLint("SetTextI18n")
   override fun initViews() {
       viewModel = ViewModelProvider(this)[GoldProductVM::class.java]
       goldDetailsData?.let {
           binding.tvGoodsName.text = it.goods_name

           if (spcInfo != null) {
               // spcInfo is expected to be a JSON array; each element is followed by a space, so
               // ["Red","XL"] gives "规格：Red XL ".
               val fromJson: ArrayList<String> =
                   Gson().fromJson(spcInfo, ArrayList::class.java) as ArrayList<String>

               val builder = StringBuilder()
               for (i in 0 until fromJson.size) {
                   builder.append(fromJson[i]).append(" ")
               }

               binding.goodsSpecs.text = "规格：$builder"
           } else {
               binding.goodsSpecs.text = "规格：${it.specs}"
           }
           // Runs after either branch, so every spec line ends with the fixed quantity, e.g.
           // "规格：Red XL         x1".
           binding.goodsSpecs.text = "${binding.goodsSpecs.text}" + "        x1"

           binding.tvPrice.text = "¥${BaseUtils.isLongOrDouble(it.unit_price_rmb.toDouble())}"

           GlideHelper.with(this).load(it.show_img).into(binding.url)
       }


       //客服立即兑换
       binding.btn.setOnClickListener {
           val feedbackData = FeedbackData()
           feedbackData.type = 2
           // The typed number decides the path: a non-empty value first records a feedback entry
           // of type 2 with the chosen address id (null if none) and goods id (0 if the goods data
           // is missing), and customer service opens only when that call reports state 1,
           // otherwise its message is toasted; an empty value opens customer service at once.
           feedbackData.number = binding.num.text.toString()

           if (BaseUtils.notEmpty(feedbackData.number)) {
               viewModel.createFeedBackCommodity(
                   feedbackData,
                   userAllAddressData?.id,
                   goldDetailsData?.goods_id ?: 0
               ) {
                   if (it != null && it.state == 1) {
                       WeChatUtils.openMiniProgram(
                           "YOUR_MINI_PROGRAM_ID",
                           "pages/webview/webview?url=https://support.example/documents/kefu2-app.html"
                       )
                   } else {
                       ToastUtils.showLongToast(it?.msg)
                   }
               }
           } else {
               WeChatUtils.openMiniProgram(
                   "YOUR_MINI_PROGRAM_ID",
                   "pages/webview/webview?url=https://support.example/documents/kefu2-app.html"
               )
           }
       }


        //选择收货地址
        binding.cvChooseAddress.setOnClickListener {
            val intent = Intent(this, AddressBookActivity::class.java)
            intent.putExtra("isRefresh", false)
            intent.putExtra("isChooseAddress", true)
            intent.putExtra("type", 0)
            // The address book is opened in choose mode and its answer comes back through
            // startActivityLauncher.
            startActivityLauncher.launch(intent)
        }



        // Preselection: the first address flagged as default wins; without one the first stored
        // address is used; with an empty list nothing is selected and the address views keep their
        // layout state.
        val address = SPUtils.getAddress()
        if (address.isNotEmpty()) {
            val addressListIsYes = ArrayList<UserAllAddressData>()
            for (userAllAddressData in address) {
                if (userAllAddressData.isIs_defaulted) {
                    addressListIsYes.add(userAllAddressData)
                }
            }
            // 是否存在默认地址
            if (addressListIsYes.isNotEmpty()) {
                userAllAddressData = addressListIsYes[0]
                setAddress(userAllAddressData!!)
                binding.clAddress.visibility = View.VISIBLE
                binding.tvChooseAddress.visibility = View.GONE
            } else {
                // 不存在默认地址默认选择第一
                userAllAddressData = SPUtils.getAddress()[0]
                setAddress(userAllAddressData!!)
                binding.clAddress.visibility = View.VISIBLE
                binding.tvChooseAddress.visibility = View.GONE
            }
        }
    }

    override fun loadData() {


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The @Autowired fields stay null until this call fills them from the intent extras.
        ARouter.getInstance().inject(this)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_gold_change_dev_next)
        initImmersionBar(binding.tbView)
    }

}
