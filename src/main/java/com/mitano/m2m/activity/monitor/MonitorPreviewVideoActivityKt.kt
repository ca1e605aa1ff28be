/*
 * Shares, module-wide, a volatile keep-alive flag and a lock object.
 */
package com.mitano.m2m.activity.monitor

@Volatile
internal var keepAliveThreadRunning = true
internal var keepPlayThreadLock = Object()
