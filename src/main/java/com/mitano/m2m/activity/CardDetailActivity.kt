/*
 * Shows one SIM card's data and voice usage, its status, its real-name verification state and two
 * paged tabs, one for current plans and one for order history, for the CardAuth passed in through
 * the /app/pay route. onCreate injects cardAuth, then either redirects to
 * CardVirtualNumberActivity or inflates the binding. initViews wires the clicks, builds the two
 * PayFragment pages and shows a one-time white-list reminder. getData fetches usage on the
 * activity's MainScope and writes the result into the views and both fragments; the refresh
 * button, onNewIntent, every resume after the first and a claimed trial plan all run it again.
 * When the card server index is 1, loadData also asks whether a trial plan can be claimed and
 * offers it in a dialog.
 */
package com.mitano.m2m.activity

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.R
import com.mitano.m2m.activity.meal.AllMealActivity
import com.mitano.m2m.databinding.ActivityPayAppbarBinding
import com.mitano.m2m.databinding.DialogQiyuCardBinding
import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.fragment.PayFragment
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.CardAuth
import com.mitano.m2m.net.data.HttpResult
import com.mitano.m2m.net.data.PayType
import com.mitano.m2m.net.data.UsageData
import com.mitano.m2m.utils.BaseUtils
import com.mitano.m2m.utils.Global
import com.mitano.m2m.utils.OperatorUtils
import com.mitano.m2m.utils.SPUtils
import com.mitano.m2m.utils.ToastUtils
import com.mitano.m2m.utils.YongMengUtils
import com.fasterxml.jackson.databind.ObjectMapper
import com.flyco.tablayout.listener.OnTabSelectListener
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.util.TextInfo
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The activity is its own click and long-click listener, so onClick and onLongClick dispatch by
 * view id. Coroutines started with launch run on MainScope's main dispatcher, so their view
 * updates need no thread switch.
 */
