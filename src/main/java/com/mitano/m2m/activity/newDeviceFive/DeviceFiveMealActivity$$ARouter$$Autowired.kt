/*
 * Fills a DeviceFiveMealActivity's cardAuth and imei from its launching intent when ARouter
 * injects it; the activity triggers this through ARouter's inject in onCreate.
 */
package com.mitano.m2m.activity.newDeviceFive

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.net.data.CardAuth

class `DeviceFiveMealActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute: DeviceFiveMealActivity = target as DeviceFiveMealActivity

        substitute.cardAuth = substitute.intent.getParcelableExtra<CardAuth>("cardAuth")

        substitute.intent.extras?.let {
            // The current imei is passed as the default, so it stays unchanged when the extras
            // have no "imei" key.
            substitute.imei = it.getString("imei", substitute.imei)
        }
    }
}
