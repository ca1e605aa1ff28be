package com.mitano.m2m.activity.gold

import com.alibaba.android.arouter.facade.template.ISyringe

// ARouter loads this class by name when injecting GoldProductActivity; an absent extra leaves the field as it is
class `GoldProductActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as GoldProductActivity
        substitute.goods_id = substitute.intent.getIntExtra("goods_id", substitute.goods_id)
        substitute.inviter = substitute.intent.getIntExtra("inviter", substitute.inviter)
        substitute.intent.getStringExtra("text")?.let { substitute.text = it }
        substitute.intent.getStringExtra("activityUrl")?.let { substitute.activityUrl = it }
        substitute.giftNo = substitute.intent.getStringExtra("gift_no") ?: substitute.giftNo
        substitute.gold = substitute.intent.getIntExtra("gold", substitute.gold)
    }
}
