package com.mitano.m2m.activity.gold

import com.alibaba.android.arouter.facade.template.ISyringe

// ARouter loads this class by name when injecting GoldProductSpecialActivity; an absent extra leaves the field as it is
class `GoldProductSpecialActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as GoldProductSpecialActivity
        substitute.categoryId = substitute.intent.getIntExtra("categoryId", substitute.categoryId)
    }
}
