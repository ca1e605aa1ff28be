/*
 * Parcelable holder for one ECG reading: timestamp, speed, gain, rate, heart rate and the lead
 * samples. writeToParcel writes six values in a fixed order, and the Parcel constructor reads them
 * back in that same order, so the two must change together. CREATOR is the factory Android uses to
 * rebuild instances and arrays.
 */
package com.mitano.m2m.db.watchDevice

import android.os.Parcel
import android.os.Parcelable

data class WatchECGData(
    var timestamp: Long? = 0,
    var speed :Int? = 0,
    var gain :Int? = 0,
    var rate :Int? = 0,
    var heartRate :Int? = 0,
    var leadData: ArrayList<Int>? = arrayListOf()
) :Parcelable{
    /**
     * Sets timestamp to null; every other field keeps its default of 0 or an empty list.
     */
    constructor() : this(null)

    /**
     * Each value goes through a safe cast, so a value of another type becomes null instead of
     * throwing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? ArrayList<Int>) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(timestamp)
        parcel.writeValue(speed)
        parcel.writeValue(gain)
        parcel.writeValue(rate)
        parcel.writeValue(heartRate)
        // The list is written through writeValue as well, so it is read back with readValue and
        // cast to ArrayList.
        parcel.writeValue(leadData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WatchECGData> {
        override fun createFromParcel(parcel: Parcel): WatchECGData {
            return WatchECGData(parcel)
        }

        override fun newArray(size: Int): Array<WatchECGData?> {
            return arrayOfNulls(size)
        }
    }
}
