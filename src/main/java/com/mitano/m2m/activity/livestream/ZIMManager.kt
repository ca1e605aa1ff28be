/*
 * Keeps one ZIM client, created with the application context on first access to this object, and
 * builds Zego Express engines for broadcasting.
 */
package com.mitano.m2m.activity.livestream

import com.mitano.m2m.GlobalApplication
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.constants.ZegoScenario
import im.zego.zegoexpress.entity.ZegoEngineProfile
import im.zego.zim.ZIM
import im.zego.zim.entity.ZIMAppConfig

object ZIMManager {

    private val zim: ZIM?

    init {
        val config = ZIMAppConfig().apply {
            appID = 0
            appSign = "YOUR_ZEGO_APP_SIGN"
        }
        // Runs once in the initializer; getZIM hands back this same instance.
        zim = ZIM.create(config, GlobalApplication.getInstance())
    }

    fun getEngine(): ZegoExpressEngine {
        val profile = ZegoEngineProfile()
        profile.appID = 0
        profile.appSign = "YOUR_ZEGO_APP_SIGN"
        profile.scenario = ZegoScenario.BROADCAST
        profile.application = GlobalApplication.getInstance()
        // Builds a fresh BROADCAST profile on each call and passes no event handler.
        return ZegoExpressEngine.createEngine(profile, null)
    }

    fun getZIM(): ZIM? {
        return zim
    }
}
