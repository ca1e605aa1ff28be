package com.mitano.m2m.activity.member

import com.alibaba.android.arouter.facade.template.ISyringe
import com.mitano.m2m.net.data.MCConfiguration

// ARouter loads this class by name when injecting ChangeNewActivity; an absent extra leaves the field as it is
class `ChangeNewActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as ChangeNewActivity
        substitute.mcConfiguration = substitute.intent.getParcelableExtra<MCConfiguration>("mCConfiguration") ?: substitute.mcConfiguration
        substitute.isMember = substitute.intent.getBooleanExtra("isMember", substitute.isMember)
    }
}
