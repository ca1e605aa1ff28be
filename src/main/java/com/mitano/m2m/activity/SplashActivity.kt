/*
 * Runs the app's launch screen: it requires a stored consent to the user agreement and privacy
 * policy, then routes the user to the main screen, the login screen or a splash advert. initViews
 * builds two non-cancelable consent dialogs. If both consent flags are already saved, it posts
 * MainStarter after 200 ms; otherwise it shows the first dialog. Agreeing in either dialog saves
 * both flags and calls goToMainActivity, which picks main or login from the saved token. Declining
 * in the first dialog and closing the second exits the app. MainStarter also handles the isToMain
 * shortcut and the advert choice, while canJump, toggled by onResume and onPause, lets a later
 * resume route to main.
 */
package com.mitano.m2m.activity

import adsdk.SdkConfigStore
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.app.ActivityOptionsCompat
import app.glide.GlideHelper
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.GlobalApplication
import com.mitano.m2m.R
import com.mitano.m2m.activity.login.LoginActivity
import com.mitano.m2m.ad.AdManager
import com.mitano.m2m.databinding.ActivitySplashBinding
import com.mitano.m2m.utils.BaseUtils
import com.mitano.m2m.utils.Global
import com.mitano.m2m.utils.SPUtils
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.tencent.iot.explorer.link.core.link.service.BleConfigService
import com.tencent.iot.explorer.link.core.log.L

@SuppressLint("CustomSplashScreen")
@Route(path = "/app/Splash")
class SplashActivity : BaseActivityKt() {

    lateinit var binding: ActivitySplashBinding

    /**
     * Second consent dialog, shown when the first one is declined; its close button finishes the
     * activity and exits the app.
     */
    lateinit var dialogAgreePolicyNext: CustomDialog



    private lateinit var dialogAgreePolicy: CustomDialog

    /**
     * Cleared by onPause and set by onResume. A resume that finds it already true routes to
     * /app/main, and resumeOrJump reads and arms it the same way.
     */
    var canJump = false

    var isClick = false

