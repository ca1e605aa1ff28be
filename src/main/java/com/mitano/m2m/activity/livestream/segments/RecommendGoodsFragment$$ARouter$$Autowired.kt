/*
 * Fills RecommendGoodsFragment's recommendGoods for ARouter injection. inject looks up ARouter's
 * SerializationService, reads the "recommendGoods" string from the fragment's arguments and parses
 * it into LVGoods, with TypeWrapper supplying the target type. When no service is registered,
 * nothing is assigned and the lateinit field stays unset.
 */
package com.mitano.m2m.activity.livestream.segments

import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.net.data.livestream.LVGoods

class `RecommendGoodsFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        val service: SerializationService? = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        serializationService = service

        val fragment = target as RecommendGoodsFragment

        if (service != null) {
            fragment.recommendGoods = service.parseObject<LVGoods>(
                fragment.arguments!!.getString("recommendGoods"),
                object : TypeWrapper<LVGoods>() {}.type
            )
        }

    }
}
