/*
 * Fills the target activity's cardAuth field from the launching intent's "cardAuth" parcelable
 * extra, once ARouter calls inject with that activity.
 */
package com.mitano.m2m.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.net.data.CardAuth

// ARouter finds this class by name to inject the @Autowired fields.
class `CardVirtualNumberActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as CardVirtualNumberActivity
        // The cast is to a non-null CardAuth, so an intent without this extra makes the cast
        // throw.
        substitute.cardAuth = substitute.intent.getParcelableExtra("cardAuth") as CardAuth
    }

}
