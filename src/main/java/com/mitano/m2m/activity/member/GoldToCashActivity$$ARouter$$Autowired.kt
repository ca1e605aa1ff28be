package com.mitano.m2m.activity.member

import com.alibaba.android.arouter.facade.template.ISyringe
import com.mitano.m2m.net.data.MCConfiguration

// ARouter loads this class by name when injecting GoldToCashActivity; an absent extra leaves the field as it is
class `GoldToCashActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as GoldToCashActivity
        substitute.isMember = substitute.intent.getBooleanExtra("isMember", substitute.isMember)
        substitute.intent.getParcelableExtra<MCConfiguration>("mCConfiguration")?.let { substitute.mcConfiguration = it }
    }
}
