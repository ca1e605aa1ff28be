package com.mitano.m2m.net.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One camera setting: setType 1 = on/off switch ("0"/"1" in value), otherwise a choice among
 * setAttributes; modelName is the device model property it writes.
 */
@Parcelize
data class MonitorSettingItemData(
    var name: String? = null,
    var subTitle: String? = null,
    var modelName: String? = null,
    var value: String? = null,
    var setType: Int? = null,
    var setAttributes: List<ItemSetAttributes>? = null
) : Parcelable
