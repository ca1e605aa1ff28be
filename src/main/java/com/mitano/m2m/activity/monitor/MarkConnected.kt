/*
 * Flags the monitor activity's connection as established by setting connected.
 */
package com.mitano.m2m.activity.monitor

fun MonitorPreviewVideoActivity.markConnected() {
    connected = true
}
