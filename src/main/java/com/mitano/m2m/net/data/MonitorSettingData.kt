package com.mitano.m2m.net.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A settings group of a camera (monitor getDeviceSettings): its rows are in settings. */
@Parcelize
data class MonitorSettingData(
    var name: String? = null,
    var icon: String? = null,
    var desc: String? = null,
    var settings: MutableList<MonitorSettingItemData>? = null
) : Parcelable
