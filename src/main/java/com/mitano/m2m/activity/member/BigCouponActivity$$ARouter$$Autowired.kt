/*
 * Fills BigCouponActivity's fields from its launch extras: the parcelable configuration, the
 * member flag, and the equity data. The equity data arrives as a JSON string written by withObject
 * and is parsed back through ARouter's SerializationService.
 */
package com.mitano.m2m.activity.member

import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.net.data.MCConfiguration
import com.mitano.m2m.net.data.MemberEquityData

// ARouter loads this class by name when injecting BigCouponActivity
class `BigCouponActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as BigCouponActivity
        // An absent parcelable leaves the default MCConfiguration() in place.
        substitute.intent.getParcelableExtra<MCConfiguration>("mCConfiguration")?.let { substitute.mcConfiguration = it }
        // A missing flag keeps the current value, false by default.
        substitute.isMember = substitute.intent.getBooleanExtra("isMember", substitute.isMember)
        // When no SerializationService is registered, memberEquityData keeps its empty default.
        val serializationService: SerializationService? = ARouter.getInstance().navigation(SerializationService::class.java)
        serializationService?.parseObject<MemberEquityData>(
            substitute.intent.getStringExtra("memberEquityData"), object : TypeWrapper<MemberEquityData>() {}.type
        )?.let { substitute.memberEquityData = it }
    }
}