    /**
     * Filled from the intent extra of the same name by ARouter.inject in onCreate; when true,
     * MainStarter goes straight to MainActivity without any advert.
     */
    @Autowired(name = "isToMain")
    @JvmField
    var isToMain = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(LayoutInflater.from(this))
        ARouter.getInstance().inject(this)
        setContentView(binding.root)
        ImmersionBar.with(this).statusBarColor(R.color.color_white).init()
    }

    override fun initViews() {
        // Both dialogs are built here but only shown later, and setCancelable(false) leaves their
        // buttons as the only way out.
        dialogAgreePolicy = CustomDialog.build().setMaskColor(Color.parseColor("#4D000000"))
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_agree_policy) {
                @SuppressLint("SetTextI18n")
                override fun onBind(dialog: CustomDialog, v: View) {

                    val tvPolicy = v.findViewById<TextView>(R.id.tv_cancel)
                    val agreePolicy = "欢迎使用示例APP！我们希望通过《用户服务协议》和《隐私保护政策》帮助您了解我们为您提供的服务，及收集、处理您个人信息的相应规则。"
                    val policyText = SpannableStringBuilder()
                    policyText.append(agreePolicy)

                    // 协议名连同书名号共 8 个字符
                    val index: Int = agreePolicy.indexOf("《")
                    // Each click span starts at a 《 and runs 8 characters, with lastIndexOf
                    // picking the second title. If the text is edited, both titles must keep that
                    // length including brackets, or the links cover the wrong characters.
                    policyText.setSpan(UserAgreementSpan(this@SplashActivity), index, index + 8, 0)
                    val indexEnd: Int = agreePolicy.lastIndexOf("《")
                    policyText.setSpan(
                        PrivacyPolicySpan(this@SplashActivity),
                        indexEnd,
                        indexEnd + 8,
                        0
                    )
                    // LinkMovementMethod is what makes the spans respond to taps; without it the
                    // text would render but the links would do nothing.
                    tvPolicy.movementMethod = LinkMovementMethod.getInstance()
                    tvPolicy.setText(policyText, TextView.BufferType.SPANNABLE)

                    val tvYes = v.findViewById<View>(R.id.tv_skip)
                    tvYes.setOnClickListener {
                        agree()
                        dialog.dismiss()
                    }
                    val tvNo = v.findViewById<View>(R.id.tv_no)
                    tvNo.setOnClickListener {
                        // Declining does not exit; it escalates to the second dialog, which is
                        // shown before this one is dismissed.
                        dialogAgreePolicyNext.show()
                        dialog.dismiss()
                    }
                }
            }).setCancelable(false).setAutoUnsafePlacePadding(false)

        dialogAgreePolicyNext = CustomDialog.build().setMaskColor(Color.parseColor("#4D000000"))
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_agree_policy_next) {
                @SuppressLint("SetTextI18n")
                override fun onBind(dialog: CustomDialog, v: View) {

                    val tvExitHint = v.findViewById<TextView>(R.id.tv_exitHint)
                    val tvWelcome = v.findViewById<TextView>(R.id.tv_welcome)

                    val exitHint = "点击顶部“X”退出应用。"
                    val welcome =
                        "欢迎使用示例APP！我们希望通过《用户服务协议》和《隐私保护政策》帮助您了解我们为您提供的服务，及收集、处理您个人信息的相应规则。"
                    val exitHintText = SpannableStringBuilder()
                    exitHintText.append(exitHint)

                    // The span starts at the opening quote and covers two characters: that quote
                    // and the X.
                    val indexHint: Int = exitHint.indexOf("“")
                    exitHintText.setSpan(
                        ExitHintSpan(),
                        indexHint,
                        indexHint + 2,
                        0
                    )

                    val welcomeText = SpannableStringBuilder()
                    welcomeText.append(welcome)


                    tvExitHint.movementMethod = LinkMovementMethod.getInstance()
                    tvExitHint.setText(exitHintText, TextView.BufferType.SPANNABLE)

                    val indexWel: Int = welcome.indexOf("《")
                    welcomeText.setSpan(
                        UserAgreementSpan2(this@SplashActivity),
                        indexWel,
                        indexWel + 8,
                        0
                    )
                    val indexEnd: Int = welcome.lastIndexOf("《")
                    welcomeText.setSpan(
                        PrivacyPolicySpan2(this@SplashActivity),
                        indexEnd,
                        indexEnd + 8,
                        0
                    )
                    tvWelcome.movementMethod = LinkMovementMethod.getInstance()
                    tvWelcome.setText(welcomeText, TextView.BufferType.SPANNABLE)

                    val tvYes = v.findViewById<View>(R.id.tv_yes)
                    tvYes.setOnClickListener {
                        agree()
                        dialog.dismiss()
                    }
                    val tvNo = v.findViewById<View>(R.id.iv_close)
                    tvNo.setOnClickListener {
                        // This is the only path in these dialogs that leaves the app: it finishes
                        // the activity, then asks GlobalApplication to exit.
                        finish()
                        (application as GlobalApplication).exitApp()
                        dialog.dismiss()
                    }

                }
            }).setCancelable(false).setAutoUnsafePlacePadding(false)


        // Both flags must be true to skip the dialogs; within this class only agree() writes them,
        // and it sets both together.
        if (SPUtils.getBoolean("IsAgreePolicy", false) &&
            SPUtils.getBoolean("IsJPushAgreePolicy", false)
        ) {
            Handler(Looper.getMainLooper()).postDelayed(MainStarter(), 200)
        } else {
            dialogAgreePolicy.show()
        }
    }

    /**
     * Persists both consent flags before any navigation, so a later launch takes the MainStarter
     * path. The initSDK call here is repeated inside goToMainActivity.
     */
    fun agree() {
        SPUtils.putBoolean("IsAgreePolicy", true)
        SPUtils.putBoolean("IsJPushAgreePolicy", true)

        initSDK()

        goToMainActivity()
    }

    /**
     * Runnable posted from initViews; unlike goToMainActivity, it honours isToMain and may show a
     * splash advert before reaching the main screen.
     */
    inner class MainStarter : Runnable {
        override fun run() {
            initSDK()

            // A token counts as logged in only if it is longer than 10 characters; for example, a
            // 32-character value passes, while "" or "[]" falls through to LoginActivity. A null
            // value skips the block and leaves the screen as it is.
            val token = SPUtils.getString("token", "")
            token?.let {
                if (token != "" && token != "[]" && token.length > 10) {
                    if (isToMain) {
                        val intent = Intent(this@SplashActivity, MainActivity::class.java)
                        val options =
                            ActivityOptionsCompat.makeCustomAnimation(
                                this@SplashActivity,
                                R.anim.activity_in,
                                R.anim.activity_out
                            )
                        startActivity(intent, options.toBundle())
                        finish()
                    } else {
                        //展示开屏广告
                        if (AdManager.isHasAdsUrl(
                                this@SplashActivity,
                                "SPLASH_ADS_MY"
                            )
                        ) {
                            // The locally cached advert is used only when AdManager reports a
                            // stored URL for SPLASH_ADS_MY, and its images are read from the ads
                            // folder under the app's external files directory.
                            val adsData = AdManager.getAdsData("SPLASH_ADS_MY")
                            val rootPath =
                                getExternalFilesDir(null).toString() + "/ads/"
                            val image = BaseUtils.getImageFromFile(
                                rootPath + AdManager.getAdsUrlName(adsData)
                            )
                            val imageGau: Bitmap? =
                                BaseUtils.getImageFromFile(
                                    rootPath + AdManager.getAdsUrlName(
                                        adsData
                                    ) + "gaussian"
                                )
                            // Load failures are caught and discarded, so the click handlers,
                            // container visibility and countdown below are still set up.
                            try {
                                GlideHelper.with(this@SplashActivity)
                                    .load(imageGau).into(binding.test77)
                                GlideHelper.with(this@SplashActivity)
                                    .load(image).into(binding.ivImage)
                            } catch (e: Exception) {
                                e.run { "run: $e" }
                            }

                            binding.tvDescribe.setOnClickListener {
                                isClick = true
                                Global.bannerUrlJump(adsData, this@SplashActivity) {
                                    routeToNative("/app/main")
                                }
                            }
                            binding.tvSkip.setOnClickListener {
                                isClick = true
                                routeToNative("/app/main")
                            }
                            binding.adContainerMy.visibility = View.VISIBLE
                            SplashCountDownTimer(this@SplashActivity).start()
                        } else {
                            binding.adContainerMy.visibility = View.GONE
                            // Without a cached advert, the SDK splash ad is shown only if
                            // AdManager enables SPLASH_ADS; otherwise the app opens MainActivity
                            // straight away.
                            if(AdManager.isShowAD("SPLASH_ADS")){
                                SdkConfigStore.getInstance().showSplashAd(this@SplashActivity,binding.adContainer,SplashActivityListener(this@SplashActivity))
                            }else{
                                val intent = Intent(this@SplashActivity, MainActivity::class.java)
                                val options =
                                    ActivityOptionsCompat.makeCustomAnimation(
                                        this@SplashActivity,
                                        R.anim.activity_in,
                                        R.anim.activity_out
                                    )
                                startActivity(intent, options.toBundle())
                                finish()
                            }
                        }
                    }
                } else {
                    LoginActivity.startAction()
                    finish()
                }
            }
        }

        /**
         * Starts MainActivity when canJump is already set; otherwise it only sets the flag, so the
         * first of two calls arms it and the second navigates.
         */
        private fun resumeOrJump(activity: SplashActivity) {
            if (activity.canJump) {
                MainActivity.startAction()
            } else
                activity.canJump = true
        }
    }

    fun initSDK() {
        //蓝牙配网
        BleConfigService.get().setContext(this@SplashActivity)
        L.setLog(false)
        L.setLOG_LEVEL(L.LEVEL_DEBUG)
    }

    /**
     * Consent-path navigation: it applies the same token rule as MainStarter but ignores isToMain
     * and shows no advert.
     */
    private fun goToMainActivity() {
        initSDK()
        val token = SPUtils.getString("token", "")
        token?.let {
            if (token != "" && token != "[]" && token.length > 10) {
                val intent = Intent(this@SplashActivity, MainActivity::class.java)
                val options = ActivityOptionsCompat.makeCustomAnimation(
                    this@SplashActivity,
                    R.anim.activity_in, R.anim.activity_out
                )
                startActivity(intent, options.toBundle())
                finish()
            } else {
                LoginActivity.startAction()
                finish()
            }
        }
    }

    override fun loadData() {
    }

    override fun addObserver() {
    }

    override fun onResume() {
        super.onResume()
        // Because onPause clears canJump, this routes to /app/main only if the flag was set to
        // true again while the activity was paused.
        if (canJump) routeToNative("/app/main")
        canJump = true
    }

    /**
     * Dismissing both dialogs keeps them from staying open while the activity is in the
     * background; onRestart shows the first one again if consent is still missing.
     */
    override fun onPause() {
        super.onPause()
        canJump = false
        if (dialogAgreePolicy.isShow)
            dialogAgreePolicy.dismiss()
        if (dialogAgreePolicyNext.isShow)
            dialogAgreePolicyNext.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        SdkConfigStore.getInstance().destroy(this)
    }

    override fun onRestart() {
        super.onRestart()
        // The dialog returns only when both flags are false. If either one is true,
        // goToMainActivity runs, whereas initViews needs both true to skip the dialog.
        if (!SPUtils.getBoolean("IsAgreePolicy", false) &&
            !SPUtils.getBoolean("IsJPushAgreePolicy", false))
            dialogAgreePolicy.show()
        else goToMainActivity()
    }
}
