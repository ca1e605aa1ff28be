/*
 * Shows the live status of one device and the actions for it. loadData starts a Timer that asks
 * DeviceHomeVM for device info at once and then every 60 seconds, and pull-to-refresh makes the
 * same request. addObserver renders each response into the binding, and from the response flags it
 * picks a real-name, recharge or error path. onClick sends the action tiles to other screens or
 * dialogs, and some of them first check deviceState or the stored map consent. onCreate must
 * inflate the binding and inject the routed extras, and initViews must create viewModel before the
 * observer or the timer use it.
 */
package com.mitano.m2m.activity.newDeviceFive

import android.Manifest
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.format.DateUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import app.glide.GlideHelper

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.activity.MainActivity
import com.mitano.m2m.activity.WebActivity
import com.mitano.m2m.activity.map.AMapActivity
import com.mitano.m2m.activity.newDeviceFive.viewModel.DeviceHomeVM
import com.mitano.m2m.activity.webView.tencentx5.X5WebViewActivity
import com.mitano.m2m.databinding.ActivityDeviceHomeBinding
import com.mitano.m2m.net.data.CardAuth
import com.mitano.m2m.net.data.HomeDeviceData2
import com.mitano.m2m.net.data.NewDeviceData
import com.mitano.m2m.utils.BaseUtils
import com.mitano.m2m.utils.Global
import com.mitano.m2m.utils.OperatorUtils
import com.mitano.m2m.utils.PermissionUtils
import com.mitano.m2m.utils.SPUtils
import com.mitano.m2m.utils.ToastUtils
import com.mitano.m2m.utils.YongMengUtils
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.style.MaterialStyle
import com.kongzue.dialogx.util.TextInfo
import com.scwang.smart.refresh.header.ClassicsHeader

import java.math.BigDecimal
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

@Route(path = "/app/DeviceHome")
class DeviceHomeActivity : BaseActivityKt(), View.OnClickListener {
    private var isRefreshing = false

    /**
     * Assigned in onCreate before setContentView, so any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityDeviceHomeBinding

    /**
     * Starts as the routed extra, and each device response replaces it with the imei the server
     * reports. After the first load, copy, WiFi edit and navigation all use the server's value.
     */
    @JvmField
    @Autowired
    var imei: String = ""

    /**
     * Only the three-argument startAction supplies this, so it can be null. In that case the
     * device image is chosen from the response's base_model, and the analytics event records an
     * empty deviceType.
     */
    @JvmField
    @Autowired
    var homeDeviceData: HomeDeviceData2? = null

    /**
     * Never read here, only passed on unchanged to the recharge, plan, network and real-name
     * screens.
     */
    @JvmField
    @Autowired
    var cardAuth: CardAuth? = null

