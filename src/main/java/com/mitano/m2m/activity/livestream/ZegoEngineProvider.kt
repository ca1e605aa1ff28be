package com.mitano.m2m.activity.livestream

import im.zego.zegoexpress.ZegoExpressEngine

/**
 * Zego引擎实例提供者
 */
val zegoEngineProvider: () -> ZegoExpressEngine = { ZIMManager.getEngine() }
