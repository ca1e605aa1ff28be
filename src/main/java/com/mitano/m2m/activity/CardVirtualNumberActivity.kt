/*
 * Shows one card's virtual number, its real-name and activation status, and its remaining, used
 * and total data, plus two tab pages of plans and renewal orders held by PayFragment instances.
 * onCreate assigns binding, which initViews and every network callback write to, so those depend
 * on it having run first. All requests run as coroutines on the activity's MainScope, which
 * onDestroy cancels. getData loads usage and pushes plans and orders into the two fragments. When
 * the card server index is 1, getQiYuCard can offer a trial plan; claiming it posts a request and
 * then reloads through getData.
 */
package com.mitano.m2m.activity

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.R
import com.mitano.m2m.activity.meal.AllMealActivity
import com.mitano.m2m.activity.monitor.playback.MonitorPlayBackActivity
import com.mitano.m2m.databinding.ActivityCardVirtualNumberBinding
import com.mitano.m2m.databinding.DialogQiyuCardBinding
import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.fragment.PayFragment
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.CardAuth
import com.mitano.m2m.net.data.HttpResult
import com.mitano.m2m.net.data.PayType
import com.mitano.m2m.net.data.UsageData
import com.mitano.m2m.utils.Global
import com.mitano.m2m.utils.OperatorUtils
import com.mitano.m2m.utils.ToastUtils
import com.fasterxml.jackson.databind.ObjectMapper
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.util.TextInfo
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okhttp3.RequestBody.Companion.toRequestBody
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener

@Route(path = "/app/CardVirtualNumber")
class CardVirtualNumberActivity : BaseActivityKt(), CoroutineScope by MainScope() {

    companion object {
        /**
         * The "cardAuth" key must match the one the generated injector reads back into cardAuth.
         */
        fun startAction(cardAuth: CardAuth?) {
            ARouter.getInstance().build("/app/CardVirtualNumber")
                .withParcelable("cardAuth", cardAuth)
                .navigation()
        }
    }

    @Autowired(name = "cardAuth")
    @JvmField
    var cardAuth: CardAuth = CardAuth()

    private lateinit var binding: ActivityCardVirtualNumberBinding

    /**
     * Index 0 is the plans page and index 1 the orders page; getData and the tab titles rely on
     * this order.
     */
    private var payFragments: MutableList<PayFragment> = ArrayList()


    override fun initViews() {
        // FragmentStateAdapter tags its fragments "f" plus the item id. Reusing a fragment
        // restored under that tag keeps this list pointing at the fragments actually on screen
        // after recreation, so getData updates what is visible.
        payFragments.add(supportFragmentManager.findFragmentByTag("f0") as? PayFragment ?: PayFragment.newInstance(0))
        payFragments.add(supportFragmentManager.findFragmentByTag("f1") as? PayFragment ?: PayFragment.newInstance(1))
        val adapter = FragmentAdapter(this, payFragments)
        // A limit of 1 with two pages keeps the neighbouring page created, so both fragments can
        // receive data before the user swipes.
        binding.viewPager.setOffscreenPageLimit(1)
        binding.viewPager.setAdapter(adapter)
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.viewPager.setCurrentItem(position)
            }

