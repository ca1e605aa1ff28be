/*
 * Exposes a lambda that takes a possibly null device model and reads its storageStatus.
 */
package com.mitano.m2m.activity.monitor.playback.segment

import com.mitano.m2m.net.data.MonitorDeviceModel

internal val LocalStorageFragment.StorageStatusLambda
    inline get() =
/**
 * 设备状态
 */
        { t: MonitorDeviceModel? ->
            if (t != null) {
                t.storageStatus
            }
        }
