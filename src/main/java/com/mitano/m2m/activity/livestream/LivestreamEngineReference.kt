package com.mitano.m2m.activity.livestream

import im.zego.zegoexpress.ZegoExpressEngine

import kotlin.reflect.KProperty0

/**
 * engine的引用
 */
fun livestreamEngineReference(activity: LivestreamRoomActivity): KProperty0<ZegoExpressEngine> = activity::engine
