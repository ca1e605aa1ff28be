package com.mitano.m2m.activity.member

import com.alibaba.android.arouter.facade.template.ISyringe
import com.mitano.m2m.net.data.MCRecordList

// ARouter loads this class by name when injecting MemberOrderDetailActivity; an absent extra leaves the field as it is
class `MemberOrderDetailActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as MemberOrderDetailActivity
        substitute.intent.getParcelableExtra<MCRecordList>("item")?.let { substitute.item = it }
    }
}
