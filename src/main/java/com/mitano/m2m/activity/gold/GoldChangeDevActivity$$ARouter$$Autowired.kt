package com.mitano.m2m.activity.gold

import com.alibaba.android.arouter.facade.template.ISyringe

// ARouter loads this class by name when injecting GoldChangeDevActivity; an absent extra leaves the field as it is
class `GoldChangeDevActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as GoldChangeDevActivity
        substitute.categoryId = substitute.intent.getIntExtra("categoryId", substitute.categoryId)
    }
}
