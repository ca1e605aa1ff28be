/*
 * Fills SleepActivity.dateString from the "dateString" string extra of the launching intent when
 * ARouter injection runs, and keeps the field's current value when the extras or that key are
 * missing.
 */
package com.mitano.m2m.activity.watch

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SleepActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        target as SleepActivity

        target.dateString = target.intent.extras?.getString("dateString", target.dateString) ?: target.dateString

    }
}
