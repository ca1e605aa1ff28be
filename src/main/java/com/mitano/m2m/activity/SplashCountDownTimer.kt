package com.mitano.m2m.activity

import android.os.CountDownTimer

/**
 * The countdown of the downloaded splash ad: the skip button shows the seconds left, and at the end the app goes on
 * to the main screen unless the user already tapped the ad or skip.
 */
class SplashCountDownTimer(private val activity: SplashActivity) : CountDownTimer(5000, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        activity.binding.tvSkip.text = "跳过 ${(millisUntilFinished + 999) / 1000}"
    }

    override fun onFinish() {
        if (!activity.isClick && !activity.isFinishing) {
            activity.routeToNative("/app/main")
        }
    }
}
