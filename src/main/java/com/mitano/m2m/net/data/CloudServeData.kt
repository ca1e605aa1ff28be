/*
 * Carries a device's cloud service name, image and on/off flag between Android components through
 * a hand-written Parcelable.
 */
package com.mitano.m2m.net.data

import android.os.Parcel
import android.os.Parcelable

data class CloudServeData(
    var name: String? = "",
    var deviceName: String? = "",
    var imgUrl: String? = "",
    var isOpenCloudServe: Boolean = false,
): Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them, so changing one order without
     * the other mixes up the values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(deviceName)
        parcel.writeString(imgUrl)
        // The flag is stored as one byte, 1 or 0, and read back as true for any nonzero byte.
        parcel.writeByte(if (isOpenCloudServe) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this companion by the name CREATOR to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<CloudServeData> {
        override fun createFromParcel(parcel: Parcel): CloudServeData {
            return CloudServeData(parcel)
        }

        override fun newArray(size: Int): Array<CloudServeData?> {
            return arrayOfNulls(size)
        }
    }
}
