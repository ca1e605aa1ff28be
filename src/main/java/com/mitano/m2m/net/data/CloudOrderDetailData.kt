/*
 * Holds one cloud-storage order record and passes it between Android components as a Parcelable.
 * The parcel constructor reads the fields in the same order that writeToParcel writes them, and
 * CREATOR hands each parcel to that constructor. Three helpers map the raw pay type, status and
 * storage type codes to Chinese display labels, with a fallback for unknown codes.
 */
package com.mitano.m2m.net.data

import android.os.Parcel
import android.os.Parcelable

data class CloudOrderDetailData(
    var id: Int?=null,
    var paymentOrder: String?="",
    var monitorOrder: String?="",
    var userId: String?="",
    var createAt: String?="",
    var expireAt: String?="",
    var payType: String?="",
    var status: Int?=null,
    var amount: Double?=null,
    var packageId: Int?=null,
    var snNo: String?="",
    var storageName: String?="",
    var productImg: String?="",
    var storageType: Int?=null,
    var paymentSuccessTime:String?=""
):Parcelable{

    /**
     * Nullable numbers are read with readValue, so a null that was written comes back as null. The
     * read order must match writeToParcel exactly, or values shift into the wrong properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString()) {
    }

    /**
     * writeValue keeps nulls for the Int and Double fields. A new field must be added here and in
     * the parcel constructor at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(paymentOrder)
        parcel.writeString(monitorOrder)
        parcel.writeString(userId)
        parcel.writeString(createAt)
        parcel.writeString(expireAt)
        parcel.writeString(payType)
        parcel.writeValue(status)
        parcel.writeValue(amount)
        parcel.writeValue(packageId)
        parcel.writeString(snNo)
        parcel.writeString(storageName)
        parcel.writeString(productImg)
        parcel.writeValue(storageType)
        parcel.writeString(paymentSuccessTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    fun getPayTypeString(): String {
        return when (this.payType) {
            "WXCZAPP" -> "微信支付"
            "ALIPAY_CZ" -> "支付宝支付"
            else -> "--"
        }
    }

    fun getStatusString(): String {
        // A null or unknown status gives an empty string, while the other two helpers give "--".
        return when (this.status) {
            1 -> "已付款"
            -1 -> "已退款"
            else -> ""
        }
    }

    fun getStorageTypeString(): String {
        return when (this.storageType) {
            2 -> "事件云存"
            1 -> "全时云存"
            3 -> "低功耗云存"
            else -> "--"
        }
    }

    companion object CREATOR : Parcelable.Creator<CloudOrderDetailData> {
        override fun createFromParcel(parcel: Parcel): CloudOrderDetailData {
            return CloudOrderDetailData(parcel)
        }

        override fun newArray(size: Int): Array<CloudOrderDetailData?> {
            return arrayOfNulls(size)
        }
    }
}
