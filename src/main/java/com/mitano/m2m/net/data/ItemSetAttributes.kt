/*
 * Key/value attribute with an optional description that can be passed through a Parcel; the Parcel
 * constructor reads back the three strings in the order writeToParcel writes them.
 */
package com.mitano.m2m.net.data

import android.os.Parcel
import android.os.Parcelable

data class ItemSetAttributes(
    var name: String? = "",
    var value: String? = "",
    var desc: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Parcel reads are positional, so this order must match the Parcel constructor; a null field
     * is written as null and read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(value)
        parcel.writeString(desc)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ItemSetAttributes> {
        override fun createFromParcel(parcel: Parcel): ItemSetAttributes {
            return ItemSetAttributes(parcel)
        }

        override fun newArray(size: Int): Array<ItemSetAttributes?> {
            return arrayOfNulls(size)
        }
    }


}
