package com.mitano.m2m.activity.monitor.playback.segment

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch

private val countDownLatchs: MutableMap<String, CountDownLatch> = ConcurrentHashMap()

private val keepPlayThreadLock = Any()

/**
 * Volatile so a write from one thread is seen by the others.
 */
@Volatile
private var keepAliveThreadRunning = true
