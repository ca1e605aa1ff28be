package com.mitano.m2m.activity.gold

import com.alibaba.android.arouter.facade.template.ISyringe
import com.mitano.m2m.net.data.GoldDetailsData

// ARouter loads this class by name when injecting GoldChangeDevNextActivity; an absent extra leaves the field as it is
class `GoldChangeDevNextActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as GoldChangeDevNextActivity
        substitute.goldDetailsData = substitute.intent.getParcelableExtra<GoldDetailsData>("goldDetailsData") ?: substitute.goldDetailsData
        substitute.spcInfo = substitute.intent.getStringExtra("spcInfo") ?: substitute.spcInfo
    }
}
