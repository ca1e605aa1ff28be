/*
 * Receives callbacks from the WeChat open SDK and turns each response into an app action: closing
 * after a share, logging in or binding an account with an auth code, or reporting a mini-program
 * payment. initViews registers the API and passes the launching intent to handleIntent, which
 * calls back onReq or onResp on this activity. getAccessToken and bindWx send the auth code
 * through WXEntryVM, store any returned token in the "basic" preferences, and then route to the
 * main screen, open BindLoginActivity or show the server message. Payment results are sent on as
 * local broadcasts by WXHandler after a two second delay, and nearly every path ends by finishing
 * the activity.
 */
package com.mitano.m2m.wxapi

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.content.edit
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.mitano.m2m.GlobalApplication
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.activity.login.BindLoginActivity
import com.mitano.m2m.net.data.HttpResult
import com.mitano.m2m.net.data.UserData
import com.mitano.m2m.utils.Global
import com.mitano.m2m.utils.MWaitDialog
import com.mitano.m2m.utils.SPUtils
import com.mitano.m2m.utils.ToastUtils
import com.mitano.m2m.wxapi.viewModal.WXEntryVM
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXEntryActivity : BaseActivityKt(), IWXAPIEventHandler {

    lateinit var api: IWXAPI
    lateinit var viewModel: WXEntryVM

    override fun initViews() {
        // The third argument false turns off signature checking; registerApp uses the same id, and
        // handleIntent reads the SDK data from the intent and calls back into this handler.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false)
        api.registerApp("YOUR_WX_APP_ID")
        api.handleIntent(intent, this)
    }

    override fun loadData() {

    }

    override fun addObserver() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 沉浸式状态栏设置
        ImmersionBar.with(this).keyboardEnable(true).statusBarColor(R.color.block_bg).statusBarDarkFont(true).init()
        // The view model is scoped to this activity and is used only by getAccessToken and bindWx.
        viewModel = ViewModelProvider(this)[WXEntryVM::class.java]
    }

    // 微信发送请求到第三方应用时，会回调到该方法
    override fun onReq(baseReq: BaseReq) {
        // Only shows the request's openId; the activity is not finished here.
        ToastUtils.showLongToast("openid = " + baseReq.openId)
    }

    override fun onResp(resp: BaseResp) {
        // Zero animation resources turn off the transition, so closing this screen is not visible.
        overridePendingTransition(0, 0)
        Log.d(TAG, "${resp.errCode}")

        // Only ERR_OK looks at the response subtype; cancel, denial and every other code just
        // finish the activity.
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                if (resp is SendMessageToWX.Resp) {
                    finish()
                    ToastUtils.showLongToast("分享成功")
                } else if (resp is SendAuth.Resp) {//用于登录
                    val authResp: SendAuth.Resp = resp as SendAuth.Resp
                    //微信登录成功后调用我们后台的接口获取token
                    val state = authResp.state
                    MWaitDialog.show("正在登录")
                    // The state set on the auth request is returned unchanged and tells login
                    // apart from binding; a state matching neither value makes no network call.
                    if (state == "wechat_sdk_demo_test") {
                        if (resp.type == ConstantsAPI.COMMAND_SENDAUTH) {
                            if (resp.errCode == 0) {
                                val code = authResp.code
                                getAccessToken(code!!)
                            }
                        }
                    } else if (state == "bind_wx") {
                        // 绑定微信
                        if (resp.type == ConstantsAPI.COMMAND_SENDAUTH) {
                            if (resp.errCode == 0) {
                                val code = authResp.code
                                bindWx(code!!)
                            }
                        }
                    }

                } else if (resp is WXLaunchMiniProgram.Resp) {
                    val wxResp: WXLaunchMiniProgram.Resp =
                        resp as WXLaunchMiniProgram.Resp
                    val extMsg: String? = wxResp.extMsg
                    Log.d(TAG, "onResp: $extMsg")
                    //对于小程序支付
                    if ("success" == extMsg) {
                        TipDialog.show("支付成功！", WaitDialog.TYPE.SUCCESS, 2000)
                    } else {
                        TipDialog.show("支付失败！", WaitDialog.TYPE.ERROR, 2000)
                    }
                    val mainHandler = Handler(Looper.getMainLooper())
                    // A null extMsg becomes "" so WXHandler takes the failure branch; the 2000 ms
                    // delay matches the tip duration, so broadcasts and finish come after the tip.
                    mainHandler.postDelayed(WXHandler(extMsg ?: "", this), 2000)
                } else {
                    finish()
                }
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                finish()
            }
            BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                finish()
            }

            else -> finish()
        }
    }

    /**
     * The parameter is the SendAuth code. A null result finishes at once; error 0 logs in; 30000
     * or 30005 opens the bind-login screen; any other code shows the server message and finishes.
     */
    private fun getAccessToken(token: String) {
        viewModel.authorizeLoginWx(token) { it: HttpResult<Any>? ->
            if (it == null) {
                this@WXEntryActivity.finish()
                return@authorizeLoginWx
            }

            when (it?.error) {
                0->{
                    // commit = true writes synchronously, so the token is saved before
                    // setLoginToken and the user-info request run.
                    SPUtils.getSP(this@WXEntryActivity, "basic")
                        .edit(commit = true) { putString("token", it.data.toString()) }
                    it.setLoginToken()

                    viewModel.getUserInfo { userInfo: HttpResult<UserData>? ->
                        if (userInfo != null && userInfo.error == 0) {
                            Global.userdata = userInfo.data
                            // Global.userdata is set before routing, so the main screen sees the
                            // logged-in user; on failure only the message is shown, and the
                            // activity finishes in both cases.
                            routeToNative("/app/main")
                        } else {
                            ToastUtils.showLongToast(userInfo?.msg)
                        }
                        this@WXEntryActivity.finish()
                    }

                }

                30000, 30005 -> {
                    // extra is read as a map from the response, e.g. {"unionid": "...", "sex": 1};
                    // sex is cast to a non-null Int while the other fields may be null.
                    val userInfo: LinkedHashMap<*, *> = it.extra as LinkedHashMap<*, *>
                    BindLoginActivity.navigateTo(
                        userInfo["unionid"] as String?,
                        userInfo["openid"] as String?,
                        userInfo["nickname"] as String?,
                        userInfo["sex"] as Int,
                        userInfo["headimgurl"] as String?,
                        "wechat"
                    )
                    this@WXEntryActivity.finish()
                }
                else -> {
                    ToastUtils.showLongToast(it?.msg)
                    this@WXEntryActivity.finish()
                }
            }

        }
    }
    /**
     * Sends the auth code together with the current user's id; if Global.userdata is null,
     * toString gives the text "null".
     */
    private fun bindWx(token: String) {
        viewModel.authorizeLoginWx(token, Global.userdata?.id.toString()) { it: HttpResult<Any>? ->
            if (it == null) {
                this@WXEntryActivity.finish()
                return@authorizeLoginWx
            }

            // Each val is assigned exactly once in every branch of the second when, which Kotlin
            // needs before they are passed to viewModel.bindWx.
            val unionid: String?
            val openid: String?
            val nickname: String?
            val sex: Int
            val headImgUrl: String?
            when (it?.error) {
                // Error 0 saves the token just as getAccessToken does, and then goes on to the
                // second when's else branch with empty profile fields.
                0->{
                    SPUtils.getSP(this@WXEntryActivity, "basic")
                        .edit(commit = true) { putString("token", it.data.toString()) }
                    it.setLoginToken()
                }
            }

            when (it?.error) {
                // These three codes take the profile from the extra map, with the same casts as
                // getAccessToken.
                30000, 30005, 30035 -> {
                    val userInfo: LinkedHashMap<*, *> = it.extra as LinkedHashMap<*, *>
                    unionid = userInfo["unionid"] as String?
                    openid = userInfo["openid"] as String?
                    nickname = userInfo["nickname"] as String?
                    sex = userInfo["sex"] as Int
                    headImgUrl = userInfo["headimgurl"] as String?
                }
                else -> {
                    // Any other non-zero code shows the message and finishes before any binding is
                    // tried.
                    if (it.error != 0) {
                        ToastUtils.showLongToast(it.msg)
                        this@WXEntryActivity.finish()
                        return@authorizeLoginWx
                    }
                    unionid = ""
                    openid = ""
                    nickname = ""
                    sex = 0
                    headImgUrl = ""
                }
            }

            // For 30035 nothing is bound; the activity finishes at once, and the message is posted
            // to the main looper so it still shows one second later.
            if(it?.error == 30035){
                Handler(Looper.getMainLooper()).postDelayed({
                    ToastUtils.showLongToast(it.msg)
                },1000)
                this@WXEntryActivity.finish()
            }else{
                // Binds using the current user's mobile and the profile gathered above; after
                // error 0 every profile text field is empty and sex is 0.
                viewModel.bindWx(
                    Global.userdata?.mobile,
                    unionid,
                    nickname,
                    sex,
                    headImgUrl
                ) { bindWxData: HttpResult<Any>? ->
                    if (bindWxData == null) {
                        // A null response shows this text and then also takes the else branch
                        // below; only error 0 routes to the main screen, and the activity finishes
                        // either way.
                        ToastUtils.showLongToast("系统繁忙，请重新登录")
                    }

                    if (bindWxData != null && bindWxData.error == 0) {
                        routeToNative("/app/main")
                    } else {
                        ToastUtils.showLongToast(bindWxData?.msg)
                    }
                    this@WXEntryActivity.finish()
                }
            }

        }
    }

    /**
     * Runnable posted after a mini-program payment; code holds extMsg and activity is kept so it
     * can be finished after the delay. "success" sends dialogPayAction and then PayAction, in that
     * order; any other value sends only dialogPayActionFailed.
     */
    private class WXHandler(
        private val code: String,
        val activity: WXEntryActivity,
    ) : Runnable {
        override fun run() {
            if ("success" == code) {
                var intent = Intent()
                intent.action = "dialogPayAction"
                // Uses the application context, so the broadcast does not depend on this activity
                // still being alive.
                LocalBroadcastManager.getInstance(
                    GlobalApplication.getContext()
                ).sendBroadcast(intent)
                intent = Intent()
                intent.action = "PayAction"
                LocalBroadcastManager.getInstance(
                    GlobalApplication.getContext()
                ).sendBroadcast(intent)
                activity.finish()
            } else {
                val intent = Intent()
                intent.action = "dialogPayActionFailed"
                LocalBroadcastManager.getInstance(
                    GlobalApplication.getContext()
                ).sendBroadcast(intent)
                activity.finish()
            }
        }

    }
}
