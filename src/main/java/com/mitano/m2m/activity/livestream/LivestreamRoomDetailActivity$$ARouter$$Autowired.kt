/*
 * Rebuilds LivestreamRoomDetailActivity's roomInfo during ARouter injection by parsing the
 * "roomInfo" JSON extra through ARouter's SerializationService into a Livestream.
 */
package com.mitano.m2m.activity.livestream

import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.net.data.livestream.Livestream

/**
 * Fills the @Autowired fields of LivestreamRoomDetailActivity from its launch extras; a missing extra keeps the field's value.
 */
class `LivestreamRoomDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as LivestreamRoomDetailActivity
        // If the service lookup returns null, the whole parse is skipped and roomInfo stays as it
        // was.
        serializationService?.let {
            // The TypeWrapper subclass gives the parser the generic Livestream type; roomInfo is
            // assigned only for a non-null result.
            it.parseObject<Livestream>(substitute.intent.getStringExtra("roomInfo"), object : TypeWrapper<Livestream>() {}.type)
                ?.let { room -> substitute.roomInfo = room }
        }
    }
}
