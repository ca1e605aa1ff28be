package com.mitano.m2m.activity.monitor

@Volatile
private var keepAliveThreadRunning = true
private var keepPlayThreadLock = Object()
