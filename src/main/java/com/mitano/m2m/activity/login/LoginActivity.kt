/*
 * Runs the login screen, where a user signs in either with a phone number and SMS code or through
 * a WeChat authorization request. Every such action depends on the agreement checkbox held in
 * `checked`. onCreate inflates the binding and calls initView, which wires the click listeners,
 * builds the clickable agreement text and ties the login button's state to the two input fields.
 * When the box is unticked, each action is wrapped in a lambda and passed to customDialogShow,
 * which runs it only after the user taps agree. A phone login stores the token, fetches user info
 * into Global.userdata and routes to the main screen. sendCode starts a 60-second resend
 * countdown, which onDestroy cancels.
 */
package com.mitano.m2m.activity.login

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import events.RequestEvents

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.GlobalApplication
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivity
import com.mitano.m2m.activity.WebActivity
import com.mitano.m2m.databinding.ActivityLoginBinding
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.ProgressObserver
import com.mitano.m2m.net.data.HttpResult
import com.mitano.m2m.net.data.UserData
import com.mitano.m2m.utils.BaseUtils
import com.mitano.m2m.utils.Global
import com.mitano.m2m.utils.MWaitDialog
import com.mitano.m2m.utils.SPUtils
import com.mitano.m2m.utils.ToastUtils
import com.mitano.m2m.utils.YongMengUtils
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.util.TextInfo
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.trello.rxlifecycle4.android.ActivityEvent

/**
 * 登录界面
 */
@Route(path = "/app/login")
class LoginActivity : BaseActivity(), View.OnClickListener {

    //是否是新用户
    var isNewUser = 0
    /**
     * Assigned in onCreate before initView runs; any view access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityLoginBinding
    /**
     * Set to true only when sendCode receives a response with error 0.
     */
    var isGetMessage = false
    /**
     * When false, every login action in onClick is deferred to customDialogShow instead of running
     * directly.
     */
    var checked = false;//第一次默认不勾选，点击后不保存状态，再次进入界面默认不勾选

    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press
     * always shows the hint.
     */
    private var mExitTime: Long = 0
    /**
     * Shared by tvAgree and the agreement dialog's declare view, so both show the same two
     * clickable spans.
     */
    val agreementText = SpannableStringBuilder()

    var loginMode = 0 //0 手机号登录  1 微信登录
    /**
     * Kept so that onStart can hide the warning built in onPause.
     */
    var messageDialog: MessageDialog?=null
    var customDialog: CustomDialog? = null
    /**
     * Held only so that onDestroy can cancel a running countdown.
     */
    private var mCountDownTimer: CountDownTimer? = null

    @SuppressLint("NonConstantResourceId")
    override fun onClick(v: View) {
        // initView registers every id handled here; any other view falls to the empty else branch.
        when (v.getId()) {
            R.id.wx_img -> {
                loginMode = 1

                if (checked) {
                    // sendReq only launches the WeChat client with the request; this method never
                    // receives the authorization result.
                    val api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)
                    api.registerApp("YOUR_WECHAT_APP_ID")
                    // The check runs before the request is built, so a missing client ends with a
                    // toast and no request is sent.
                    if (!api.isWXAppInstalled()) {
                        ToastUtils.showLongToast("您还未安装微信客户端！")
                        return
                    }
                    val req = SendAuth.Req()
                    req.scope = "snsapi_userinfo"
                    req.state = "wechat_sdk_demo_test"
                    api.sendReq(req)
                }else{
                    // Same request, but deferred until the user agrees in the dialog;
                    // return@customDialogShow leaves only the lambda.
                    customDialogShow {
                        val api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)
                        api.registerApp("YOUR_WECHAT_APP_ID")
                        if (!api.isWXAppInstalled()) {
                            ToastUtils.showLongToast("您还未安装微信客户端！")
                            return@customDialogShow
                        }
                        val req = SendAuth.Req()
                        req.scope = "snsapi_userinfo"
                        req.state = "wechat_sdk_demo_test"
                        api.sendReq(req)
                    }
                }


            }

