/*
 * Wraps the Alibaba Baichuan trade SDK in a singleton that switches debug logging, starts
 * asynchronous SDK setup, registers share and image handlers, runs login and logout, and opens
 * trade pages by suite code or by URL. Each SDK callback interface is adapted to caller-supplied
 * Kotlin lambdas, so outcomes arrive later through those lambdas rather than as return values. The
 * only state held is the log tag used by every log call.
 */
package com.mitano.m2m.utils.TaoBaoke

import android.app.Activity
import android.app.Application
import android.util.Log
import com.alibaba.alibclogin.AlibcLogin
import com.alibaba.alibcprotocol.callback.AlibcLoginCallback
import com.alibaba.alibcprotocol.callback.AlibcTradeCallback
import com.alibaba.alibcprotocol.param.AlibcBizParams
import com.alibaba.alibcprotocol.param.AlibcShowParams
import com.alibaba.alibcprotocol.param.AlibcTaokeParams
import com.alibaba.alibctriver.AlibcImageCenter
import com.alibaba.alibctriver.AlibcNavigateCenter
import com.alibaba.baichuan.trade.common.AlibcTradeCommon
import com.alibaba.baichuan.trade.common.utils.AlibcLogger
import com.baichuan.nb_trade.AlibcTrade
import com.baichuan.nb_trade.callback.AlibcTradeInitCallback
import com.baichuan.nb_trade.core.AlibcTradeBiz
import com.baichuan.nb_trade.core.AlibcTradeSDK
import com.mitano.m2m.GlobalApplication
import com.mitano.m2m.utils.TaoBaoke.extend.ImageImpl
import com.mitano.m2m.utils.TaoBaoke.extend.ShareImpl
import java.util.HashMap

object TaoBaoKeUtils {
    /**
     * Mutable, so reassigning it changes the tag for all later log output from this object.
     */
    var TAG = "TaoBaoKeUtils"

    /**
     * Switches on debug mode and error logging in the common module and debug mode in the biz
     * module; turnOffDebug reverses the same three switches.
     */
    fun turnOnDebug() {
        AlibcTradeCommon.turnOnDebug()
        AlibcTradeCommon.openErrorLog()
        AlibcTradeBiz.turnOnDebug()
    }

    fun turnOffDebug() {
        AlibcTradeCommon.turnOffDebug()
        AlibcTradeCommon.closeErrorLog()
        AlibcTradeBiz.turnOffDebug()
    }

    fun initSDK(context: Application) {
        // Passes an empty map (initial capacity 16) as the init options. Success or failure is
        // only written to the log, and the function returns before setup finishes, so callers get
        // no signal of completion.
        AlibcTradeSDK.asyncInit(
            context,
            HashMap<String, Any>(16),
            object : AlibcTradeInitCallback {
                override fun onSuccess() {
                    Log.d(TAG, "onSuccess: ")
                }

                override fun onFailure(code: Int, msg: String) {
                    Log.d(TAG, "onFailure: init sdk fail: code = $code, msg = $msg")
                }
            })
    }

    /**
     * 注册第三方实现
     */
    fun registerThirdInstance() {
        // 注册分享功能实现
        AlibcNavigateCenter.registerNavigateUrl(ShareImpl())
        // 注册图片功能实现
        AlibcImageCenter.registerImage(ImageImpl(GlobalApplication.getInstance() as Application))
    }


    /**
     * Shows the SDK login screen; on success the user id and nickname go to action, and on failure
     * the error code and message go to fail.
     */
    fun login(action: (String, String) -> Unit, fail: (Int, String) -> Unit) {

        AlibcLogin.getInstance()
            .showLogin(object : AlibcLoginCallback {
                override fun onSuccess(userId: String, userNick: String) {

                    action(userId, userNick)
                }

                override fun onFailure(code: Int, msg: String) {
                    fail(code, msg)

                }

            })

    }
    /**
     * Uses the same callback type as login, so a successful logout also reports a user id and
     * nickname to action.
     */
    fun logout(action: (String, String) -> Unit, fail: (Int, String) -> Unit) {

        AlibcLogin.getInstance().logout(object : AlibcLoginCallback {
            override fun onSuccess(userId: String, userNick: String) {
                action(userId, userNick)
            }

            override fun onFailure(code: Int, msg: String) {
                fail(code, msg)

            }

        })

    }

    /**
     * Opens a trade page for the given suite code. The success and failure lambdas take no
     * arguments, so the SDK's code, result and message reach only the log, never the caller.
     */
    fun openByCode(
        activity: Activity,
        suiteCode: String,
        bizParams: AlibcBizParams,
        showParams: AlibcShowParams,
        taokeParams: AlibcTaokeParams,
        trackParams: Map<String, String>,
        callbackSuccess: () -> Unit,
        callbackFail: () -> Unit
    ) {
        AlibcTrade.openByCode(
            activity,
            suiteCode,
            bizParams,
            showParams,
            taokeParams,
            trackParams,
            object : AlibcTradeCallback {
                override fun onSuccess(code: Int, result: Any?) {
                    // The caller's lambda runs before the log line, so an exception thrown inside
                    // it skips the log.
                    callbackSuccess()
                    AlibcLogger.i(TAG, "open success: code = 1000001")
                }

                override fun onFailure(code: Int, msg: String) {
                    callbackFail()
                    AlibcLogger.e(TAG, "open fail: code = $code, msg = $msg")
                }
            })
    }

    /**
     * Works like openByCode but targets a URL and takes no biz parameters.
     */
    fun openByUrl(
        activity: Activity,
        url: String,
        showParams: AlibcShowParams,
        taokeParams: AlibcTaokeParams,
        trackParams: Map<String, String>,
        callbackSuccess: () -> Unit,
        callbackFail: () -> Unit
    ) {
        AlibcTrade.openByUrl(
            activity,
            url,
            showParams,
            taokeParams,
            trackParams,
            object : AlibcTradeCallback {
                override fun onSuccess(code: Int, result: Any?) {
                    callbackSuccess()
                    AlibcLogger.i(TAG, "open success: code = 1000001")
                }

                override fun onFailure(code: Int, msg: String) {
                    callbackFail()
                    AlibcLogger.e(TAG, "open fail: code = $code, msg = $msg")
                }
            })
    }
}
