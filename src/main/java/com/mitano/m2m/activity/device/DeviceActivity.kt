/*
 * Shows a single mobile hotspot device with its card, data usage, battery, signal, operator and
 * Wi-Fi settings, and lets the user change the preferred operator or the Wi-Fi name and password.
 * The router injects the device and card objects into the activity, and initViews renders the
 * static card data from them. For device types 2 and 3 it also starts a one-minute polling timer
 * against the view model. addObserver turns the live data the view model publishes into the power,
 * signal, state and network widgets. Clicks and the operator dialog callback send changes back
 * through the view model, using the device id and state cached in fields.
 */
package com.mitano.m2m.activity.device

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.activity.WebActivity
import com.mitano.m2m.activity.device.ViewModel.DeviceVM
import com.mitano.m2m.activity.meal.AllMealActivity
import com.mitano.m2m.databinding.ActivityMifiBinding
import com.mitano.m2m.net.data.CardAuth
import com.mitano.m2m.net.data.DeviceData
import com.mitano.m2m.net.data.DeviceInfoZiyou
import com.mitano.m2m.net.data.PayType
import com.mitano.m2m.utils.Global
import com.mitano.m2m.utils.YongMengUtils
import com.mitano.m2m.utils.ToastUtils
import com.mitano.m2m.view.DialogUtils
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.util.TextInfo

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import java.util.regex.Pattern

/**
 * The route path must match the one built in startAction, and the Autowired names must match the
 * extras that startAction adds.
 */
@Route(path = "/app/device")
class DeviceActivity : BaseActivityKt(), DialogUtils.OnDialogClick, View.OnClickListener {

    lateinit var binding: ActivityMifiBinding

    /**
     * Filled by ARouter.inject in onCreate. When it is null, initViews only wires the listeners
     * and returns.
     */
    @Autowired(name = "deviceData")
    @JvmField
    var deviceData: DeviceData? = null

    /**
     * Must be non-null once initViews renders a device, because setRealNameStatus writes its
     * status and the rule link reads is_renxiaofeng.
     */
    @Autowired(name = "cardAuth")
    @JvmField
    var cardAuth: CardAuth? = null

    /**
     * Copied from deviceData. 2 selects the yunKaChi calls and codes, 3 starts ziYouKaChi polling,
     * and every other value shares the ziyou branches for Wi-Fi and operator changes.
     */
    var deviceType = 0

