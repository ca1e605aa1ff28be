/*
 * Holds one ICCID entry with an id and two optional status codes, and reports list item type 0 for
 * every instance. It travels through an Android Parcel: writeToParcel stores the four fields, and
 * CREATOR rebuilds them through the Parcel constructor.
 */
package com.mitano.m2m.net.data

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity

data class HomeICCIDData(var iccid: String? = "",var id: Int = 0,var rateStatus: Int? = 0,var expirationStatus: Int? = 0): MultiItemEntity,Parcelable {
    /**
     * Reads the fields back in writeToParcel's order, and readValue turns a written null status
     * back into null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int) {
    }

    override fun getItemType(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iccid)
        parcel.writeInt(id)
        parcel.writeValue(rateStatus)
        parcel.writeValue(expirationStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeICCIDData> {
        override fun createFromParcel(parcel: Parcel): HomeICCIDData {
            return HomeICCIDData(parcel)
        }

        override fun newArray(size: Int): Array<HomeICCIDData?> {
            return arrayOfNulls(size)
        }
    }
}
