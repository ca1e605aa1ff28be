/*
 * Holds share details bound from JSON (invite_url fills url) and implements Parcelable so Android
 * can pass instances between components.
 */
package com.mitano.m2m.net.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class ShareInfoData(
        @JsonProperty("invite_url")
        var url: String? = "",

        @JsonProperty("icon")
        var icon: String? = "",

        @JsonProperty("name")
        var name: String? = "",

        @JsonProperty("content")
        var content: String? = ""

) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes: url, icon, name, content. Any mismatch in that
     * order shifts values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(icon)
        parcel.writeString(name)
        parcel.writeString(content)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion through the CREATOR name and uses it to rebuild instances and
     * arrays.
     */
    companion object CREATOR : Parcelable.Creator<ShareInfoData> {
        override fun createFromParcel(parcel: Parcel): ShareInfoData {
            return ShareInfoData(parcel)
        }

        override fun newArray(size: Int): Array<ShareInfoData?> {
            return arrayOfNulls(size)
        }
    }

}