    var deviceMsisdn: String? = null
    var deviceNumberStr = ""
    /**
     * 1 means online. It is written only by the two device-info observers, and the Wi-Fi save and
     * operator change actions are allowed only while it is 1.
     */
    private var deviceState = 0
    /**
     * A cancelled Timer cannot be scheduled again, so initViews creates a fresh one each time it
     * runs, including when onRestart calls it.
     */
    var timerYunKaChi: Timer? = null
    var dialogUtils: DialogUtils? = null
    /**
     * Set only by a ziyou update with code 0. dialogViewClick needs it for devices that are not
     * type 2.
     */
    var ziyouTsid: String? = null
    var timerZiyouKaChi: Timer? = null
    lateinit var viewModel: DeviceVM
    private var waitDialog: WaitDialog? = null
    var path: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMifiBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // Injection runs after the layout is set, so deviceData and cardAuth are ready before the
        // base class hooks read them.
        ARouter.getInstance().inject(this)
        ImmersionBar.with(this).statusBarColor("#FFFFFF").init()
    }

    /**
     * Rebuilds everything from deviceData. onRestart runs it again, which re-shows the wait dialog
     * and restarts polling after onStop cancelled it.
     */
    override fun initViews() {
        viewModel = ViewModelProvider(this)[DeviceVM::class.java]
        binding.tbView.setItemOnClickCallBack { finish() }
        // The dialog shown here is dismissed only by the device-info observers, so it stays
        // visible until one of them receives data.
        if (waitDialog == null) {
            waitDialog = WaitDialog.setMessage("加载中")
        }
        waitDialog!!.show()
        dialogUtils = DialogUtils()
        dialogUtils!!.setOnDialogClick(this@DeviceActivity)

        binding.llCharge.setOnClickListener(this)
        binding.imgChangeDevice.setOnClickListener(this)
        binding.btnChangeNet.setOnClickListener(this)
        binding.tvRule.setOnClickListener(this)
        binding.nowRealName.setOnClickListener(this)
        binding.llService.setOnClickListener(this)
        binding.btnSave.setOnClickListener(this)
        // The listeners are registered before this return, so the buttons still respond when there
        // is no device; the handlers for llCharge and tvRule then read cardAuth.
        if (deviceData == null) return

        val card = deviceData!!.card
        deviceType = deviceData!!.type
        val data: DeviceData.DataBean = deviceData!!.data
        // Only the first bound entry is used as the device number, so bindIccids must hold at
        // least one element or get(0) throws.
        val deviceNumber = data.bindIccids.get(index = 0).bind_iccid
        deviceNumberStr = deviceNumber
        deviceMsisdn = data.msisdn

        // Both timers fire at once and then every 60000 ms (1 * 60 * 1000). run executes on the
        // Timer's own thread, not the main thread.
        if (deviceType == 2) {
            timerYunKaChi = Timer()
            timerYunKaChi!!.schedule(object : TimerTask() {
                override fun run() {
                    viewModel.yunKaChiDevice(deviceNumberStr, deviceMsisdn)
                }
            }, 0, 1 * 60 * 1000)
            // For type 2 the current operator icon comes from the ipAddress live data. Type 3
            // takes it from the operator field of the ziyou data instead.
            viewModel.loadIpAddress()
        } else if (deviceType == 3) {
            timerZiyouKaChi = Timer()
            timerZiyouKaChi!!.schedule(object : TimerTask() {
                override fun run() {
                    viewModel.ziYouKaChiDevice(deviceNumberStr)
                }
            }, 0, 1 * 60 * 1000)
        }

        binding.mainCardNumber.setText(card.iccid)
        binding.deviceNumber.setText(deviceNumberStr)
        // Values of 1024 or more are shown in GB. For example, a day value of 1536 is shown as
        // "1.5GB".
        binding.tvDayUsed.setText(formatSize(data.day, data.day >= 1024))
        binding.tvUsed.setText("总量：" + formatSize(data.total, data.total >= 1024))
        binding.tvDayUsed2.setText("今日使用：" + formatSize(data.day, data.day >= 1024))
        binding.tvMonthUsed.setText("本月使用：" + formatSize(data.used, data.used >= 1024))
        // dateDiff returns whole days and never a negative number, so an expired card shows 0.
        binding.tvLeftDay.setText("剩余天数：" + dateDiff(data.expired_at) + "天")

        setRealName()
        setCardStatus(card.status)
        setRealNameStatus(card.auth_status)

        // When isFlag is false, the recharge dialog is shown and nothing else. Otherwise a card
        // with auth_status other than 3 gets the not-real-named tip plus a checkRealName request
        // with an empty callback. A card with status 3 is checked by getSecondAuth and then
        // getRemoteRealName, and the recheck notice opens only when both callbacks report true.
        if(!deviceData?.isFlag!!){
            rechargeDialog(card.iccid)
        }else{
            if (card.auth_status != 3) {
                if (deviceData?.isFlag!!){
                    showNotRealNamedTip()
                    viewModel.checkRealName(card.iccid){
                    }
                }
            }else{
                viewModel.getSecondAuth(deviceNumberStr) {
                    if (it) {
                        viewModel.getRemoteRealName(card.iccid) {
                            if (it) {
                                showRealNameRecheckNotice(card.iccid, card.source, deviceNumberStr)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Both device-info observers update the same widgets and deviceState, so whichever one posts
     * last decides what is shown.
     */
    override fun addObserver() {
        viewModel.deviceInfoYizheng.observe(this, Observer { deviceYizhengInfo ->
            if (deviceYizhengInfo != null) {
                if (waitDialog != null) {//销毁加载框
                    waitDialog!!.doDismiss()
                }
                // deviceState is stored before the power, connection count and signal are drawn,
                // because each of them shows an empty or zero value while the device is not
                // online.
                deviceState = deviceYizhengInfo.state
                setDevicePower(deviceYizhengInfo.power, deviceState)
                binding.tvMainConnDevices.setText((if(deviceState == 1) deviceYizhengInfo.conn_devices else 0).toString())
                binding.tvWifiName.setText(deviceYizhengInfo.wifissid)
                binding.etWifiPassword.setText(deviceYizhengInfo.wifipwd)
                setDeviceState(deviceYizhengInfo.state)
                setDeviceYizhengRf(deviceYizhengInfo.rf, deviceState)
                setFirstNet(deviceYizhengInfo.network)
            }
        })

        // A non-zero code shows the server's msg as a toast and leaves every widget and ziyouTsid
        // unchanged.
        viewModel.deviceInfoZiyou.observe(this, Observer { deviceZiyou ->
            if (deviceZiyou != null) {
                if (waitDialog != null) {//销毁加载框
                    waitDialog!!.doDismiss()
                }
                if (deviceZiyou.code == 0) {
                    val zdata: DeviceInfoZiyou.DataBean = deviceZiyou.data
                    deviceState = zdata.state
                    setDevicePower(zdata.power, deviceState)
                    binding.tvMainConnDevices.setText((if(deviceState == 1) zdata.conn_devices else 0).toString())
                    binding.tvWifiName.setText(zdata.wifissid)
                    binding.etWifiPassword.setText(zdata.wifipwd)
                    setDeviceState(zdata.state)
                    setDeviceYuntuRf(zdata.rf, deviceState)
                    // A null operator becomes -1, which setCurrNet draws as the no-signal icon.
                    // Any other value that is not numeric makes parseInt throw.
                    if (zdata.operator == null) {
                        zdata.operator = "-1"
                    }
                    setCurrNet(
                        Integer.parseInt(
                            zdata.operator
                        )
                    )
                    setFirstNet(zdata.network)
                    ziyouTsid = zdata.tsid
                } else {
                    ToastUtils.showLongToast(deviceZiyou.msg)
                }
            }
        })

        // Receives the operator code directly as an Int and passes it to setCurrNet with the same
        // mapping.
        viewModel.ipAddress.observe(this, Observer { operatorInt ->
            if (operatorInt != null) {
                setCurrNet(operatorInt)
            }
        })
    }



    private fun showTipIfInvalid(
        reg: String,
        input: String,
        tip: String
    ): Boolean {
        val pattern = Pattern.compile(reg)
        val matcher = pattern.matcher(input)
        var invalid = false
        // Returns true when input does not fully match reg, after showing tip. The caller stops on
        // true.
        if (!matcher.matches()) {
            MessageDialog.build()
                .setTitle("提示")
                .setMessage(tip)
                .setOkTextInfo(TextInfo().setFontColor(Color.parseColor("#FF9E31")))
                .setOkButton("知道了") { _, _ ->
                    false
                }
                .show()
            invalid = true
        }
        return invalid
    }


    /**
     * Shown instead of running an action when deviceState is not 1.
     */
    private fun showDeviceState() {
        MessageDialog.build()
            .setTitle("温馨提示")
            .setMessage("设备处于离线状态")
            .setOkTextInfo(TextInfo().setFontColor(Color.parseColor("#FF9E31")))
            .setOkButton("知道了") { _, _ ->
                false
            }
            .show()
    }

    /**
     * Parses both dates at day precision. Today is formatted and then parsed again, which drops
     * the time of day, so an end date ten days after today gives exactly 10. A past date is
     * clamped to 0, and a string that cannot be parsed also returns 0 after the stack trace is
     * printed.
     */
    private fun dateDiff(endTime: String): Long {
        var day: Long = 0
        val format = SimpleDateFormat("yyyy-MM-dd")
        try {
            val endDate = format.parse(endTime)
            val today = format.parse(
                format.format(
                    Date(System.currentTimeMillis())
                )
            )
            // Integer division truncates any leftover part of a day.
            day = (endDate.time - today.time) / DateUtils.DAY_IN_MILLIS
            if (day <= 0) day = 0
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return day
    }

    /**
     * Building the BigDecimal from the Double's string form keeps the decimal digits as printed.
     * The quotient is then rounded half-up to len places, so 512.25 / 1.0 with len 1 gives 512.3.
     */
    private fun div(d1: Double, d2: Double, len: Int): Double { // 进行除法运算
        val b1 = BigDecimal(d1.toString()) // 格式转换
        val b2 = BigDecimal(d2.toString())
        return b1.divide(
            b2,
            len,
            BigDecimal.ROUND_HALF_UP
        ).toDouble() // 执行除法运算并指定精度
    }

    /**
     * 格式化显示流量
     * */
    private fun formatSize(size: Double, isUnit: Boolean): String {
        val format = NumberFormat.getNumberInstance()
        format.maximumFractionDigits = 1
        val decimalFormat = DecimalFormat("#.0")
        // Both branches round to one decimal through div. 2048 with isUnit becomes "2.0GB", and
        // 512.25 without it becomes "512.3MB".
        return if (isUnit) div(size, 1024.0, 1).toString() + "GB" else div(
            size,
            1.0,
            1
        ).toString() + "MB"
    }

    /**
     * Prefers an external app that handles ACTION_VIEW for the URL.
     */
    private fun openWebView(url: String) {
        val intent = Intent()
        intent.action = "android.intent.action.VIEW"
        intent.data = Uri.parse(url)
        // resolveActivity returns null when no installed app can handle the intent, and in that
        // case the page opens in WebActivity instead.
        if (intent.resolveActivity(packageManager) == null) {
            // 没有可打开链接的应用时用内置网页打开
            val webIntent = Intent(this, WebActivity::class.java)
            webIntent.putExtra("url", url)
            startActivity(webIntent)
        } else {
            startActivity(intent)
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside it, so it is closed only through its
     * buttons or the back key, and each of these ends the activity. The ok button opens the meal
     * list for cardAuth with PayType.Device before finishing.
     */
    private fun rechargeDialog(iccid: String) {
        MessageDialog.build()
            .setTitle("提示")
            .setCancelable(false)
            .setMessage("检测该设备未充值")
            .setOkTextInfo(TextInfo().setFontColor(Color.parseColor("#FF9E31")))
            .setCancelButton("取消") { _, _ ->
                    finish()
                    false
            }
            .setCancelTextInfo(TextInfo().setFontColor(Color.parseColor("#999999")))
            .setOkButton("立即充值") { _, _ ->
                AllMealActivity.startAction(cardAuth, PayType.Device)
                finish()
                true
            }
            .setOnBackPressedListener {
                finish()
                false
            }
            .show(this)
    }

    override fun loadData() {}

    /**
     * The dialog is not cancelable, and the back key finishes the activity. The ok button opens
     * the real-name page in WebActivity, with iccid, source, the device number passed as imei, and
     * isRemote=true added to the query.
     */
    fun showRealNameRecheckNotice(iccid: String, source: Int, imei: String) {
        MessageDialog.build()
            .setTitle("【系统故障通知】")
            .setMessage(
                "尊敬的用户：      \n" +
                        "您好!感谢您长期以来的信任和支持!\n" +
                        "为了给您带来更优质的网络服务，运营商将对系统进行升级，目前正在紧急部署中，需按照运营商实名制管控要求补录实名制，为不耽误您的日常用网，请及时进行实名认证，对此给您带来的不便，敬请谅解!\n" +
                        "如有疑问，请联系在线客服。\n" +
                        "此至，鸣谢!"
            )
            .setOkTextInfo(TextInfo().setFontColor(Color.parseColor("#FF9E31")))
            .setOnBackPressedListener {
                finish()
                false
            }
            .setCancelable(false)
            .setOkButton("确定") { _, _ ->
                WebActivity.start(
                    Global.CARDSERVER +
                            "/weixin/new_card/real_name_back?iccid=" + iccid +
                            "&source=" + source +
                            "&imei=" + imei +
                            "&isRemote=true", "实名认证"
                )
                false
            }
            .show(this)
    }

    /**
     * 点击事件
     */

    override fun onClick(v: View) {
        // Each branch compares against one view id, so at most one branch runs per click even
        // though they are separate if statements.
        val id = v.id
        //进设备详情界面
        if (id == binding.llCharge.id) {
            DeviceDetailActivity.startWithCardAuth(cardAuth)
        }
        //更换设备
        if (id == binding.imgChangeDevice.id) {
            finish()
        }

        // The operator dialog reports the user's choice back through dialogViewClick.
        if (id == binding.btnChangeNet.id) {
            if (deviceState == 1) {
                dialogUtils!!.dialogOperator(this)
            } else {
                showDeviceState()
            }
        }

        //打开套餐规则网页
        if (id == binding.tvRule.id) {
            // A cardAuth with is_renxiaofeng equal to 1 opens the partner refund rule page. Every
            // other value opens the combo rule page.
            ARouter.getInstance().build("/app/web")
                .withString("url", if(cardAuth!!.is_renxiaofeng == 1) WebActivity.partnerRefundRuleUrl else WebActivity.comboRefundRuleUrl)
                .withString("titleName", "套餐规则").navigation();
        }

        //点击实名认证时打开实名认证网页
        if(id == binding.nowRealName.id){
            val card: DeviceData.CardBean = deviceData!!.card
            openWebView("http://auth.portal.example/auth/new_card/real_name?iccid=" + card.iccid + "&source=" + card.source + "&imei=" + card.imei + "&urlType=0")
        }

        //点击客服
        if(id == binding.llService.id){
            YongMengUtils.record(this,"1000034")
            val intentMeiqia = Intent(this, WebActivity::class.java)
            intentMeiqia.putExtra("url", WebActivity.moorChatUrl)
            startActivity(intentMeiqia)
        }

        // The name is checked before the password, and the first check that fails shows its tip
        // and stops the save.
        if (id == binding.btnSave.id) {
            if (deviceState == 1) {
                val wifiName = binding.tvWifiName.text.toString()
                val wifiPwd = binding.etWifiPassword.text.toString()
                if (showTipIfInvalid(
                        "[\\u9fa5a-zA-Z\\d_-]{8,15}$",
                        wifiName,
                        "请输入长度为8-15位,由数字、26个英文字母,下划线(_)或者连接号(-)组成的热点"
                    )
                )
                    return
                if (showTipIfInvalid(
                        "[\\u9fa5a-zA-Z\\d]{8,15}$",
                        wifiPwd,
                        "请输入长度为8-15位,由数字、26个英文字母组成的密码"
                    )
                )
                    return
                // Type 2 sends the request with the device number and msisdn, so deviceMsisdn must
                // not be null. Every other type sends it with the device number only.
                if (deviceType == 2) {
                    viewModel.YunKaChiChangeWifiSsidPwd(
                        deviceNumberStr,
                        deviceMsisdn!!,
                        wifiName,
                        wifiPwd
                    )
                } else {
                    viewModel.ZiYouChangeWifiSsidPwd(deviceNumberStr, wifiName, wifiPwd)
                }
            } else {
                showDeviceState()
            }
        }
    }

    /**
     * 设置运营商网络
     */
    override fun dialogViewClick(view: View, obj: Any?) {
        // 两类设备的运营商编码不同
        val network: Int = when (view.id) {
            R.id.move -> 1
            // Operator codes depend on the device type. Type 2 sends 0 for 联通 and 2 for 电信. Other
            // types send 2 for 联通 and 3 for 电信. 移动 is 1 for both, and an unknown view sends -1.
            R.id.telecom -> if (deviceType != 2) 3 else 2
            R.id.unicom -> if (deviceType == 2) 0 else 2
            else -> -1
        }

        // Devices that are not type 2 are addressed by ziyouTsid, not by the device number. The !!
        // throws when no successful ziyou update has set it yet.
        if (deviceType == 2) {
            viewModel.YunKaChifirstmnc(deviceNumberStr, deviceMsisdn!!, network)
        } else {
            viewModel.ZiYouKaChifirstmnc(ziyouTsid!!, network)
        }
    }

    override fun dialogData(obj: Any) {}

    /**
     * onStop cancels both timers, and this re-runs initViews so polling starts again with new
     * Timer objects.
     */
    override fun onRestart() {
        super.onRestart()
        initViews()
    }

    /**
     * Stops polling while the activity is not visible. Cancelling a timer that was already
     * cancelled has no effect, so onDestroy can cancel both again.
     */
    override fun onStop() {
        super.onStop()
        if (timerYunKaChi != null) {
            timerYunKaChi!!.cancel()
        }
        if (timerZiyouKaChi != null) {
            timerZiyouKaChi!!.cancel()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (timerYunKaChi != null) {
            timerYunKaChi!!.cancel()
        }
        if (timerZiyouKaChi != null) {
            timerZiyouKaChi!!.cancel()
        }
    }

    /**
     * 设备信息刷新
     */

    private fun setCurrNet(netWork: Int) {
        // Codes 0, 1 and 2 select the 联通, 移动 and 电信 icons, and -1 selects no signal. Any other
        // code leaves the current icon unchanged.
        when (netWork) {
            -1 -> binding.imgCurrNet.setImageResource(R.mipmap.no_signal)
            0 -> binding.imgCurrNet.setImageResource(R.mipmap.icon_liantong)
            1 -> binding.imgCurrNet.setImageResource(R.mipmap.icon_yidong)
            2 -> binding.imgCurrNet.setImageResource(R.mipmap.icon_dianxin)
            else -> {}
        }
    }

    /**
     * Codes outside 0 to 3 leave the previous text in place.
     */
    private fun setFirstNet(netWork: Int) {
        when (netWork) {
            0 -> binding.tvFirstNet.text = "中国联通"
            1 -> binding.tvFirstNet.text = "中国移动"
            2 -> binding.tvFirstNet.text = "中国电信"
            3 -> binding.tvFirstNet.text = "智能选网"
            else -> {}
        }
    }

    /**
     * Offline or zero power shows the empty icon. Online power is drawn in quarter steps, for
     * example 60 selects icon_power_2. A negative value matches no branch and keeps the old icon.
     */
    private fun setDevicePower(power: Int, state: Int) {
        if (power != 0 && state == 1) {
            when {
                power in 1..24 -> {
                    binding.tvMainPower.setImageResource(R.mipmap.icon_power_0)
                }

                power in 25..49 -> {
                    binding.tvMainPower.setImageResource(R.mipmap.icon_power_1)
                }

                power in 50..74 -> {
                    binding.tvMainPower.setImageResource(R.mipmap.icon_power_2)
                }

                power >= 75 -> {
                    binding.tvMainPower.setImageResource(R.mipmap.icon_power_full)
                }
            }
        } else {
            binding.tvMainPower.setImageResource(R.mipmap.icon_power_empty)
        }
    }

    /**
     * Any state other than 1 is shown as offline.
     */
    private fun setDeviceState(state: Int) {
        if (state == 1) {
            binding.tvDeviceOnline.setText("在线")
        } else {
            binding.tvDeviceOnline.setText("离线")
        }
    }

    /**
     * Thresholds for the ziyou data. For example, rf 40 falls in 35..44 and shows icon_internet_3.
     * A negative rf while online matches no branch and keeps the old icon.
     */
    private fun setDeviceYuntuRf(rf: Int, state: Int) {
        if (rf != 0 && state == 1) {
            when {
                rf in 1..24 -> {
                    binding.tvMainRf.setImageResource(R.mipmap.icon_internet_1)
                }

                rf in 25..34 -> {
                    binding.tvMainRf.setImageResource(R.mipmap.icon_internet_2)
                }

                rf in 35..44 -> {
                    binding.tvMainRf.setImageResource(R.mipmap.icon_internet_3)
                }

                rf in 45..54 -> {
                    binding.tvMainRf.setImageResource(R.mipmap.icon_internet_4)
                }

                rf >= 55 -> {
                    binding.tvMainRf.setImageResource(R.mipmap.icon_internet_5)
                }
            }
        } else {
            binding.tvMainRf.setImageResource(R.mipmap.icon_internet_empty)
        }
    }

    /**
     * Thresholds for the deviceInfoYizheng data differ from the ziyou ones. For example, rf 40
     * falls in 35..42 and shows icon_internet_3, while rf 50 shows icon_internet_4 here, the same
     * icon the ziyou scale gives it.
     */
    private fun setDeviceYizhengRf(rf: Int, state: Int) {
        if (rf != 0 && state == 1) {
            when {
                rf in 1..29 -> {
                    binding.tvMainRf.setImageResource(R.mipmap.icon_internet_1)
                }

                rf in 30..34 -> {
                    binding.tvMainRf.setImageResource(R.mipmap.icon_internet_2)
                }

                rf in 35..42 -> {
                    binding.tvMainRf.setImageResource(R.mipmap.icon_internet_3)
                }

                rf in 43..59 -> {
                    binding.tvMainRf.setImageResource(R.mipmap.icon_internet_4)
                }

                rf >= 60 -> {
                    binding.tvMainRf.setImageResource(R.mipmap.icon_internet_5)
                }
            }
        } else {
            binding.tvMainRf.setImageResource(R.mipmap.icon_internet_empty)
        }
    }

    /**
     * Status codes outside 0 to 5 leave the previous text in place.
     */
    private fun setCardStatus(status: Int) {
        when (status) {
            0 -> binding.tvMainStatus.setText("未激活")
            1 -> binding.tvMainStatus.setText("已激活")
            2 -> binding.tvMainStatus.setText("已停机")
            3 -> binding.tvMainStatus.setText("已废弃")
            4 -> binding.tvMainStatus.setText("可测试")
            5 -> binding.tvMainStatus.setText("可激活")
            else -> {}
        }
    }

    /**
     * Besides the label, this writes status into cardAuth: 1 when auth_status is 3 and 2
     * otherwise. The same cardAuth object is later passed to the meal list and to the detail
     * screen.
     */
    private fun setRealNameStatus(authStatus: Int) {
        if (authStatus == 3) {
            cardAuth!!.status = 1
            binding.tvMainRealname.setText("已实名")
        } else {
            cardAuth!!.status = 2
            binding.tvMainRealname.setText("未实名")
        }
    }

    /**
     * Only one of the two real-name views stays visible: realNameFalse is hidden when auth_status
     * is 3, and realNameTrue is hidden for any other status or when there is no device.
     */
    private fun setRealName() {
        if (deviceData != null) {
            if (deviceData!!.card.auth_status == 3) {
                binding.realNameFalse.setVisibility(View.GONE)
            } else {
                binding.realNameTrue.setVisibility(View.GONE)
            }
        } else {
            binding.realNameTrue.setVisibility(View.GONE)
        }
    }

    /**
     * The extras are added under the same names the Autowired fields declare, so inject in
     * onCreate can match them to the fields.
     */
    companion object {
        @JvmStatic
        fun startAction(deviceData: DeviceData?, cardAuth: CardAuth?) {
            ARouter.getInstance().build("/app/device")
                .withParcelable("deviceData", deviceData)
                .withParcelable("cardAuth", cardAuth)
                .navigation()
        }
    }

    /**
     * Shown only for a card whose auth_status is not 3, alongside the checkRealName request in
     * initViews.
     */
    private fun showNotRealNamedTip() {
        MessageDialog.build()
            .setTitle("检测到卡未实名")
            .setMessage("如果未实名，请点击去实名按钮。\n如果已经实名，请稍后重新查询。\n实名需要一些时间审核，请耐心等候。")
            .setOkTextInfo(TextInfo().setFontColor(Color.parseColor("#FF9E31")))
            .setOkButton("知道了")
            .show(this)
    }

}
