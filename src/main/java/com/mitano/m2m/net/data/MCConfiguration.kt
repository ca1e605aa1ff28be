/*
 * Holds pricing values and per-platform switch settings that Jackson maps from snake_case JSON
 * keys. Getters return prices formatted through BaseUtils.isLongOrDouble. The class can be passed
 * through a Parcel, where the constructor and writeToParcel must agree on the order double,
 * double, int, int, int, double.
 */
package com.mitano.m2m.net.data

import android.os.Parcel
import android.os.Parcelable
import com.mitano.m2m.utils.BaseUtils
import com.fasterxml.jackson.annotation.JsonProperty

data class MCConfiguration(
    @JsonProperty("need_recharge_iccid_order_price")
    var rechargePrice: Double=0.0,
    @JsonProperty("user_member_price")
    var memberPrice: Double=0.0,
    @JsonProperty("user_member_switch_android")
    var switchAndroid: Int=0,
    @JsonProperty("user_member_switch_h5")
    var switchH5: Int=0,
    @JsonProperty("user_member_switch_ios")
    var switchIos: Int=0,
    @JsonProperty("gold_given_handling_rate")
    var handlingRate: Double=0.00
) : Parcelable {
    fun getMemberPrice2(): String {
        return BaseUtils.isLongOrDouble(memberPrice)
    }

    /**
     * Prefixes the fullwidth yen sign and formats memberPrice plus 100, so a memberPrice of 19.0
     * is formatted from 119.0.
     */
    fun getMemberPrice3(): String {
        return "\uffe5" + BaseUtils.isLongOrDouble(memberPrice + 100)
    }

    fun getRechargePrice2(): String {
        return BaseUtils.isLongOrDouble(rechargePrice)
    }

    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readDouble()
    ) {
    }

    /**
     * Writes fields in the same positional order the Parcel constructor reads them, so any added
     * field must be added to both in step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(rechargePrice)
        parcel.writeDouble(memberPrice)
        parcel.writeInt(switchAndroid)
        parcel.writeInt(switchH5)
        parcel.writeInt(switchIos)
        parcel.writeDouble(handlingRate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MCConfiguration> {
        override fun createFromParcel(parcel: Parcel): MCConfiguration {
            return MCConfiguration(parcel)
        }

        override fun newArray(size: Int): Array<MCConfiguration?> {
            return arrayOfNulls(size)
        }
    }


}
