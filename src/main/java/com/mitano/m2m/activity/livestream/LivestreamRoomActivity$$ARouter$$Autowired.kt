/*
 * Fills a LivestreamRoomActivity's injectedRoomInfo and role by parsing the strings in its
 * "roomInfo" and "role" intent extras with ARouter's SerializationService.
 */
package com.mitano.m2m.activity.livestream

import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.net.data.livestream.LVRoleType
import com.mitano.m2m.net.data.livestream.Livestream

/**
 * 直播间页面注入类，注入直播间信息和用户角色
 */
class `LivestreamRoomActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        // The service is looked up again on every inject. If none is registered, both let blocks
        // are skipped and the two fields keep their earlier values.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // target must be a LivestreamRoomActivity, or this cast throws ClassCastException.
        val substitute = target as LivestreamRoomActivity
        serializationService?.let {
            // Read from the "roomInfo" extra into injectedRoomInfo; the nullable cast means a null parse
            // result does not throw.
            substitute.injectedRoomInfo = it.parseObject(substitute.intent.getStringExtra("roomInfo"), object : TypeWrapper<Livestream>() {}.type) as Livestream?
        }
        serializationService?.let {
            substitute.role = it.parseObject(substitute.intent.getStringExtra("role"), object : TypeWrapper<LVRoleType>() {}.type) as LVRoleType?
        }
    }
}