            override fun onTabReselect(position: Int) {
            }
        })
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The bounds check keeps a page index from being passed to the tab layout when it
                // has no tab at that position.
                if (position >= 0 && position < binding.tabLayout.tabCount) {
                    binding.tabLayout.setCurrentTab(position)
                }
            }

        })

        // The two titles read "current plan" and "renewal plan history", in the same order as
        // payFragments.
        val tabEntities = ArrayList<CustomTabEntity>()
        tabEntities.add(MonitorPlayBackActivity.TabEntity("当前套餐", R.drawable.icon_meal, R.drawable.icon_meal))
        tabEntities.add(MonitorPlayBackActivity.TabEntity("历史续费套餐", R.drawable.icon_order, R.drawable.icon_order))
        binding.tabLayout.setTabData(tabEntities)
        binding.tabLayout.setIconVisible(true)

        binding.tvNumber.text = cardAuth.virtual_number
        binding.tvNumber.setOnClickListener {
            val cm = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // Copies the virtual number as plain text with an empty label and shows it in a toast.
            val clip: ClipData = ClipData.newPlainText("", cardAuth.virtual_number)
            cm.setPrimaryClip(clip)
            ToastUtils.showLongToast("已经复制: " + cardAuth.virtual_number)
        }

        binding.goCharge.setOnClickListener {
            AllMealActivity.startAction(cardAuth, PayType.Card)
        }

        binding.goService.setOnClickListener {
            startActivity(
                Intent(this, WebActivity::class.java)
                    .putExtra("url", WebActivity.couponExchangeUrl)
            )
        }
    }

    override fun addObserver() {

    }

    override fun loadData() {
        // A restart skips the usage reload, but the trial-plan check still runs when the server
        // index is 1.
        if (!isOnRestart) {
            getData()
        }

        if (ApiServiceManager.getSharedInstance().cardServerIndex == 1) {
            getQiYuCard()
        }

    }

    /**
     * The input is taken as MB and rounded to two places. For example, 1536.0 with isGB gives
     * 1536/1024 = 1.5, shown as "1.5GB", while 500.0 without it gives "500.0MB".
     */
    private fun formatSize(b: Double, isGB: Boolean): String {
        return if (isGB) {
            "${div(b, 1024.0, 2)}GB"
        } else {
            "${div(b, 1.0, 2)}MB"
        }
    }

    class FragmentAdapter(
        fragment: FragmentActivity,
        private val data: List<Fragment>
    ) :
        FragmentStateAdapter(fragment) {

        /**
         * Returns the prebuilt instances instead of creating new ones, so the activity keeps
         * direct references to the fragments it updates.
         */
        override fun createFragment(position: Int): Fragment {
            return data[position]
        }

        override fun getItemCount(): Int {
            return data.size
        }
    }

    private fun getNameUrl(iccid: String?) {
        val url: String = Global.CARDSERVER
        // Builds the real-name page URL on Global.CARDSERVER from the iccid and the card's source,
        // then lets OperatorUtils open it with this activity.
        val get =
            "$url/weixin/new_card/real_name_back?iccid=$iccid&source=${cardAuth.source}"
        OperatorUtils.openByOperator(iccid, get, this)

    }

    fun getData() {
        launch {
            // If convertOf yields null, the coroutine ends without touching the views; a null data
            // field likewise leaves everything unchanged.
            val response = ApiServiceManager.getSharedInstance().getCardService()
                .getUsage(cardAuth.iccid).convertOf<HttpResult<UsageData>>() ?: return@launch

            response.data?.let {
                // Status 0 also opens the non-cancellable real-name prompt, and it does so on
                // every load that returns 0.
                if (it.auth_status == 0) {
                    showNotRealNamedTip()
                }
                binding.tvRealName.text = when (it.auth_status) {
                    0 -> "未实名"
                    1 -> "审核中"
                    2 -> "未通过"
                    3 -> "已实名"
                    else -> "未知"
                }
                if (it.auth_status == 3) {
                    binding.ivRealName.setImageResource(R.drawable.ic_organize_checked)
                } else {
                    binding.ivRealName.setImageResource(R.drawable.ic_organize_ring)
                }
                binding.tvActivate.text = when (it.status) {
                    0 -> "库存"
                    1 -> "已激活"
                    2 -> "已停机"
                    3 -> "已失效"
                    4 -> "可测试"
                    5 -> "可激活"
                    else -> "未知"
                }

                if (it.status == 1) {
                    binding.ivActivate.setImageResource(R.drawable.ic_agent_user)
                } else {
                    binding.ivActivate.setImageResource(R.drawable.ic_agent_close)
                }

                // Plans go to the first page and orders to the second, matching the adapter's
                // order.
                payFragments[0].setPlansData(it.usage.plans)
                payFragments[1].setOrderData(it.orders)
                // Remaining data is total minus used, in GB from 1024 up. With total 2048 and used
                // 512, remaining 1536 shows "1.5GB", used shows "512.0MB" and total shows "2.0GB".
                binding.tvFlow.text = formatSize(it.usage.total - it.usage.used, it.usage.total - it.usage.used >= 1024)
                binding.tvFlow2.text = formatSize(it.usage.used, it.usage.used >= 1024)
                binding.total.text = formatSize(it.usage.total, it.usage.total >= 1024)
            }
        }

    }

    /**
     * Building each BigDecimal from the Double's string avoids carrying the binary expansion of
     * the double. The result is rounded half up to scale, so div(1000.0, 1024.0, 2) gives
     * 0.9765625, rounded to 0.98.
     */
    fun div(div: Double, mo: Double, scale: Int): Double {
        return BigDecimal(div.toString()).divide(BigDecimal(mo.toString()), scale, BigDecimal.ROUND_HALF_UP).toDouble()
    }

    /**
     * Holds the trial-offer dialog while it exists; only the cancel icon resets it to null, so
     * after a claim later calls to getQiYuCard return at once.
     */
    var dialog: CustomDialog? = null
    fun getQiYuCard() {
        launch {
            // Checking before the request keeps a second offer dialog from stacking over one
            // already shown.
            if (dialog != null) return@launch
            val data = ApiServiceManager.getSharedInstance().getCardService()
                .qiYuSearchCardExperienceOrder(cardAuth.iccid)
                .convertOf<HttpResult<Boolean>>() ?: return@launch


            // The offer only appears when the response state is 1 and its data is true; any other
            // combination ends silently.
            if (!(data.state == 1 && data.data == true)) {
                return@launch
            }

            dialog = CustomDialog.build()
                .setMaskColor(Color.parseColor("#4D000000"))
                .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_qiyu_card) {
                    @SuppressLint("SetTextI18n")
                    override fun onBind(d: CustomDialog, v: View) {
                        val binding = DialogQiyuCardBinding.bind(v)
                        // data.extra is put in front of the text as the number of days of the
                        // trial plan.
                        binding.goodsName.text = "${data.extra}天体验套餐，领取后即可使用"

                        binding.ivCancel.setOnClickListener {
                            d.dismiss()
                            this@CardVirtualNumberActivity.dialog = null
                        }
                        binding.btn.setOnClickListener {
                            // The claim runs in its own coroutine, so dismissing right after does
                            // not wait for the request.
                            getQiYuCardExperienceOrderArrival()
                            d.dismiss()
                        }
                    }
                })
                .setAutoUnsafePlacePadding(false)
                .show()
        }
    }

    fun getQiYuCardExperienceOrderArrival() {
        launch {
            // The body is a JSON object whose only key is "iccid".
            val json = ObjectMapper().writeValueAsString(hashMapOf("iccid" to cardAuth.iccid))
            val body = json.toRequestBody()
            val response = ApiServiceManager.getSharedInstance().getCardService()
                .qiYuCardExperienceOrderArrival(body).convertOf<HttpResult<Boolean>>()

            // The toast shows success only when data is true; otherwise it shows failure with the
            // server message appended.
            ToastUtils.showLongToast(if (response?.data == true) "领取成功" else "领取失败" + response?.msg)

            // Usage is reloaded whatever the claim's outcome, so the plan pages reflect the
            // server's current state.
            getData()
        }
    }

    private fun showNotRealNamedTip() {
        MessageDialog.build()
            .setTitle("检测到卡未实名")
            .setMessage(
                """
                 如果未实名，请点击去实名按钮。
                 如果已经实名，请稍后重新查询。
                 实名需要一些时间审核，请耐心等候。
                """.trimIndent()
            )
            .setCancelButton("知道了")
            .setCancelable(false)
            .setCancelTextInfo(
                TextInfo().setFontColor(
                    Color.parseColor("#999999")
                )
            )
            .setOkTextInfo(
                TextInfo().setFontColor(
                    Color.parseColor("#FF9E31")
                )
            )
            .setOkButton(
                "去实名"
            ) { dialog, v ->
                getNameUrl(cardAuth.iccid)
                // The OK button hands the iccid to getNameUrl to open the real-name page.
                false
            }
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is assigned here; every other member that writes to binding depends on this
        // having run.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_card_virtual_number)
        initImmersionBar(binding.tbView)
    }

    override fun onDestroy() {
        // Cancelling the MainScope stops pending requests, so no coroutine writes to views after
        // the activity is destroyed.
        cancel()
        super.onDestroy()
    }
}
