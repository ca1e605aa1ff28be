package com.mitano.m2m.activity

import android.content.Intent
import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

/** 《用户服务协议》 in the first agreement dialog: opens the agreement page. */
class UserAgreementSpan(private val activity: SplashActivity) : ClickableSpan() {
    override fun onClick(widget: View) = openPage(activity, WebActivity.userServiceAgreementUrl)
    override fun updateDrawState(ds: TextPaint) = linkStyle(ds)
}

/** 《隐私保护政策》 in the first agreement dialog: opens the privacy policy page. */
class PrivacyPolicySpan(private val activity: SplashActivity) : ClickableSpan() {
    override fun onClick(widget: View) = openPage(activity, WebActivity.privacyPolicyUrl)
    override fun updateDrawState(ds: TextPaint) = linkStyle(ds)
}

/** 《用户服务协议》 in the second dialog. */
class UserAgreementSpan2(private val activity: SplashActivity) : ClickableSpan() {
    override fun onClick(widget: View) = openPage(activity, WebActivity.userServiceAgreementUrl)
    override fun updateDrawState(ds: TextPaint) = linkStyle(ds)
}

/** 《隐私保护政策》 in the second dialog. */
class PrivacyPolicySpan2(private val activity: SplashActivity) : ClickableSpan() {
    override fun onClick(widget: View) = openPage(activity, WebActivity.privacyPolicyUrl)
    override fun updateDrawState(ds: TextPaint) = linkStyle(ds)
}

/** The “X in the exit hint, in the link colour. */
class ExitHintSpan : ForegroundColorSpan(Color.parseColor("#FFA927"))

private fun openPage(activity: SplashActivity, url: String) {
    val intent = Intent(activity, WebActivity::class.java)
    intent.putExtra("url", url)
    activity.startActivity(intent)
}

private fun linkStyle(ds: TextPaint) {
    ds.color = Color.parseColor("#FFA927")
    ds.isUnderlineText = false
}
