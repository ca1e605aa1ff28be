/*
 * Holds one device record that Jackson fills from JSON by the annotated keys. The record can be an
 * item in a multi-item list adapter and can be passed between Android components as a Parcelable.
 * The Parcel constructor reads fields in exactly the order writeToParcel writes them, so any
 * added, removed or reordered field must change in both places. The name property builds a display
 * label from platform, deviceType and monitorNickname.
 */
package com.mitano.m2m.net.data

import android.os.Parcel
import android.os.Parcelable
import com.mitano.m2m.utils.BaseUtils
import com.fasterxml.jackson.annotation.JsonProperty
import com.chad.library.adapter.base.entity.MultiItemEntity

data class HomeDeviceData2(
    @JsonProperty("id")
    var id: Int = 0,
    @JsonProperty("userId")
    var userId: Int = 0,
    @JsonProperty("deviceNumber")
    var deviceNumber: String? = null,
    @JsonProperty("mobile")
    var mobile: String? = null,
    @JsonProperty("deviceType")
    var deviceType: String? = null,
    @JsonProperty("imageUrl")
    var imageUrl: String? = null,
    @JsonProperty("rank")
    var rank: Int = 0,
    @JsonProperty("address")
    var address: String? = null,
    @JsonProperty("backup")
    var backup: String? = null,
    @JsonProperty("beforeExpiration")
    var beforeExpiration: Int? = null,
    @JsonProperty("statusL")
    var statusL: Int = 0,
    @JsonProperty("monitorNickname") //监控名称
    var monitorNickname: String? = null,
    @JsonProperty("isOnline") //是否在线
    var isOnline: Boolean? = null,
    @JsonProperty("platform")
    var platform: Int = 0,
    @JsonProperty("rateStatus")
    var rateStatus: Int = 0,
    @JsonProperty("expirationStatus")
    var expirationStatus: Int = 0 //是否过期
) : MultiItemEntity, Parcelable {
    /**
     * Reads fields by position, not by key; the two nullable fields use readValue so that a
     * written null comes back as null instead of 0 or false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readInt(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    /**
     * The first matching rule wins: platform 1 or deviceType "2", "3", "4", "5" or "7" gives
     * 随身WiFi; platform 5 gives the nickname even when it is null; then a non-empty nickname; then
     * deviceType for platforms 2, 6 and 7 or when deviceType is non-empty; otherwise 其他.
     */
    val name: String
        get() {
            val platforms = mutableListOf<String>("2", "3", "4", "5", "7")
            var newName = if (platform == 1 || platforms.contains(deviceType)) {
                "随身WiFi"
            } else if (platform == 5) {
                monitorNickname
            } else if (BaseUtils.notEmpty(monitorNickname)) {
                monitorNickname
            } else if (platform == 2 || platform == 6 || platform == 7 || BaseUtils.notEmpty(
                    deviceType
                )
            ) {
                deviceType
            } else {
                "其他"
            }
            // For example, platform 5 with a null monitorNickname reaches this point with null,
            // and the getter returns "" instead.
            if (null == newName) newName = ""
            return newName
        }

    /**
     * Every instance reports type 1, so an adapter that maps types to layouts shows all of them
     * with the same layout.
     */
    override fun getItemType(): Int {
        return 1
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(userId)
        parcel.writeString(deviceNumber)
        parcel.writeString(mobile)
        parcel.writeString(deviceType)
        parcel.writeString(imageUrl)
        parcel.writeInt(rank)
        parcel.writeString(address)
        parcel.writeString(backup)
        // writeValue keeps null distinct from a number, which writeInt could not do for these
        // nullable fields.
        parcel.writeValue(beforeExpiration)
        parcel.writeInt(statusL)
        parcel.writeString(monitorNickname)
        parcel.writeValue(isOnline)
        parcel.writeInt(platform)
        parcel.writeInt(rateStatus)
        parcel.writeInt(expirationStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this Creator to rebuild single instances and typed arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<HomeDeviceData2> {
        override fun createFromParcel(parcel: Parcel): HomeDeviceData2 {
            return HomeDeviceData2(parcel)
        }

        override fun newArray(size: Int): Array<HomeDeviceData2?> {
            return arrayOfNulls(size)
        }
    }
}
