/*
 * Fills WatchDeviceActivity's device and imageUrl from its intent during ARouter injection.
 */
package com.mitano.m2m.activity.watch

import com.alibaba.android.arouter.facade.template.ISyringe
import com.mitano.m2m.db.watchDevice.WatchDevice

/**
 * Injects the @Autowired fields of [WatchDeviceActivity] from its intent extras.
 */
class `WatchDeviceActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as WatchDeviceActivity
        // The elvis keeps the prior value when the extra is absent or null, for both the parcel
        // and the string.
        substitute.device = substitute.intent.getParcelableExtra<WatchDevice>("device") ?: substitute.device
        substitute.imageUrl = substitute.intent.extras?.getString("imageUrl", substitute.imageUrl) ?: substitute.imageUrl
    }
}
