/*
 * Copies type, imei and cardAuth from the launching intent into DeviceFiveNetActivity when ARouter
 * injects it; ARouter finds this class by its name.
 */
package com.mitano.m2m.activity.newDeviceFive

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.net.data.CardAuth

class `DeviceFiveNetActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val activity = target as DeviceFiveNetActivity
        // The default passed is the field itself, so a missing type keeps its value.
        activity.type =
            activity.intent.getIntExtra("type", activity.type)
        // The null check guards the !! below; getString with a default also keeps imei when the
        // key is absent.
        if (activity.intent.extras == null) {
            activity.imei = activity.imei
        } else {
            activity.imei = activity.intent.extras!!
                .getString("imei", activity.imei)
        }
        // cardAuth is replaced every time, with null when the extra is absent.
        activity.cardAuth = activity.intent.getParcelableExtra<CardAuth>("cardAuth")
    }
}
