/*
 * Holds app-wide user state and shared navigation helpers. User data, gold data and the token are
 * cached in private fields and loaded lazily from SPUtils on first read. Their setters update the
 * cache and persist through SPUtils together, so other code should go through the properties
 * rather than SPUtils. bannerUrlJump turns an ad row into a navigation: it logs the tap, then
 * picks a screen, web view, router path or mini-program dialog from the row's type and jump_model.
 * shareToWeiXin shows a bottom sheet that downloads an icon and passes it to WeChatUtils.
 */
package com.mitano.m2m.utils

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.mitano.m2m.GlobalApplication
import com.mitano.m2m.R
import com.mitano.m2m.activity.MainActivity
import com.mitano.m2m.activity.WebActivity
import com.mitano.m2m.activity.gold.GoldProductListActivity
import com.mitano.m2m.activity.livestream.LiveStreamActivity
import com.mitano.m2m.activity.webView.tencentx5.X5WebViewActivity
import com.mitano.m2m.net.data.AdsMsgData
import com.mitano.m2m.net.data.ShareInfoData
import com.mitano.m2m.net.data.UserData
import com.mitano.m2m.net.data.UserGoldData
import com.mitano.m2m.net.data.WeiXinAndZhiFu
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import java.io.File

object Global {
    /**
     * Backing caches for the properties below; a null here makes the next read go back to SPUtils.
     */
    private var USERDATA : UserData? = null
    private var USERGOLDDATA : UserGoldData? = null
    private var TOKEN : String = ""
    const val PayAction = "PayAction"
    const val dialogPayActionFailed = "dialogPayActionFailed"
    const val dialogPayAction = "dialogPayAction"

    const val NOW = 0
    const val WXPAY = 0
    const val ZHIFUBAOPAY = 1

    const val MonitorCallAction = "MonitorCallAction"
    const val MonitorHungUpAction = "MonitorHungUpAction"



    var userdata: UserData?
        get() {
            // A stored null is reloaded on every read, because null also marks an empty cache.
            if (USERDATA == null) {
                USERDATA =  SPUtils.getUserData()
            }
            return USERDATA
        }
        set(value) {
            // Updates the cache and storage together, so the lazy getter and SPUtils hold the same
            // value in this process.
            USERDATA = value
            SPUtils.setUserData(value)
        }

    var userGoldData: UserGoldData?
        get() {
            if (USERGOLDDATA == null) {
                USERGOLDDATA =  SPUtils.getUserGoldData()
            }
            return USERGOLDDATA
        }
        set(value) {
            USERGOLDDATA = value
            SPUtils.setUserGoldData(value)
        }

    var token: String
        get() {
            // An empty token counts as not loaded, so reads keep asking SPUtils until a non-empty
            // token turns up; a missing stored value becomes an empty string.
            if (TextUtils.isEmpty(TOKEN)) {
                TOKEN = SPUtils.getString("token", "") ?: ""
            }
            return TOKEN
        }
        set(value) {
            TOKEN = value
            SPUtils.putString("token", value)
        }

