package com.mitano.m2m.activity.livestream

import im.zego.zim.ZIM

import kotlin.reflect.KProperty0

/**
 * zim的引用
 */
fun livestreamZimReference(activity: LivestreamRoomActivity): KProperty0<ZIM?> = activity::zim
