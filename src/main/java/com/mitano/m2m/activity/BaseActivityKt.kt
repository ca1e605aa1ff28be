/*
 * Base for activities built on RxAppCompatActivity. onCreate records the class name, injects
 * ARouter fields and sets up the status bar unless a subclass turns that off. The isOnRestart
 * flag, set by onResume and onRestart, makes initViews and addObserver run only on the first
 * onStart, while loadData runs on every onStart. Resume and pause are reported to MobclickAgent,
 * and helpers cover routing, scheduler transformers and soft-keyboard detection.
 */
package com.mitano.m2m.activity

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.annotation.ColorRes
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.R
import com.mitano.m2m.activity.gold.GoldProductActivity
import com.mitano.m2m.databinding.DialogGoodsBinding
import com.mitano.m2m.net.data.GoldDetailsData
import com.mitano.m2m.utils.ClipboardUtils
import com.mitano.m2m.utils.RouterUtils
import com.mitano.m2m.view.TitleBarView
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity
import com.umeng.analytics.MobclickAgent
import app.glide.GlideHelper
import transformer.SchedulerTransformer

abstract class BaseActivityKt : RxAppCompatActivity() {
    var TAG: String? = null
    /**
     * Stays false until the first onResume or onRestart; after that onStart skips view and
     * observer setup.
     */
    var isOnRestart = false
    var giftCustomDialog: CustomDialog? = null

    var strings = mutableListOf(
        "SplashActivity",
        "LoginActivity",
        "BindLoginActivity",
        "BindPhoneNextActivity",
        "LoginBindActivity",
        "WXEntryActivity",
        "WXPayEntryActivity"
    ).toMutableList()

    /**
     * Uses a non-fullscreen style (light status bar font) and the default white status bar colour.
     */
    protected open fun initImmersionBar(titleBar: View?) {
        initImmersionBar(titleBar, false)
    }

    /**
     * isFullscreen only picks dark status bar text. A title bar view gets top padding from
     * ImmersionBar, and if it is a TitleBarView its left item finishes the activity.
     */
    protected open fun initImmersionBar(titleBar: View?, isFullscreen: Boolean, @ColorRes statusBarColor: Int = R.color.white) {
        val immersionBar = ImmersionBar.with(this).transparentStatusBar().navigationBarDarkIcon(true).keyboardEnable(true).statusBarColor(statusBarColor).statusBarDarkFont(isFullscreen)
        if (titleBar != null) {
            immersionBar.titleBar(titleBar)
            if (titleBar is TitleBarView) {
                titleBar.setItemOnClickCallBack(object :
                    TitleBarView.ItemOnClickCallBack {
                    override fun titleBarLeftOnclick() {
                        finish()
                    }
                })
            }
        }
        immersionBar.init()
    }

    /**
     * 自动初始化状态栏 true为自动初始化 false为手动初始化
     * @return true
     */
    protected open fun autoImmersion(): Boolean {
        return true
    }

    protected abstract fun initViews()
    protected abstract fun addObserver()
    protected abstract fun loadData()

    /**
     * Builds a new transformer on each call, typed to the stream it is applied to.
     */
    fun <T> applySchedulers(): SchedulerTransformer<T> {
        return SchedulerTransformer<T>()
    }

    fun routeToNative(path: String?) {
        RouterUtils.navigateToUri(this, path)
    }

    fun routeToNative(path: String?, bundle: Bundle?) {
        RouterUtils.navigateToUriWithBundle(this, path, bundle)
    }

    private fun giftCustomDialogs(data: GoldDetailsData): CustomDialog {
        return CustomDialog.build()
            .setMaskColor(Color.parseColor("#4D000000"))
            .setCustomView(
                object : OnBindView<CustomDialog>(R.layout.dialog_goods) {
                    override fun onBind(dialog: CustomDialog, v: View) {
                        val binding = DialogGoodsBinding.bind(v)
                        binding.goodsName.text = data.goods_name
                        GlideHelper.with(binding.ivImage.context).load(data.cover_img).into(binding.ivImage)
                        binding.btn.setOnClickListener {
                            dialog.dismiss()
                            GoldProductActivity.startAction(data.goods_id,data.user_id)
                            ClipboardUtils.clearClipboard()
                        }
                        binding.ivCancel.setOnClickListener {
                            dialog.dismiss()
                            ClipboardUtils.clearClipboard()
                        }
                    }
                })
            .setCancelable(false)
            .setAutoUnsafePlacePadding(false)
    }

    /**
     * Compares the root view's bottom with the bottom of the visible window frame. The 100 is in
     * dp and is scaled by density: at density 3.0 the threshold is 300 px, so a gap of 800 px
     * counts as shown and 0 does not.
     */
    open fun isKeyboardShown(rootView: View): Boolean {
        val softKeyboardHeight = 100
        val visibleFrame = Rect()
        rootView.getWindowVisibleDisplayFrame(visibleFrame)
        val displayMetrics = rootView.resources.displayMetrics
        val heightDiff = rootView.bottom - visibleFrame.bottom
        return heightDiff > softKeyboardHeight * displayMetrics.density
    }

    /**
     * The listener removes itself at the first layout pass in which isKeyboardShown returns false.
     */
    open fun setListenerToRootView() {
        val activityRootView = window.decorView.findViewById<View>(android.R.id.content)
        activityRootView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (!isKeyboardShown(activityRootView)) {
                    activityRootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }

    /**
     * Runs on the first start and again after every return from the stopped state; only loadData
     * repeats.
     */
    override fun onStart() {
        super.onStart()
        if (!isOnRestart) {
            initViews()
            addObserver()
        }
        loadData()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * TAG holds the runtime subclass name. ARouter injection fills route-annotated fields before
     * any subclass hook reads them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TAG = javaClass.name
        ARouter.getInstance().inject(this)
        if (autoImmersion()){
            // The default style uses colorPrimary with dark status bar text.
            ImmersionBar.with(this).transparentStatusBar().navigationBarDarkIcon(true).keyboardEnable(true).statusBarColor(R.color.colorPrimary).statusBarDarkFont(true).init()
        }
    }

    /**
     * MobclickAgent resume and pause calls are paired in onResume and onPause for page statistics.
     */
    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
        isOnRestart = true
    }

    /**
     * onRestart comes before onStart, so the flag is already set when onStart checks it.
     */
    override fun onRestart() {
        super.onRestart()
        isOnRestart = true
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }



}
