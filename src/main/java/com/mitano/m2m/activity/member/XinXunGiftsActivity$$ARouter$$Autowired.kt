/*
 * Fills a XinXunGiftsActivity's fields from its launching intent's extras when ARouter injects it.
 */
package com.mitano.m2m.activity.member

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.net.data.MCConfiguration

// ARouter loads this class by name when injecting XinXunGiftsActivity
class `XinXunGiftsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as XinXunGiftsActivity
        // The !! throws if the "mCConfiguration" extra is missing, so the activity must be
        // launched with it.
        substitute.mcConfiguration = substitute.intent.getParcelableExtra<MCConfiguration>("mCConfiguration")!!
        // The field's current value serves as the default, so it is kept when the extra is absent.
        substitute.isMember = substitute.intent.getBooleanExtra("isMember",substitute.isMember)
    }
}
