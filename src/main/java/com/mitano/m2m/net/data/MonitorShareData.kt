/*
 * Holds a user's avatar, nickname, mobile, shared flag and id, bound to JSON keys for Jackson and
 * passed between Android components as a Parcelable. CREATOR rebuilds instances through the parcel
 * constructor, which must read the five fields in the order writeToParcel writes them.
 */
package com.mitano.m2m.net.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class MonitorShareData(
    /**
     * 头像链接
     */
    @JsonProperty("avatar")
    var avatar: String? = "",

    /**
     * 昵称
     */
    @JsonProperty("nickname")
    var nickname: String? = "",

    /**
     * 手机号
     */
    @JsonProperty("mobile")
    var mobile: String? = "",

    /**
     * 是否已分享过
     */
    @JsonProperty("isShared")
    var isShared: Boolean = false,

    /**
     * 用户ID
     */
    @JsonProperty("id")
    var id: Long = 0
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes; reordering either side would put values into
     * the wrong properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readLong()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatar)
        parcel.writeString(nickname)
        parcel.writeString(mobile)
        // The boolean travels as one byte, 1 or 0, and is read back as true for any nonzero byte.
        parcel.writeByte(if (isShared) 1 else 0)
        parcel.writeLong(id)
    }

    companion object CREATOR : Parcelable.Creator<MonitorShareData> {
        override fun createFromParcel(parcel: Parcel): MonitorShareData = MonitorShareData(parcel)
        override fun newArray(size: Int): Array<MonitorShareData?> = arrayOfNulls(size)
    }
}