@SuppressLint("SetTextI18n")
@Route(path = "/app/pay")
class CardDetailActivity : BaseActivityKt(), View.OnClickListener, View.OnLongClickListener,
    CoroutineScope by MainScope() {
    /**
     * Counts onResume calls. onResume fetches only once this passes 1, so the first resume after
     * creation does not repeat the initial load.
     */
    var index = 0
    /**
     * Copied from cardAuth.iccid in initViews. Every request, URL, clipboard copy and the
     * white-list preference flag use it.
     */
    var iccid: String? = null
    /**
     * Tab titles. Their order must match payFragments, where page 0 holds plans and page 1 holds
     * orders.
     */
    private val mTitles = arrayOf("当前套餐", "历史订单")
    /**
     * initViews fills this with exactly two pages. getData writes into indexes 0 and 1 directly,
     * so it relies on initViews having run first.
     */
    var payFragments: MutableList<PayFragment> = ArrayList()
    private lateinit var binding: ActivityPayAppbarBinding

    /**
     * ARouter.inject in onCreate fills this from the "cardAuth" extra that startAction sets. The
     * default instance stays only when no extra arrives.
     */
    @JvmField
    @Autowired(name = "cardAuth")
    var cardAuth = CardAuth()

    /**
     * The last successful usage response. The white-list branch of onClick returns early while
     * this is still null.
     */
    var usageData: UsageData? = null
    override fun addObserver() {
    }


    /**
     * Rounds to one decimal through div and appends a unit. With isGb true the value, taken as
     * megabytes, is divided by 1024, so 1535.5 gives 1.5GB; otherwise 512.25 gives 512.3MB.
     * Callers pass value >= 1024 as isGb.
     */
    private fun formatSize(number: Double, isGb: Boolean): String {
        val df = NumberFormat.getNumberInstance()
        df.maximumFractionDigits = 1 //保留1位小数
        DecimalFormat("#.0")
        return if (isGb) {
            "${div(number, 1024.0, 1)}GB"
        } else {
            "${div(number, 1.0, 1)}MB"
        }
    }

    /**
     * Any exception from the request ends the coroutine silently and leaves the views as they
     * were. A state other than 1 shows the server message and closes the activity two seconds
     * later. A state of 1 with null data changes nothing.
     */
    fun getData() {
        launch {
            val response = try {
                ApiServiceManager.getSharedInstance().cardService.getUsage(iccid)
            } catch (e: Exception) {
                return@launch
            }
            val result: HttpResult<UsageData>? = response.convertOf()

            result?.let {
                if (it.state != 1) {
                    ToastUtils.showLongToast(it.msg)
                    val handler =
                        Handler()
                    handler.postDelayed(
                        { finish() }, 2000
                    )
                } else {
                    if (it.data != null) {
                        usageData = result.data
                        // is_watch 0 hides the voice rows. showNotRealNamedViews may hide them again
                        // later for unverified cards.
                        if (cardAuth.is_watch == 0) {
                            binding.pb1.visibility = View.GONE
                            binding.time.visibility = View.GONE
                            binding.hasTime.visibility = View.GONE
                        } else {
                            binding.pb1.visibility = View.VISIBLE
                            binding.time.visibility = View.VISIBLE
                            binding.hasTime.visibility = View.VISIBLE
                        }
                        usageData?.display_recharge_data_field = cardAuth.display_recharge_data_field
                        payFragments[0].setUsageData(usageData)
                        // The data bar's max and progress take the truncated integer part of the
                        // values, so a total of 100.9 becomes 100.
                        binding.pb.max = usageData!!.usage.total.toInt()
                        binding.pb.progress = usageData!!.usage.used.toInt()
                        binding.flower
                            .text = "已用：" + formatSize(
                            usageData!!.usage.used,
                            usageData!!.usage.used >= 1024.0
                        ) + "/" + "总量" + formatSize(
                            usageData!!.usage.total,
                            usageData!!.usage.total >= 1024.0
                        )
                        // Remaining data is total minus used, and the unit is chosen from that
                        // difference. For example, a total of 2048 and used of 512.5 leave 1535.5,
                        // shown as 1.5GB.
                        binding.hasFlow
                            .text =
                            "剩余：" + formatSize(
                                usageData!!.usage.total - usageData!!.usage.used,
                                usageData!!.usage.total - usageData!!.usage.used >= 1024.0
                            )
                        // Voice figures are whole minutes and are set as they come, with no
                        // rounding or unit switch.
                        binding.pb1.max = usageData!!.usage.totalVoice
                        binding.pb1.progress = usageData!!.usage.usedVoice
                        binding.time
                            .text =
                            "已用：" + usageData!!.usage.usedVoice + "分钟" + "/" + "总量" + usageData!!.usage.totalVoice + "分钟"
                        binding.hasTime
                            .text =
                            "剩余：" + (usageData!!.usage.totalVoice - usageData!!.usage.usedVoice) + "分钟"
                        // A noMax of 1 replaces the text built above with an unlimited label and
                        // hides the data bar and the remaining row. noMaxVoice does the same for
                        // the voice rows.
                        if (usageData!!.usage.noMax == 1) {
                            binding.pb.visibility = View.GONE
                            binding.hasFlow.visibility = View.GONE
                            binding.flower.text =
                                "已用：" + formatSize(
                                    usageData!!.usage.used,
                                    usageData!!.usage.used >= 1024.0
                                ) + "/" + "总量: " + "无限量"
                        }
                        if (usageData!!.usage.noMaxVoice == 1) {
                            binding.pb1.visibility = View.GONE
                            binding.hasTime.visibility = View.GONE
                            binding.time.text =
                                "已用：" + usageData!!.usage.usedVoice + "分钟" + "/" + "总量: " + "无限量"
                        }
                        // Order matters for progressBar. showRealNameStatus() calls
                        // showRealNamedViews/showNotRealNamedViews, which set its visibility first.
                        // The display_recharge_data_field check below then has the final say, and
                        // a value of 2 always hides it.
                        setStatus(it.data!!.status)
                        showRealNameStatus(usageData!!)
                        //判断运营商，更改运营商logo
                        if (it.data!!.operator == 0) {
                            // Operator values outside 0 to 3 keep whatever image the layout or an
                            // earlier call set.
                            binding.cardType.setImageResource(R.mipmap.telecom)
                        } else if (it.data!!.operator == 1) {
                            binding.cardType.setImageResource(R.mipmap.yidon)
                        } else if (it.data!!.operator == 2) {
                            binding.cardType.setImageResource(R.mipmap.unicm)
                        } else if (it.data!!.operator == 3) {
                            binding.cardType.setImageResource(R.drawable.unionpay)
                        }
                        // Plans go to the first page and orders to the second, in the order of
                        // mTitles.
                        payFragments[0].setPlansData(it.data!!.usage.plans)
                        payFragments[1].setOrderData(it.data!!.orders)
                        if (cardAuth.display_recharge_data_field == 2) {
                            binding.progressBar.visibility = View.GONE
                        } else {
                            binding.progressBar.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    /**
     * Posts {"iccid": ...} as a JSON body built with Jackson. It shows the success text only when
     * data is true; otherwise it shows the failure text with the server message appended. It then
     * reloads usage so that a claimed plan appears.
     */
    internal fun getQiYuCardExperienceOrderArrival() {
        launch {
            val params =
                HashMap<String, String?>()
            params["iccid"] = iccid
            val requestBodyStr =
                ObjectMapper().writeValueAsString(params)
            val body =
                requestBodyStr.toRequestBody()
            val response =
                ApiServiceManager.getSharedInstance().cardService.qiYuCardExperienceOrderArrival(body)
            val result =
                response.convertOf()
            val msg: String =
                (if (result?.data == true)
                    "领取成功"
                else
                    "领取失败" + result?.msg)
            ToastUtils.showLongToast(msg)
            getData()
        }
    }

    /**
     * Holds the trial-plan dialog while it is shown. getQiYuCard returns at once while this is
     * non-null, so repeated loadData calls do not stack dialogs. The close icon sets it back to
     * null.
     */
    var dialog: CustomDialog? = null

    /**
     * Shows the dialog only when the query succeeds with state 1 and data true. extra supplies the
     * day count in the label. The claim button starts getQiYuCardExperienceOrderArrival and
     * dismisses the dialog.
     */
    fun getQiYuCard() {
        launch {
            if (dialog != null) {
                return@launch
            }
            val response = try {
                ApiServiceManager.getSharedInstance().cardService.qiYuSearchCardExperienceOrder(iccid)
            } catch (e: Exception) {
                return@launch
            }
            val result =
                response.convertOf()
            result?.let {
                if (it.state == 1) {
                    if (it.data == true) {
                        dialog = CustomDialog.build()
                            .setMaskColor(Color.parseColor("#4D000000"))
                            .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_qiyu_card) {
                                @SuppressLint("SetTextI18n")
                                override fun onBind(d: CustomDialog, v: View) {
                                    val v =
                                        DialogQiyuCardBinding.bind(v)
                                    v.goodsName.text = "${it.extra}天体验套餐，领取后即可使用"
                                    v.ivCancel.setOnClickListener {
                                        d.dismiss()
                                        dialog = null
                                    }
                                    v.btn.setOnClickListener {
                                        getQiYuCardExperienceOrderArrival()
                                        d.dismiss()
                                    }
                                }
                            })
                            .setAutoUnsafePlacePadding(false)
                            .show()
                    }
                }
            }
        }
    }

    /**
     * Builds each BigDecimal from the Double's decimal string, so rounding works on the printed
     * value: div(0.15, 1.0, 1) gives 0.2 under half-up. A zero divisor throws ArithmeticException;
     * formatSize passes only 1024 or 1.
     */
    fun div(v1: Double, v2: Double, scale: Int): Double {
        val b1 = BigDecimal(v1.toString())
        val b2 = BigDecimal(v2.toString())
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).toDouble()
    }

    override fun initViews() {
        // Runs first because the ICCID label, the requests and the white-list flag below all read
        // iccid.
        iccid = cardAuth.iccid
        binding.tbView.setItemOnClickCallBack { finish() }
        binding.iccidTv.setOnLongClickListener(this)
        binding.goCharge.setOnClickListener(this)
        binding.confirmName.setOnClickListener(this)
        binding.refrush.setOnClickListener(this)
        binding.goService.setOnClickListener(this)
        binding.tvRevoke.setOnClickListener(this)
        binding.tvWhite.setOnClickListener(this)
        // Page 0 is created before page 1 so that list indexes line up with the tab titles.
        payFragments.add(PayFragment.newInstance(0))
        payFragments.add(PayFragment.newInstance(1))
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        binding.iccidTv.text = "ICCID: " + iccid
        binding.viewPager.adapter = MyPagerAdapter(supportFragmentManager)
        binding.tabLayout.setViewPager(binding.viewPager, mTitles)
        // This tab listener moves the pager, and the page listener below moves the tab, so both
        // stay in step whichever one the user touches.
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.viewPager.currentItem = position
            }

            override fun onTabReselect(position: Int) {
            }
        })
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                binding.tabLayout.currentTab = position
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // For is_white 1 the white-list button is shown. The reminder dialog appears only when no
        // flag is stored under this iccid, and the flag is then written as true, so each card sees
        // the reminder once on this device.
        if (cardAuth.is_white == 1) {
            binding.tvWhite.visibility = View.VISIBLE
            if (!SPUtils.getBoolean(
                    iccid
                    , false
                )
            ) {
                MessageDialog.build()
                    .setTitle("温馨提示")
                    .setMessage("亲，您的手表卡需在白名单添加联系号码才可正常使用，如添加过的请忽略")
                    .setOkTextInfo(TextInfo().setFontColor(Color.parseColor("#FF9E31")))
                    .setOkButton("确定") { _, _ ->
                        false
                    }
                    .show()
            }
            SPUtils.putBoolean(
                iccid
                , true
            )
        }
    }

    /**
     * getCount reads payFragments, so a new page also needs a matching entry in mTitles, or
     * getPageTitle goes out of bounds.
     */
    private inner class MyPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm) {
        override fun getPageTitle(position: Int): CharSequence? {
            return mTitles[position]
        }

        override fun getCount(): Int {
            return payFragments.size
        }

        override fun getItem(position: Int): Fragment {
            return payFragments[position]
        }
    }

    /**
     * Copies iccid as plain text with an empty label. Returning false leaves the long click
     * unconsumed.
     */
    override fun onLongClick(v: View): Boolean {
        if (v.id == binding.iccidTv.id) {
            val myClipboard = (getSystemService(
                Context.CLIPBOARD_SERVICE
            ) as ClipboardManager)
            val myClip = ClipData.newPlainText("", iccid)
            myClipboard.setPrimaryClip(myClip)
            ToastUtils.showLongToast("已经复制ICCID: " + iccid)
        }
        return false
    }

    /**
     * Appends the card's iccid and cardAuth.source as query parameters to the card server address
     * and passes the link and the iccid to OperatorUtils.openByOperator.
     */
    private fun getNameUrl(iccid: String?) {
        val uri =
            Global.CARDSERVER + "/weixin/new_card/real_name_back?iccid=" + iccid + "&source=" + cardAuth.source
        OperatorUtils.openByOperator(iccid, uri, this)
    }

    /**
     * Used only for auth_status 3. It shows revoke, the tabs, the pager, refresh and the status1
     * label, and it shows the data block only when the plan list is non-empty. getData may still
     * hide progressBar afterwards.
     */
    private fun showRealNamedViews(usageData: UsageData) {
        binding.tvRevoke.visibility = View.VISIBLE
        binding.confirmName.visibility = View.GONE
        binding.tabLayout.visibility = View.VISIBLE
        binding.viewPager.visibility = View.VISIBLE
        binding.refrush.visibility = View.VISIBLE
        binding.status.visibility = View.VISIBLE
        binding.status2.visibility = View.INVISIBLE
        binding.status1.visibility = View.VISIBLE
        binding.status3.visibility = View.INVISIBLE
        if (usageData.usage.plans.isNotEmpty()) {
            binding.progressBar.visibility = View.VISIBLE
        } else {
            //没有套餐时不显示流量使用模块
            binding.progressBar.visibility = View.GONE
        }
    }

    /**
     * Used for auth_status 0, 1 and 2. It shows the real-name button and the status3 label in
     * place of the tabs, the pager and the voice rows.
     */
    private fun showNotRealNamedViews(usageData: UsageData) {
        binding.tvRevoke.visibility = View.GONE
        binding.confirmName.visibility = View.VISIBLE
        binding.tabLayout.visibility = View.GONE
        binding.viewPager.visibility = View.GONE
        binding.refrush.visibility = View.INVISIBLE
        binding.status.visibility = View.INVISIBLE
        binding.status1.visibility = View.INVISIBLE
        binding.status3.visibility = View.VISIBLE
        binding.pb1.visibility = View.GONE
        binding.time.visibility = View.GONE
        binding.hasTime.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
    }

    /**
     * Writes the same label to status1 and status3, since the verification views show only one of
     * them. Values outside 0 to 5 keep the previous text.
     */
    private fun setStatus(status: Int) {
        when (status) {
            0 -> {
                binding.status1.text = "库存"
                binding.status3.text = "库存"
            }
            1 -> {
                binding.status1.text = "已激活"
                binding.status3.text = "已激活"
            }
            2 -> {
                binding.status1.text = "已停机"
                binding.status3.text = "已停机"
            }
            3 -> {
                binding.status1.text = "已失效"
                binding.status3.text = "已失效"
            }
            4 -> {
                binding.status1.text = "可测试"
                binding.status3.text = "可测试"
            }
            5 -> {
                binding.status1.text = "可激活"
                binding.status3.text = "可激活"
            }
        }
    }

    private fun showNotRealNamedTip() {
        MessageDialog.build().setTitle("检测到卡未实名")
            .setMessage("如果未实名，请点击去实名按钮。\n如果已经实名，请稍后重新查询。\n实名需要一些时间审核，请耐心等候。")
            .setOkTextInfo(TextInfo().setFontColor(Color.parseColor("#FF9E31")))
            .setOkButton("知道了")
            .show()
    }

    /**
     * 0未实名  1审核中
     * 2未通过  3已实名
     */
    private fun showRealNameStatus(usageData: UsageData) {
        // Only status 0 also pops the not-verified tip, so every getData for such a card shows it
        // again. Values outside 0 to 3 change no views.
        when (usageData.auth_status) {
            0 -> {
                binding.status.text = "未实名"
                binding.status2.text = "未实名"
                showNotRealNamedTip()
                showNotRealNamedViews(usageData)
            }
            1 -> {
                binding.status.text = "审核中"
                binding.status2.text = "审核中"
                showNotRealNamedViews(usageData)
            }
            2 -> {
                binding.status.text = "未通过"
                binding.status2.text = "未通过"
                showNotRealNamedViews(usageData)
            }
            3 -> {
                binding.status.text = "已实名"
                binding.status2.text = "已实名"
                showRealNamedViews(usageData)
            }
        }
    }


    /**
     * The usage fetch is skipped when isOnRestart is true. The trial query runs on every call when
     * the server index is 1, and the dialog field stops duplicates.
     */
    override fun loadData() {
        if (!isOnRestart) {
            getData()
        }
        if (ApiServiceManager.getSharedInstance().cardServerIndex == 1) {
            getQiYuCard()
        }
    }

    private var refresh: Boolean = false
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A missing "refrush" extra counts as true, so any new intent reloads unless the sender
        // passes false. The flag is cleared straight after.
        refresh = intent.getBooleanExtra("refrush", true)
        if (refresh) {
            getData()
            refresh = false
        }
    }

    override fun onResume() {
        super.onResume()
        //首次onResume之后才刷新数据
        index += 1
        if (index > 1) {
            getData()
        }
    }

    /**
     * Each branch compares against one button's id. The tvWhite branch needs usageData, so a tap
     * before the first successful load does nothing.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == binding.goCharge.id) {
            AllMealActivity.startAction(cardAuth, PayType.Card)
        }

        if (id == binding.confirmName.id) {
            YongMengUtils.record(this, "1000033")
            getNameUrl(iccid)
        }
        if (id == binding.refrush.id) {
            YongMengUtils.record(this, "1000035")
            getData()
        }
        if (id == binding.goService.id) {
            val intent = Intent(this, WebActivity::class.java).putExtra(
                "url", WebActivity.customerServiceUrl
            )
            startActivity(intent)
        }
        if (id == binding.tvRevoke.id) {
            val url =
                Global.CARDSERVER + "/weixin/question/revoke_plan?iccid=" + iccid
            val intent = Intent(this, WebActivity::class.java).putExtra("url", url)
            startActivity(intent)
        }
        if (id == binding.tvWhite.id) {
            if (usageData == null) return
            // Operator 0 opens a fixed web page titled for adding to the white list instead of
            // CardWhiteActivity.
            if (usageData!!.operator == 0) {
                WebActivity.start(
                    WebActivity.cardBaseUrl,
                    "添加白名单"
                )
                return
            }
            // This local iccid shadows the field and holds msisdn without its first two
            // characters. A msisdn shorter than two characters throws here.
            val iccid: String = usageData!!.msisdn.substring(2)
            val source = usageData!!.source
            CardWhiteActivity.startAction(iccid, source, cardAuth.is_white_del)
        }
    }

    companion object {
        @JvmStatic
        fun startAction(cardAuth: CardAuth?) {
            ARouter.getInstance().build("/app/pay").withParcelable("cardAuth", cardAuth)
                .navigation()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before anything reads cardAuth, since the field holds the default instance
        // until injection.
        ARouter.getInstance().inject(this)

        // A card with a non-empty virtual_number is redirected, and this activity finishes and
        // returns before the binding is inflated.
        if (BaseUtils.notEmpty(cardAuth.virtual_number)) {
            CardVirtualNumberActivity.startAction(cardAuth)
            this.finish()
            return
        }
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_pay_appbar
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels every coroutine launched on this MainScope, including requests still in flight.
        // The delayed finish posted through Handler is not part of this scope.
        cancel()
    }
}
