package com.mitano.m2m.activity.gold

import com.alibaba.android.arouter.facade.template.ISyringe

// ARouter loads this class by name when injecting GoldProductListActivity; an absent extra leaves the field as it is
class `GoldProductListActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as GoldProductListActivity
        substitute.intent.getStringExtra("title")?.let { substitute.title = it }
        substitute.categoryId = substitute.intent.getIntExtra("categoryId", substitute.categoryId)
    }
}
