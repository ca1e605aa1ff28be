/*
 * Fills a WithdrawalAccountActivity's pfName and pfNum from its launching intent's extras. When
 * the extras bundle or a key is missing, each field keeps its current value.
 */
package com.mitano.m2m.activity.redPacket

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WithdrawalAccountActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A null target makes the !! on the next line throw a NullPointerException.
        val substitute = target as WithdrawalAccountActivity?
        substitute!!.pfName = substitute.intent.extras?.getString("pfName", substitute.pfName)?:substitute.pfName
        substitute.pfNum = substitute.intent.extras?.getString("pfNum", substitute.pfNum)?:substitute.pfNum
    }
}