    @Suppress("UNNECESSARY_SAFE_CALL")
    fun bannerUrlJump(data: AdsMsgData.Rows, context: Context, cancel:()-> Unit) {

        // Every tap is recorded before any routing, even when nothing is opened below.
        YongMengUtils.record(context,"", hashMapOf("name" to  data.name))

        // Type 1 rows open config_file_url in WebActivity and end here; an empty url opens
        // nothing, and jump_model is never consulted.
        if (data.config_file_type == 1) {
            if (BaseUtils.notEmpty(data.config_file_url)) {
                WebActivity.start(data.config_file_url, data.name)
            }
            return
        }

        // For other rows, an empty android_jump_url means nothing happens whatever jump_model
        // says; jump_model values other than 1, 2, 4, 5, 6 and 7 also do nothing.
        if (BaseUtils.notEmpty(data.android_jump_url)) {
            if (data.jump_model == 1) {
                if (BaseUtils.notEmpty(data.remarks) && data.remarks.contains("")) {
                    X5WebViewActivity.loadUrl(context, data.android_jump_url,data.name)
                }else if (BaseUtils.notEmpty(data.android_jump_package)) {
                    var info = ShareInfoData()
                    info.url = data.android_jump_url+"?invite_mobile=${Global.userdata?.mobile}"
                    info.icon = data.apple_jump_package
                    if (BaseUtils.notEmpty(data.remarks)) {
                        info.name = data.remarks.split(*charArrayOf())[0]
                        info.content = data.remarks.split(*charArrayOf())[1]
                    }
                  WebActivity.startWithShare(data.android_jump_url,data.name,info)
                }else{
                    X5WebViewActivity.loadUrl(context, data.android_jump_url,data.name)
                }
            } else if (data.jump_model == 2) {
                // Model 2 hands the url to BaseUtils.openWebView.
                BaseUtils.openWebView(context, data.android_jump_url)
            } else if (data.jump_model == 4) {
                // Model 4 treats the url as an app route: a path containing /app/main starts
                // MainActivity directly, so .../app/main?tab=2&x=a passes only tab=2, while any
                // other path goes to ARouter.
                val uri = Uri.parse(data.android_jump_url)
                if (data.android_jump_url.contains("/app/main")) {
                    val toMain = Intent(context, MainActivity::class.java)
                    val ps = uri.queryParameterNames
                    if (ps.isNotEmpty()) {
                        // every numeric query parameter is passed on to MainActivity as an Int extra
                        for (s in ps) {
                            uri.getQueryParameter(s)?.toIntOrNull()?.let { toMain.putExtra(s, it) }
                        }
                    }
                    context.startActivity(toMain)
                }else{
                    ARouter.getInstance().build(uri).navigation()
                }
            } else if (data.jump_model == 5) {
                // Model 5 asks first: confirm opens the mini-program with wx_applet_id and the
                // url, while cancel dismisses and runs the caller's cancel callback, which confirm
                // never calls.
                CustomDialog.build()
                        .setMaskColor(Color.parseColor("#4D000000"))
                        .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_gzhxcx) {
                            override fun onBind(dialog: CustomDialog, v: View) {
                                val cancelButton = v.findViewById<View>(R.id.tvCancel)
                                cancelButton.setOnClickListener{ _ ->
                                    dialog.dismiss()
                                    cancel()
                                }
                                val confirmButton = v.findViewById<View>(R.id.tvConfirm)
                                confirmButton.setOnClickListener{ _ ->
                                    WeChatUtils.openMiniProgram(data.wx_applet_id, data.android_jump_url)
                                    dialog.dismiss()
                                }
                            }
                        }).show()
            }else if(data.jump_model == 6){
                // Model 6 ignores the url and opens the live stream screen.
                LiveStreamActivity.startAction()
            }else if(data.jump_model == 7){
                // the url is the goods category's id; one that is no number opens nothing
                data.android_jump_url.toIntOrNull()?.let { GoldProductListActivity.startAction(data.name, it) }
            }
        }
    }

    /**
     * Recomputed on each read, but it always returns the same constant string.
     */
    val CARDSERVER:String
    get() {
        return "https://cardserver.example"
    }

    val EQSERVER:String
        get() {
            return "https://eqserver.example"
        }

    /**
     * Mutable shared setting that starts as WeiXinAndZhiFu(1,1) until other code replaces it.
     */
    var weiXinAndZhiFu : WeiXinAndZhiFu = WeiXinAndZhiFu(1,1)

    fun shareToWeiXin(shareIcon: String, taskUrl: String, name: String?, content: String?) {
        // A bottom-aligned sheet: the moment option only closes it, and only the WeChat option
        // shares.
        CustomDialog.build()
                .setAlign(CustomDialog.ALIGN.BOTTOM)
                .setMaskColor(Color.parseColor("#4D000000"))
                .setCustomView(object : OnBindView<CustomDialog>(R.layout.pandora_task_reward_share) {
                    override fun onBind(dialog: CustomDialog?, v: View?) {
                        v?.findViewById<View>(R.id.ll_moment_share)?.setOnClickListener { c: View? -> dialog?.dismiss() }
                        v?.findViewById<View>(R.id.ll_wx_share)?.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View) {
                                // Loads through the application context so the download outlives
                                // the dialog, which is dismissed right after submit without
                                // waiting for the result.
                                Glide.with(GlobalApplication.getContext()).asFile()
                                        .load(shareIcon).addListener(object : RequestListener<File> {
                                            // On failure nothing is shared; returning false leaves
                                            // Glide's normal failure handling in place.
                                            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<File>, isFirstResource: Boolean): Boolean {
                                                return false
                                            }

                                            override fun onResourceReady(resource: File, model: Any, target: Target<File>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                                                // The downloaded file is decoded into the share
                                                // thumbnail; decodeFile returns null if the file is
                                                // not a readable image.
                                                val bitmap = BitmapFactory.decodeFile(resource.absolutePath)
                                                WeChatUtils.shareFriend(taskUrl, name, content, bitmap)
                                                return false
                                            }
                                        }).submit()
                                dialog?.dismiss()
                            }
                        })
                    } }).show()
    }
}