            R.id.btn_get_message -> {
                if (checked){
                    // The event is recorded before validation, so it is logged even when the
                    // number is then rejected.
                    YongMengUtils.record(this, "1000001")
                    val phoneNum = binding.etPhone.text.toString()
                    // Validation order is emptiness first, then format, so an empty field never
                    // reaches isMobileNO.
                    if (!BaseUtils.notEmpty(phoneNum)) {
                        ToastUtils.showLongToast("手机号码不能为空")
                        return
                    }
                    if (BaseUtils.isMobileNO(phoneNum)) {
                        sendCode(phoneNum)
                    } else {
                        ToastUtils.showLongToast("请输入正确的手机号码")
                    }
                }else{
                    customDialogShow {
                        YongMengUtils.record(this, "1000001")
                        val phoneNum = binding.etPhone.text.toString()
                        if (!BaseUtils.notEmpty(phoneNum)) {
                            ToastUtils.showLongToast("手机号码不能为空")
                            return@customDialogShow
                        }
                        if (BaseUtils.isMobileNO(phoneNum)) {
                            sendCode(phoneNum)
                        } else {
                            ToastUtils.showLongToast("请输入正确的手机号码")
                        }
                    }
                }


            }

            // The phone is validated before the agreement check, so bad input gets a toast without
            // the dialog. The code field is not checked here because the watchers only enable this
            // button when both fields are non-empty.
            R.id.btn_login -> {
                loginMode = 0
                val phoneNum = binding.etPhone.getText().toString()
                if (!BaseUtils.notEmpty(phoneNum)) {
                    ToastUtils.showLongToast("手机号码不能为空")
                    return
                }
                if (!BaseUtils.isMobileNO(phoneNum)) {
                    ToastUtils.showLongToast("请输入正确的手机号码")
                    return
                }

                if (checked) {
                    PhoneLogin(phoneNum, binding.etMessage.text.toString())
                    YongMengUtils.record(this, "1000002")
                } else {
                    customDialogShow {
                        this@LoginActivity.PhoneLogin(phoneNum, binding.etMessage.text.toString())
                        YongMengUtils.record(this, "1000002")
                    }
                }


            }
            //勾选协议
            R.id.ll_iv_select -> {
                // Each tap flips the state and swaps the icon to match; nothing is persisted.
                checked = !checked

                if (checked) {
                    binding.ivSelect.setImageResource(R.drawable.icon_rect_login_selected)
                } else {
                    binding.ivSelect.setImageResource(R.drawable.icon_rect_login_unselected)
                }
            }
            // Clearing the text fires the etPhone watcher, which hides the delete icon and
            // disables the login button.
            R.id.ll_delete_phone -> binding.etPhone.setText("")
            R.id.ll_delete_code -> binding.etMessage.setText("")
            else -> {}
        }
    }

    /**
     * Shows the agreement dialog. Cancel unticks the box and drops `action`. Agree ticks the box
     * first and then runs `action`, so later taps skip the dialog.
     */
    private fun customDialogShow(action:()->Unit){
        CustomDialog.build().setMaskColor(Color.parseColor("#4D000000")).setCustomView(object :  OnBindView<CustomDialog>(R.layout.no_checked_agreement) {
            @SuppressLint("SetTextI18n")
            override fun onBind(dialog: CustomDialog, v: View) {
                val declare = v.findViewById<TextView>(R.id.declare)
                declare.setMovementMethod(LinkMovementMethod.getInstance());
                //此行代码必须在setMovementMethod后调用
                declare.setText(agreementText, TextView.BufferType.SPANNABLE);
                v.findViewById<View>(R.id.btn_cancel).setOnClickListener {
                    dialog.dismiss()
                    checked = false
                    binding.ivSelect.setImageResource(R.drawable.icon_rect_login_unselected)
                }

                v.findViewById<View>(R.id.btn_agree).setOnClickListener {
                    dialog.dismiss()
                    checked = true
                    binding.ivSelect.setImageResource(R.drawable.icon_rect_login_selected)
                    action()
                }
            }
        }).setAutoUnsafePlacePadding(false).show()
    }

    fun initView() {
        // All six listeners route into onClick, which dispatches by view id.
        binding.btnGetMessage.setOnClickListener(this)
        binding.wxImg.setOnClickListener(this)
        binding.btnLogin.setOnClickListener(this)
        binding.llIvSelect.setOnClickListener(this)
        binding.llDeletePhone.setOnClickListener(this)
        binding.llDeleteCode.setOnClickListener(this)

        // agreementText is appended to and never cleared, so initView must run only once. A second call
        // would duplicate the text, and the spans above would still point at the first copy.
        agreementText.append("新用户将为您自动注册，注册或登录即为已仔细阅读并同意《用户服务协议》和《隐私保护政策》")

        // Covers the first 《…》 pair including both brackets. End is indexOf("》") + 1 because span
        // ends are exclusive. A tap opens WebActivity with the user service agreement url.
        agreementText.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(
                    this@LoginActivity,
                    WebActivity::class.java
                )
                intent.putExtra("url", WebActivity.userServiceAgreementUrl)
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Draws the link in the accent color and bold, with the default underline removed.
                ds.color = Color.parseColor("#FFA927") //设置文字颜色
                ds.isFakeBoldText = true
                ds.isUnderlineText = false //去掉下划线

            }
        }, agreementText.indexOf("《", 0), agreementText.indexOf("》", 0) + 1, 0)
        // lastIndexOf selects the final 《…》 pair. With exactly two pairs in the text, this span
        // and the first one never overlap. A tap opens the privacy policy url.
        agreementText.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(
                    this@LoginActivity,
                    WebActivity::class.java
                )
                intent.putExtra("url", WebActivity.privacyPolicyUrl)
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#FFA927") //设置文字颜色
                ds.isFakeBoldText = true
                ds.isUnderlineText = false
            }
        }, agreementText.lastIndexOf("《"), agreementText.lastIndexOf("》") + 1, 0)

        binding.tvAgree.setMovementMethod(LinkMovementMethod.getInstance())
        binding.tvAgree.setText(agreementText, TextView.BufferType.SPANNABLE) //此行代码必须在setMovementMethod后调用


        // The two watchers mirror each other, so whichever field changes last sets the button
        // state. For example, a filled phone field with an empty code field leaves the button gray
        // and disabled.
        binding.etMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable) {
                // The delete-code icon is shown only while the field has text.
                if (editable.length > 0) {
                    binding.ivDeleteCode.setVisibility(View.VISIBLE)
                } else {
                    binding.ivDeleteCode.setVisibility(View.GONE)
                }
                if (editable.length > 0 && binding.etPhone.text.toString().length > 0) {
                    binding.btnLogin.setBackgroundColor(Color.parseColor("#FFA927"))
                    binding.btnLogin.isEnabled = true
                } else {
                    binding.btnLogin.setBackgroundColor(Color.parseColor("#DCDCDC"))
                    binding.btnLogin.isEnabled = false
                }
            }
        })
        // Losing focus hides the delete icon; regaining focus does not show it again until the
        // text changes.
        binding.etMessage.setOnFocusChangeListener { view, b ->
            if (!b) {
                binding.ivDeleteCode.setVisibility(View.GONE)
            }
        }

        // Same logic as the code watcher, with the fields swapped.
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable) {
                if (editable.length > 0) {
                    binding.ivDeletePhone.setVisibility(View.VISIBLE)
                } else {
                    binding.ivDeletePhone.setVisibility(View.GONE)
                }
                if (editable.length > 0 && binding.etMessage.text.toString().length > 0) {
                    binding.btnLogin.setBackgroundColor(Color.parseColor("#FFA927"))
                    binding.btnLogin.isEnabled = true
                } else {
                    binding.btnLogin.setBackgroundColor(Color.parseColor("#DCDCDC"))
                    binding.btnLogin.isEnabled = false
                }
            }
        })
        binding.etPhone.setOnFocusChangeListener { view, b ->
            if (!b) {
                binding.ivDeletePhone.setVisibility(View.GONE)
            }
        }
    }

    private fun startCountdown() {
        // The button stays disabled while counting, so a tap cannot start a second timer.
        binding.btnGetMessage.setEnabled(false)
        binding.btnGetMessage.setTextColor(Color.parseColor("#999999"))
        // Runs for 60000 ms with a tick every 1000 ms.
        val countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates the remaining time: 59500 ms remaining displays as
                // 59.
                binding.btnGetMessage.setText("${millisUntilFinished / 1000}S重新获取验证码")
            }

            // Restores the button's enabled state, accent color and original label.
            override fun onFinish() {
                binding.btnGetMessage.setEnabled(true)
                binding.btnGetMessage.setTextColor(Color.parseColor("#FFA927"))
                binding.btnGetMessage.setText("获取验证码")
            }
        }
        countDownTimer.start()
        mCountDownTimer = countDownTimer
    }

    /**
     * Requests an SMS code. bindToLifecycle ties the request to the activity lifecycle, the call
     * runs on the io scheduler, and the result is delivered on the main thread.
     */
    private fun sendCode(phone: String) {
        ApiServiceManager.getSharedInstance().ucService.sendCode(phone)
            .compose(bindToLifecycle())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ProgressObserver<HttpResult<Any>>(this, false) {
                override fun onNext(res: HttpResult<Any>) {
                    // error 0 means the code was sent. Only then does the countdown start and
                    // focus move to the code field; otherwise the server's msg is shown.
                    if (res.error == 0) {
                        startCountdown()
                        ToastUtils.showLongToast(
                            """验证码已发送,可能会有延时，
请耐心等候"""
                        )
                        binding.etMessage.setFocusable(true)
                        binding.etMessage.requestFocus()
                        isGetMessage = true
                    } else {
                        ToastUtils.showLongToast(res.msg)
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }


    /**
     * Logs in with the phone number and code. The first stage runs on the main thread, saves the
     * token and new-user flags, then the chain switches to io to fetch user info. Results return
     * to the main thread, and the subscription is tied to the DESTROY event.
     */
    private fun PhoneLogin(phone: String, msg: String) {
        MWaitDialog.show(this, "加载中")
        ApiServiceManager.getSharedInstance().ucService.loginByPhone(phone, msg)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(object : Consumer<HttpResult<Any?>> {
                override fun accept(res: HttpResult<Any?>) {
                    // The wait dialog is dismissed as soon as the login response arrives, before
                    // the user-info request starts.
                    WaitDialog.dismiss()
                    if (res.error == 0) {
                        // commit writes synchronously, so the token is on disk before flatMap
                        // issues getUserInfo.
                        val sp = SPUtils.getSP(this@LoginActivity, "basic")
                        val editor = sp.edit()
                        editor.putString("token", res.data.toString())
                        editor.commit()
                        res.setLoginToken()

                        //获取是否是新用户
                        if (res.extra != null) {
                            res.extra?.let {
                                val map: LinkedHashMap<String, Any> =
                                    it as LinkedHashMap<String, Any>
                                // Expects extra to be a LinkedHashMap whose is_new_user value is
                                // an Int. A value of 1 stores isNewUser and resets flagUse to
                                // false.
                                isNewUser = map["is_new_user"] as Int
                                //新用户显示引导页，第一次引导页的首页显示用量提示气泡
                                if (isNewUser == 1) {
                                    //首次登陆
                                    SPUtils.putInteger(
                                        "isNewUser",
                                        isNewUser
                                    )
                                    SPUtils.putBoolean(
                                        "flagUse",
                                        false
                                    )
                                }
                            }
                        }
                    } else {
                        // On a login error the server's msg is shown and RequestEvents is
                        // signalled, but the item still flows on to flatMap.
                        ToastUtils.showLongToast(res.msg)
                        RequestEvents.instance().onComplete()
                    }
                }
            })
            .observeOn(Schedulers.io())
            .flatMap<HttpResult<UserData?>> { res: HttpResult<Any?> ->
                if (res.error == 0) {
                    //请求用户信息
                    return@flatMap ApiServiceManager.getSharedInstance().ucService
                        .getUserInfo()
                } else {
                    // A failed login yields a locally built HttpResult instead of a network call,
                    // so the final observer still receives one item.
                    val httpResult = HttpResult<UserData?>()
                    return@flatMap Observable.just(httpResult)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(object : Observer<HttpResult<UserData?>> {
                override fun onNext(userDataHttpResult: HttpResult<UserData?>) {
                    // A non-null data field is the only path that stores the user, opens the main
                    // screen and closes this one.
                    if (userDataHttpResult.data != null) {
                        Global.userdata = userDataHttpResult.data
                        routeToNative("/app/main")
                        finish()
                    } else {
                        ToastUtils.showLongToast(userDataHttpResult.msg)
                    }
                }

                // Any error in the chain, whether network or the cast in doOnNext, ends here with
                // the dialog dismissed and a generic toast.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    WaitDialog.dismiss()
                    ToastUtils.showLongToast("登录失败，请检查网络后重试")
                }

                override fun onComplete() {
                }

                override fun onSubscribe(disposable: Disposable) {
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated before initView, because initView reads it.
        binding = ActivityLoginBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        ImmersionBar.with(this).statusBarColor(R.color.bg_hui).init()
        ARouter.getInstance().inject(this)
        initView()
    }

    private fun exit() {
        // Two presses within 2000 ms exit the app. For example, a press at time t shows the hint;
        // a press at t+1500 exits, while one at t+2500 shows the hint again.
        if (System.currentTimeMillis() - mExitTime > 2000L) {
            ToastUtils.showLongToast("再按一次退出应用")
            mExitTime = System.currentTimeMillis()
        } else {
            // Finishes this screen, then asks the application to close its other screens, then
            // ends the process.
            this.finish()
            (application as GlobalApplication).exitApp()
            System.exit(0)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Held-down back repeats are ignored, so holding the key cannot trigger the exit. Other
        // keys fall through to default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            exit()
        }
        // Back is always consumed, including repeats, so the default behavior never closes this
        // screen.
        return if (keyCode == KeyEvent.KEYCODE_BACK) true else super.onKeyDown(keyCode, event)
    }

    /**
     * 当前页面非本程序时弹出警告
     */
    override fun onPause() {
        super.onPause()
        // A new dialog is built on each pause while another app is on top, replacing the previous
        // reference.
        if (!BaseUtils.isTopActivity("com.mitano.m2m", this)) {
            messageDialog = MessageDialog.build()
                .setTitle("警告！")
                .setMessage("当前页面非本程序，请谨慎操作！")
                .setOkTextInfo(TextInfo().setFontColor(Color.parseColor("#FF9E31")))
                .setOkButton("确定")
            messageDialog?.show()
        }
    }

    override fun onResume() {
        super.onResume()
        GlobalApplication.getInstance().onAppResumed()
    }

    override fun onStart() {
        super.onStart()
        // Hides the warning once this app is back on top; nothing happens if no warning was ever
        // built.
        if (BaseUtils.isTopActivity("com.mitano.m2m", this)) {
           messageDialog?.hide()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops onTick and onFinish from touching views after the activity is
        // destroyed.
        mCountDownTimer?.cancel()
    }

    companion object {
        @JvmStatic
        fun startAction() {
            ARouter.getInstance()
                .build("/app/login")
                .navigation()
        }
    }

}
