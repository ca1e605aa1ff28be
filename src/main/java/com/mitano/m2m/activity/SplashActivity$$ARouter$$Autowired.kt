/*
 * Copies the "isToMain" boolean intent extra into the SplashActivity passed to inject, and keeps
 * the field's current value when the extra is absent.
 */
package com.mitano.m2m.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SplashActivity$$ARouter$$Autowired` :
    ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject is given anything other than a
        // SplashActivity.
        val substitute: SplashActivity = target as SplashActivity
        substitute.isToMain = substitute.intent.getBooleanExtra(
            "isToMain", substitute.isToMain
        )
    }
}
