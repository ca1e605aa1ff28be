package com.mitano.m2m.activity.member

import com.alibaba.android.arouter.facade.template.ISyringe
import com.mitano.m2m.net.data.MCConfiguration

// ARouter loads this class by name when injecting GoldGivenActivity; an absent extra leaves the field as it is
class `GoldGivenActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as GoldGivenActivity
        substitute.phone = substitute.intent.getStringExtra("phone") ?: substitute.phone
        substitute.gold = substitute.intent.getIntExtra("gold", substitute.gold)
        substitute.mCConfiguration = substitute.intent.getParcelableExtra<MCConfiguration>("mCConfiguration") ?: substitute.mCConfiguration
        substitute.isMembers = substitute.intent.getBooleanExtra("isMembers", substitute.isMembers)
    }
}
