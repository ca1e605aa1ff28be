/*
 * Copies SignRewardActivity's two launch extras into its fields, under the same keys that its
 * startAction writes.
 */
package com.mitano.m2m.activity.member

import com.alibaba.android.arouter.facade.template.ISyringe
import com.mitano.m2m.net.data.MCConfiguration

// ARouter loads this class by name when injecting RechargeToGoldActivity
class `RechargeToGoldActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as RechargeToGoldActivity
        // getParcelableExtra gives null when the extra is absent, so let skips the assignment and
        // the default configuration stays.
        substitute.intent.getParcelableExtra<MCConfiguration>("mCConfiguration")?.let { substitute.mcConfiguration = it }
        substitute.isMember = substitute.intent.getBooleanExtra("isMember", substitute.isMember)
    }
}
