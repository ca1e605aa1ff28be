package com.mitano.m2m.activity.pay

import ad.AdLoader

/**
 * The payment result screen's interstitial callback: the screen stays as it is when the ad goes.
 */
class AdLoadCallback : AdLoader.Callback {
    override fun onAdClosed() {
    }
}
