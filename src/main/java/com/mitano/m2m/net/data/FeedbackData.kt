/*
 * Holds a feedback payload whose properties Jackson maps from the JSON keys in the annotations,
 * and lets Android components pass it as a Parcelable. The parcel constructor reads the fields in
 * the same order that writeToParcel writes them. Nullable Ints go through writeValue and readValue
 * so a null survives the round trip. CREATOR rebuilds instances and arrays from a parcel.
 */
package com.mitano.m2m.net.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class FeedbackData(
        @JsonProperty("device_type") var deviceType: String? = null,
        @JsonProperty("type") var type: Int? = null,
        @JsonProperty("last_order_expired_at") var lastOrderExpiredAt: String? = null,
        @JsonProperty("last_order_name") var lastOrderName: String? = null,
        @JsonProperty("number") var number: String? = null,
        @JsonProperty("partner_1_id") var partnerId1: Int? = null,
        @JsonProperty("partner_1_nickname") var partnerNickname1: String? = null,
        @JsonProperty("partner_2_id") var partnerId2: Int? = null,
        @JsonProperty("partner_2_nickname") var partnerNickname2: String? = null
) : Parcelable {
    /**
     * These reads must stay in the same order as the writes in writeToParcel. If two entries were
     * swapped, every later field would be read from the wrong slot. `as? Int` gives null when a
     * null was stored.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceType)
        // writeValue is used here instead of writeInt, so a null type is written and read back as
        // null rather than failing.
        parcel.writeValue(type)
        parcel.writeString(lastOrderExpiredAt)
        parcel.writeString(lastOrderName)
        parcel.writeString(number)
        parcel.writeValue(partnerId1)
        parcel.writeString(partnerNickname1)
        parcel.writeValue(partnerId2)
        parcel.writeString(partnerNickname2)
    }

    companion object CREATOR : Parcelable.Creator<FeedbackData> {
        override fun createFromParcel(parcel: Parcel): FeedbackData {
            return FeedbackData(parcel)
        }

        override fun newArray(size: Int): Array<FeedbackData?> {
            return arrayOfNulls(size)
        }
    }
}