    /**
     * On Android 13 (TIRAMISU) and above, READ_MEDIA_IMAGES takes the place of the two
     * external-storage permissions. The same array is requested in the consent dialog and checked
     * before the map opens.
     */
    var permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_MEDIA_IMAGES
        )
    } else {
        arrayOf(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }


    /**
     * Created in loadData and cancelled in onStop and onDestroy. A cancelled Timer cannot be
     * scheduled again, so polling stops for good unless loadData builds a new one.
     */
    var timerXinXun: Timer? = null

    private lateinit var viewModel: DeviceHomeVM

    /**
     * An empty bean until the first response, so initViews and the WiFi dialog can read it before
     * any data arrives. After that it holds the most recent device object.
     */
    var deviceBean: NewDeviceData.DeviceBean = NewDeviceData.DeviceBean()

    /**
     * Holds the current real-name prompt from either realNameDialog method. The observer reads its
     * isShow so that a 60-second poll does not stack a second copy.
     */
    var realNameDialog: MessageDialog? = null

    /**
     * Holds the recharge prompt built by rechargeDialog, and the observer checks it the same way
     * before showing another.
     */
    var realNameDialog2: MessageDialog? = null

    /**
     * Set to 1 when the last device status was 1 and to 0 otherwise. The change-network tile and
     * the WiFi save button only act when it is 1.
     */
    var deviceState = 0

    /**
     * Returns the number of whole days from today until the yyyy-MM-dd date expireAt. Both sides
     * are parsed at midnight, so the time of day does not matter. A date two days ahead gives 2.
     * Today, a past date or an unparseable string gives 0.
     */
    private fun dateDiff(expireAt: String): Long {
        var days: Long = 0
        try {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd")
            val expiryDate = dateFormat.parse(expireAt)
            val now = Date(System.currentTimeMillis())
            // Formatting now and parsing it back drops the time of day, so the subtraction
            // compares two midnights.
            val today = dateFormat.parse(dateFormat.format(now))
            val diff = expiryDate.time - today.time
            // Long division truncates, so a 3-day gap gives 3, and a negative gap gives a value
            // that the check below turns back into the default 0.
            val day = diff / DateUtils.DAY_IN_MILLIS
            if (day > 0) {
                days = day
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return days
    }

    /**
     * Passing through toString gives BigDecimal the decimal text (0.1 stays 0.1) instead of the
     * exact binary value. The quotient is rounded half-up to scale digits, so div(1536.0, 1024.0,
     * 1) is 1.5. A zero v2 would throw ArithmeticException, but callers here only pass 1024 or 1.
     */
    private fun div(v1: Double, v2: Double, scale: Int): Double {
        val b1 = BigDecimal(v1.toString())
        val b2 = BigDecimal(v2.toString())
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).toDouble()
    }

    /**
     * size is in MB. When b is true it is divided by 1024 and labelled GB, so 2560.0 gives
     * "2.5GB". When b is false it is only rounded to one decimal, so 300.25 gives "300.3MB". Whole
     * results keep ".0", as in "3.0GB".
     */
    private fun formatSize(size: Double, b: Boolean): String {
        return if (b) {
            "${div(size, 1024.0, 1)}GB"
        } else {
            "${div(size, 1.0, 1)}MB"
        }
    }

    /**
     * A prompt that cannot be cancelled; its OK button opens the operator's real-name flow for
     * this iccid. The OK listener returns true, which in DialogX keeps the dialog open, so the
     * prompt stays up behind the flow.
     */
    @SuppressLint("ResourceAsColor")
    private fun realNameDialog(content: String, iccid: String) {
        realNameDialog = MessageDialog.build()
            .setTitle("温馨提示")
            .setMessage(content)
            .setOkTextInfo(
                TextInfo()
                    .setFontColor(resources.getColor(R.color.color_main))
            )
            .setOkButton("立即实名") { _, _ ->
                val global = Global
                val eqserver = global.EQSERVER

                val userdata = global.userdata

                // The real-name URL is built by plain concatenation, so iccid and the user's
                // mobile go into the query as they are, without encoding.
                OperatorUtils.openByOperator(
                    iccid,
                    eqserver + "/realName/operatorName?iccid=" + iccid + "&mobile=" + userdata?.mobile,
                    this
                )
                true
            }
            .setCancelable(false)
            .setOnBackPressedListener {
                MainActivity.startAction()
                false
            }
        realNameDialog?.show(this)
    }

    /**
     * Same flow as realNameDialog, plus a cancel button that goes to the main screen. It is stored
     * in the realNameDialog field, so the observer's isShow guard covers both prompts.
     */
    @SuppressLint("ResourceAsColor")
    private fun realNameDialog2(content: String, iccid: String) {
        realNameDialog = MessageDialog.build()
            .setTitle("温馨提示")
            .setMessage(content)
            .setCancelButton("取消")
            .setCancelTextInfo(
                TextInfo()
                    .setFontColor(Color.parseColor("#999999"))
            )
            .setCancelButtonClickListener { baseDialog, v ->
                MainActivity.startAction()
                false
            }
            .setOkTextInfo(
                TextInfo()
                    .setFontColor(resources.getColor(R.color.color_main))
            )
            .setOkButton("立即实名") { _, _ ->
                val global = Global
                val eqserver = global.EQSERVER

                val userdata = global.userdata

                OperatorUtils.openByOperator(
                    iccid,
                    eqserver + "/realName/operatorName?iccid=" + iccid + "&mobile=" + userdata?.mobile,
                    this
                )
                true
            }
            .setCancelable(false)
            .setOnBackPressedListener {
                MainActivity.startAction()
                false
            }
        realNameDialog?.show(this)
    }

    /**
     * Shown when a response has isFlag false. OK opens the plan purchase screen with cardAuth and
     * imei and returns true, so the prompt stays up. Cancel and back both go to the main screen.
     */
    private fun rechargeDialog() {
        realNameDialog2 = MessageDialog.build()
            .setTitle("提示")
            .setCancelable(false)
            .setMessage("检测该设备未充值")
            .setOkTextInfo(
                TextInfo()
                    .setFontColor(Color.parseColor("#FF9E31"))
            )
            .setCancelButton("取消") { _, _ ->
                MainActivity.startAction()
                false
            }
            .setCancelTextInfo(
                TextInfo()
                    .setFontColor(Color.parseColor("#999999"))
            )
            .setOkButton("立即充值") { _, _ ->
                DeviceFiveMealActivity.startAction(cardAuth, imei)
                true
            }
            .setOnBackPressedListener {
                MainActivity.startAction()
                false
            }
        realNameDialog2?.show()
    }

    /**
     * 设备信号显示
     */
    private fun setDeviceRf(rf: Int, status: Int) {
        // Shows the weak-signal icon unless rf is non-zero and the device status is 1. For
        // example, -100 falls in -104..-95 ("一般"), -85 is still "良好", and -84 is "优秀". Values
        // below -139 match no branch and leave the previous icon in place.
        if (rf != 0 && status == 1) {
            if (rf in -139..-115) {
                //信号 差
                binding.tvMainRf.setImageResource(R.mipmap.ic_chacopy)
            } else if (rf in -114..-105) {
                //信号 较差
                binding.tvMainRf.setImageResource(R.mipmap.ic_jiaochacopy)
            } else if (rf in -104..-95) {
                //信号 一般
                binding.tvMainRf.setImageResource(R.mipmap.ic_yiban1copy)
            } else if (rf in -94..-85) {
                //信号 良好
                binding.tvMainRf.setImageResource(R.mipmap.ic_liangcopy)
            } else if (rf > -85) {
                //信号 优秀
                binding.tvMainRf.setImageResource(R.mipmap.ic_youcopy)
            }
        } else {
            binding.tvMainRf.setImageResource(R.mipmap.ic_zhudi_low)
        }
    }

    /**
     * Shown when a tile that needs an online device is tapped while deviceState is 0. OK returns
     * false, so it closes.
     */
    @SuppressLint("ResourceAsColor")
    private fun showDeviceState() {
        MessageDialog.build()
            .setTitle("温馨提示")
            .setMessage("设备处于离线状态")
            .setOkTextInfo(
                TextInfo()
                    .setFontColor(resources.getColor(R.color.color_main))
            )
            .setOkButton("知道了") { _, _ ->
                false
            }.show(this)
    }

    /**
     * Asks for consent before the map opens. Each clickable span starts at a 《 and covers 8
     * characters, which is exactly the length of 《用户服务协议》 and of 《隐私保护政策》. indexOf finds the first
     * title and lastIndexOf the second, so the ranges must change if the text changes.
     */
    private fun showMapAgreePolicy() {
        CustomDialog.build()
            .setMaskColor(Color.parseColor("#4D000000"))
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_user_policy) {
                @SuppressLint("SetTextI18n")
                override fun onBind(dialog: CustomDialog, v: View) {
                    v.findViewById<TextView>(R.id.tv_update_title).visibility = View.GONE
                    val tvContent = v.findViewById<TextView>(R.id.tv_content)
                    val contentText =
                        "欢迎使用启航APP！我们希望通过《用户服务协议》和《隐私保护政策》帮助您了解我们为您提供的服务，及收集、处理您个人信息的相应规则。"
                    val span = SpannableStringBuilder()
                    span.append(contentText)
                    val startIndex = contentText.indexOf("《")
                    span.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            BaseUtils.openWebView(
                                this@DeviceHomeActivity,
                                "https://www.provider.example/userServiceSecond.html"
                            )
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.color = Color.parseColor("#03A9F4")
                            ds.isUnderlineText = false
                        }
                    }, startIndex, startIndex + 8, 0)
                    val endIndex = contentText.lastIndexOf("《")
                    span.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            BaseUtils.openWebView(
                                this@DeviceHomeActivity,
                                WebActivity.privacyPolicyUrl
                            )
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.color = Color.parseColor("#03A9F4")
                            ds.isUnderlineText = false
                        }
                    }, endIndex, endIndex + 8, 0)
                    // Without LinkMovementMethod the TextView does not pass taps to the
                    // ClickableSpans.
                    tvContent.movementMethod = LinkMovementMethod.getInstance()
                    tvContent.setText(span, TextView.BufferType.SPANNABLE)

                    // Stores consent under the literal "IsMapAgreePolicy"; the tvLocation branch
                    // reads SPUtils.IsMapAgreePolicy, so both must name the same key. It then asks
                    // for the permissions and opens the map only if checkPermission2 reports them
                    // granted at that moment. The dialog closes either way.
                    v.findViewById<View>(R.id.btn_sure).setOnClickListener {
                        SPUtils.putBoolean("IsMapAgreePolicy", true)
                        PermissionUtils.checkPermission(
                            this@DeviceHomeActivity,
                            permissions
                        )
                        if (PermissionUtils.checkPermission2(
                                this@DeviceHomeActivity,
                                permissions
                            )
                        ) {
                            AMapActivity.startAction()
                        }
                        dialog.dismiss()
                    }
                    v.findViewById<View>(R.id.tv_update_title).setOnClickListener {
                        dialog.dismiss()
                    }
                }
            })
            .setCancelable(false)
            .setAutoUnsafePlacePadding(false)
            .show()
    }

    /**
     * Every emission, null or not, closes the loading dialog and ends any refresh. A non-empty
     * h5_url hands the screen over to a web page and finishes this activity before anything is
     * rendered.
     */
    @SuppressLint("SetTextI18n")
    override fun addObserver() {
        viewModel.newDeviceData.observe(this) {
            WaitDialog.dismiss()
            binding.refreshLayout.finishRefresh(true)
            if (it != null) {
                if (BaseUtils.notEmpty(it.h5_url)) {
                    X5WebViewActivity.loadUrl(this@DeviceHomeActivity, it.h5_url, "")
                    finish()
                    return@observe
                }
                // Hidden in initViews, so the content only appears once a non-null response
                // arrives without an h5_url.
                binding.refreshLayout.visibility = View.VISIBLE
                if (it.status == 1) {
                    it.data?.let {
                        // A negative total means unlimited. Day and order usage are in MB and
                        // switch to GB at 1024, so a day value of 1536 shows "1.5GB" and 512 shows
                        // "512.0MB".
                        binding.tvUsed.text =
                            if (it.total < 0) "无限量" else "${it.total}GB"
                        binding.tvDayUsed.text = formatSize(it.day, it.day >= 1024)
                        binding.tvMonthUsed.text = formatSize(it.order_used, it.order_used >= 1024)
                        // dateDiff counts whole days left, and a missing expire_at shows "0".
                        binding.tvLeftDay.text =
                            if (it.expire_at != null) {
                                dateDiff(it.expire_at!!).toString()
                            } else "0"
                        // The analytics record uses the text just rendered, so used and total
                        // carry their unit labels.
                        val kvHashMap = HashMap<String, Any>()
                        kvHashMap["deviceType"] = homeDeviceData?.deviceType ?: ""
                        kvHashMap["imei"] = imei
                        kvHashMap["iccid"] = it.iccid ?: ""
                        kvHashMap["used"] = binding.tvMonthUsed.text
                        kvHashMap["total"] = binding.tvUsed.text
                        YongMengUtils.record(this, "1000086", kvHashMap)
                    }
                    it.device?.let {
                        // Saved under the imei as it was before this response, because the next
                        // lines replace imei with the server's value.
                        SPUtils.putNewDeviceData(it, imei)
                        deviceBean = it
                        imei = deviceBean.imei
                        binding.tvDeviceNumber.text = "设备号：$imei"
                        // Operator codes 0, 1 and 2 map to three carriers, and any other value
                        // shows "--".
                        binding.tvCurrNet.text = when (deviceBean.operator) {
                            0 -> "当前网络: 移动"
                            1 -> "当前网络: 电信"
                            2 -> "当前网络: 联通"
                            else -> "当前网络: -- "
                        }
                        // Only when no deviceType was routed in. The image is picked from a mipmap
                        // named device_<lower-case base_model>_s, so base_model "V2S" looks up
                        // device_v2s_s. getIdentifier returns 0 when no such resource exists, and
                        // the code then falls back to imageUrl or the default picture.
                        if (homeDeviceData?.deviceType.isNullOrEmpty()) {
                            val id = resources.getIdentifier(
                                "device_${
                                    deviceBean.base_model?.lowercase(Locale.getDefault())
                                }_s", "mipmap", packageName
                            )
                            if (id != 0) {
                                binding.ivImage.setBackgroundResource(id)
                            } else if (BaseUtils.notEmpty(homeDeviceData?.imageUrl)) {
                                GlideHelper.with(this@DeviceHomeActivity)
                                    .load(homeDeviceData?.imageUrl)
                                    .applyDefaults()
                                    .into(binding.ivImage)
                            } else {
                                //展示默认产品座图
                                binding.ivImage.setBackgroundResource(R.mipmap.device_v2s_s)
                            }
                        }
                        binding.tvWifiName.text = deviceBean.ssid
                        binding.etWifiPassword.setText(deviceBean.wifi_password)
                        binding.tvType.text = "在线设备: ${deviceBean.connects}"
                        binding.tvMainConnDevices.text = "型号: ${deviceBean.base_model ?: "--"}"
                        if (deviceBean.status == 1) {
                            deviceState = 1
                            binding.tvOnline.text = "在线"
                        } else {
                            deviceState = 0
                            binding.tvOnline.text = "离线"
                        }
                    }
                    // With isFlag true, has_real_name picks the prompt: 1 gives the "awaiting
                    // review" prompt, 3 gives none, and any other value gives the "not real-named"
                    // prompt. With isFlag false the recharge prompt is shown instead. Each prompt
                    // is rebuilt only when none exists or the old one is no longer showing.
                    if (it.isFlag) {
                        if (it.data!!.has_real_name != 3 && it.data!!.has_real_name != 1) {
                            if (realNameDialog != null) {
                                if (realNameDialog!!.isShow == false) {
                                    realNameDialog(
                                        "检测到该设备未实名",
                                        it.data!!.iccid
                                    )
                                }
                            } else {
                                realNameDialog(
                                    "检测到该设备未实名",
                                    it.data!!.iccid
                                )
                            }
                        } else if (it.data!!.has_real_name == 1) {
                            if (realNameDialog != null) {
                                if (realNameDialog!!.isShow == false) {
                                    realNameDialog2(
                                        "1、WiFi网络暂时无法使用，请进行实名认证开通网络\n2、若已实名成功请耐心等待审核通过",
                                        it.data!!.iccid
                                    )
                                }
                            } else {
                                realNameDialog2(
                                    "1、WiFi网络暂时无法使用，请进行实名认证开通网络\n2、若已实名成功请耐心等待审核通过",
                                    it.data!!.iccid
                                )
                            }
                        }
                    } else {
                        if (realNameDialog2 != null) {
                            if (realNameDialog2!!.isShow == false) {
                                rechargeDialog()
                            }
                        } else {
                            rechargeDialog()
                        }
                    }
                    //设备信号显示
                    setDeviceRf(deviceBean.signal_value, deviceBean.status)
                } else {
                    ToastUtils.showLongToast(it.msg)
                    Handler(Looper.getMainLooper()).postDelayed({ MainActivity.startAction() }, 2000)
                }
            }
        }
    }

    /**
     * Creates viewModel first, because addObserver and the timer in loadData both use it. It then
     * shows a transparent-mask loading dialog whose back press goes to the main screen.
     */
    override fun initViews() {
        viewModel = ViewModelProvider(this)[DeviceHomeVM::class.java]

        binding.refreshLayout.visibility = View.INVISIBLE
        binding.tbView.setItemOnClickCallBack {
            MainActivity.startAction()
        }

        WaitDialog.show(this, "加载中")
            .setMaskColor(Color.parseColor("#00000000"))
            .setOnBackPressedListener {
                MainActivity.startAction()
                false
            }

        //刷新
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(this))
        // Pull-to-refresh makes the same request as the timer, and its result arrives through the
        // same observer.
        binding.refreshLayout.setOnRefreshListener({
            isRefreshing = true
            viewModel.getNewDeviceInfo()
        })
        binding.tvCharge.setOnClickListener(this)
        binding.tvGift.setOnClickListener(this)
        binding.tvChangeNet.setOnClickListener(this)
        binding.tvPlans.setOnClickListener(this)
        binding.tvRealname.setOnClickListener(this)
        binding.btnSave.setOnClickListener(this)
        binding.tvRemoteControl.setOnClickListener(this)
        binding.tvLocation.setOnClickListener(this)
        binding.btnCopy.setOnClickListener(this)
        binding.ivQuestionWifi.setOnClickListener(this)
        // deviceBean is still the empty default here, so this shows its initial connects value
        // until the first response.
        binding.tvType.text = "在线设备: ${deviceBean.connects}"
        // First image choice, based on the routed deviceType. The observer only picks the image
        // again when deviceType is absent.
        val id = resources.getIdentifier(
            "device_${homeDeviceData?.deviceType?.lowercase(Locale.getDefault())}_s",
            "mipmap", packageName)
        if (id != 0) {
            binding.ivImage.setBackgroundResource(id)
        } else if (BaseUtils.notEmpty(homeDeviceData?.imageUrl)) {
            GlideHelper.with(this@DeviceHomeActivity)
                .load(homeDeviceData?.imageUrl)
                .applyDefaults()
                .into(binding.ivImage)
        } else {
            //展示默认产品座图
            binding.ivImage.setBackgroundResource(R.mipmap.device_v2s_s)
        }
    }

    /**
     * A delay of 0 makes the first request start at once, and then it repeats every 60000 ms.
     * TimerTask.run runs on the Timer's own thread, not the main thread.
     */
    override fun loadData() {
        timerXinXun = Timer()
        timerXinXun?.schedule(object : TimerTask() {
            override fun run() {
                viewModel.getNewDeviceInfo()
            }
        }, 0, 60000)
    }

    /**
     * Dispatches by view id to the tiles registered in initViews. Network change and WiFi save
     * first require deviceState 1.
     */
    @SuppressLint("RestrictedApi")
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvCharge -> DeviceFiveMealActivity.startAction(cardAuth, imei)
            R.id.tvGift -> WebActivity.start(
                Global.EQSERVER + "/card/coupon",
                "卡券兑换"
            )

            // Passes the operator code from the latest device data.
            R.id.tvChangeNet -> if (deviceState == 1) {
                DeviceFiveNetActivity.startAction(
                    deviceBean.operator,
                    imei,
                    cardAuth
                )
            } else showDeviceState()

            R.id.tvPlans -> DeviceFiveDetailActivity.startAction(cardAuth, imei)
            R.id.tvRealnameAuth -> DeviceFiveRealNameActivity.startAction(
                imei,
                cardAuth
            )

            // Opens an edit dialog filled with the current ssid and password. Each clear icon
            // shows only while its field has focus. OK sends both fields when the device is
            // online, and the dialog closes only when the callback reports 1, so on any other
            // result the user's input stays in place.
            R.id.btnSave -> {
                CustomDialog.build()
                    .setMaskColor(Color.parseColor("#4D000000"))
                    .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_wifi_change) {
                        @SuppressLint("SetTextI18n")
                        override fun onBind(dialog: CustomDialog, v: View) {
                            val et_wifi_name = v.findViewById<EditText>(R.id.et_wifi_name)
                            val et_wifi_password = v.findViewById<EditText>(R.id.et_wifi_password)
                            val iv_wifi_name_clear =
                                v.findViewById<ImageView>(R.id.iv_wifi_name_clear)
                            val iv_wifi_password_clear =
                                v.findViewById<ImageView>(R.id.iv_wifi_password_clear)

                            et_wifi_name.setText(deviceBean.ssid)
                            et_wifi_password.setText(deviceBean.wifi_password)
                            et_wifi_name.onFocusChangeListener =
                                View.OnFocusChangeListener { _, hasFocus ->
                                    iv_wifi_name_clear.visibility =
                                        if (hasFocus) View.VISIBLE else View.GONE
                                }
                            et_wifi_password.onFocusChangeListener =
                                View.OnFocusChangeListener { _, hasFocus ->
                                    iv_wifi_password_clear.visibility =
                                        if (hasFocus) View.VISIBLE else View.GONE
                                }

                            iv_wifi_name_clear.setOnClickListener { et_wifi_name.setText("") }
                            iv_wifi_password_clear.setOnClickListener {
                                et_wifi_password.setText(
                                    ""
                                )
                            }

                            v.findViewById<View>(R.id.btn_cancel).setOnClickListener {
                                dialog.dismiss()
                            }
                            v.findViewById<View>(R.id.btn_ok).setOnClickListener {
                                if (deviceState == 1) {
                                    viewModel.editWifiSsidPwd(
                                        et_wifi_name.text.toString(),
                                        et_wifi_password.text.toString(),
                                        imei
                                    ) {
                                        if (it == 1)
                                            dialog.dismiss()
                                    }
                                } else
                                    showDeviceState()
                            }
                        }
                    })
                    .setAutoUnsafePlacePadding(false)
                    .show()
            }

            R.id.tvRemoteControl -> {
                DeviceFiveRemoteActivity.startAction(imei)
            }

            R.id.tvLocation ->
                // Once the map policy is agreed and location granted the map opens directly;
                // otherwise the policy dialog asks first.
                if (SPUtils.getBoolean(SPUtils.IsMapAgreePolicy, false) && PermissionUtils.checkPermission2(this, permissions)) {
                    AMapActivity.startAction()
                } else {
                    showMapAgreePolicy()
                }

            // Copies the current imei to the clipboard; after the first load this is the
            // server-reported value.
            R.id.btnCopy -> {
                val cm = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("", imei)
                cm.setPrimaryClip(clip)
                ToastUtils.showLongToast("已复制:${imei}")
            }

            // Shows the WiFi name and password rules in a bottom sheet.
            R.id.ivQuestion_wifi ->
                BottomDialog.build()
                    .setStyle(MaterialStyle.style())
                    .setTitle("说明")
                    .setMessage("WiFi名称长度：1-16个字符\nWiFi密码长度：8-16个字符\n只能使用数字、字母、下划线(_)和连字符(-)\n")
                    .show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeviceHomeBinding.inflate(LayoutInflater.from(this))
        ARouter.getInstance().inject(this)
        setContentView(binding.root)
    }

    /**
     * Timer.cancel can be called more than once, so cancelling again after onStop causes no harm.
     */
    override fun onDestroy() {
        super.onDestroy()
        timerXinXun?.cancel()
    }

    /**
     * Only the first back event (repeatCount 0) is consumed, and it opens the main screen without
     * finishing this activity.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            MainActivity.startAction()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Stops polling as soon as the screen is no longer visible.
     */
    override fun onStop() {
        super.onStop()
        timerXinXun?.cancel()
    }

    companion object {
        /**
         * Leaves homeDeviceData null, so the device image is chosen from the response's
         * base_model.
         */
        fun startAction(imei: String?, cardAuth: CardAuth?) {
            ARouter.getInstance().build("/app/DeviceHome")
                .withString("imei", imei)
                .withParcelable("cardAuth", cardAuth)
                .navigation()
        }

        fun startAction(imei: String?, cardAuth: CardAuth?, homeDeviceData: HomeDeviceData2?) {
            ARouter.getInstance().build("/app/DeviceHome")
                .withString("imei", imei)
                .withParcelable("homeDeviceData", homeDeviceData)
                .withParcelable("cardAuth", cardAuth)
                .navigation()
        }
    }
}
