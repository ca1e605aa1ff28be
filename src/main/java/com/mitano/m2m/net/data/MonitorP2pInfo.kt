/*
 * A Jackson-mapped P2P monitor device record that can also travel between Android components as a
 * Parcelable. The Parcel constructor must read the eleven fields in the same order and with the
 * same types that writeToParcel writes them, and CREATOR rebuilds instances through that
 * constructor.
 */
package com.mitano.m2m.net.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class MonitorP2pInfo(
    @JsonProperty("id") var id: String? = "",//设备id
    @JsonProperty("url") var url: String? = "",
    @JsonProperty("deviceName") var deviceName: String? = "", //设备名称
    @JsonProperty("monitorNickname") var monitorNickname: String? = "", //设备昵称
    @JsonProperty("secretId") var secretId: String? = "",
    @JsonProperty("secretKey") var secretKey: String? = "",
    @JsonProperty("p2pInfo") var p2pInfo: String? = "",
    @JsonProperty("productId") var productId: String? = "",
    @JsonProperty("isCsActive") var isCsActive : Int = 0,//是否激活
    @JsonProperty("deviceType") var deviceType: String? = "",//设备类型
    @JsonProperty("isOnline") var isOnline: Int? = null    //设备在线状态 0-离线 1-在线
) : Parcelable {

    /**
     * Maps the isOnline code to a display label; 2 and 3 add to the 0/1 codes noted on the field,
     * and null or any other value gives an empty string.
     */
    fun isOnlineString(): String {
        return when (isOnline) {
            0 -> "离线"
            1 -> "在线"
            2 -> "获取失败"
            3 -> "未激活"
            else -> ""
        }
    }

    /**
     * isOnline is read with readValue, so a null written by writeValue comes back as null rather
     * than 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(url)
        parcel.writeString(deviceName)
        parcel.writeString(monitorNickname)
        parcel.writeString(secretId)
        parcel.writeString(secretKey)
        parcel.writeString(p2pInfo)
        parcel.writeString(productId)
        // isCsActive is non-null, so writeInt pairs with the readInt in the constructor.
        parcel.writeInt(isCsActive)
        parcel.writeString(deviceType)
        parcel.writeValue(isOnline)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Must be named CREATOR so Android's Parcelable machinery can find it.
     */
    companion object CREATOR : Parcelable.Creator<MonitorP2pInfo> {
        override fun createFromParcel(parcel: Parcel): MonitorP2pInfo {
            return MonitorP2pInfo(parcel)
        }

        override fun newArray(size: Int): Array<MonitorP2pInfo?> {
            return arrayOfNulls(size)
        }
    }
}
