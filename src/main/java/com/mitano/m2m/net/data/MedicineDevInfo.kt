/*
 * Holds a device-info payload as nested data classes that Jackson fills from JSON by the key named
 * in each @JsonProperty, and that @Parcelize lets pass between Android components. The outer class
 * has one bean per section plus a list of DataBeanX entries. Every field has a default, so a key
 * absent from the JSON keeps null or zero.
 */
package com.mitano.m2m.net.data

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

@Parcelize
data class MedicineDevInfo(
    @JsonProperty("call_data")
    var call_data: CallDataBean? = null,
    @JsonProperty("call_number_data")
    var call_number_data: CallNumberDataBean? = null,
    @JsonProperty("gps_data")
    var gps_data: GpsDataBean? = null,
    @JsonProperty("sos_data")
    var sos_data: SosDataBean? = null,
    @JsonProperty("state")
    var state: Int = 0,
    @JsonProperty("zhineng_data")
    var zhineng_data: ZhinengDataBean? = null,
    @JsonProperty("data")
    var data: List<DataBeanX?>? = null
) : Parcelable {
    /**
     * data is a Long here, while GpsDataBean uses Int under the same key, so the two sections
     * accept different numeric ranges.
     */
    @Parcelize
    data class CallDataBean(
        @JsonProperty("data")
        var data: Long = 0,
        @JsonProperty("name")
        var name: String? = null
    ) : Parcelable

    @Parcelize
    data class CallNumberDataBean(
        @JsonProperty("name")
        var name: String? = null,
        @JsonProperty("data")
        var data: List<DataBean>? = null
    ) : Parcelable {
        /**
         * The keys are capitalised "Name" and "Number", unlike the lower-case keys elsewhere, so
         * JSON that sends "name" leaves these fields null.
         */
        @Parcelize
        data class DataBean(
            @JsonProperty("Name")
            var name: String? = null,
            @JsonProperty("Number")
            var number: String? = null
        ) : Parcelable
    }

    @Parcelize
    data class GpsDataBean(
        @JsonProperty("data")
        var data: Int = 0,
        @JsonProperty("name")
        var name: String? = null
    ) : Parcelable

    @Parcelize
    data class SosDataBean(
        @JsonProperty("name")
        var name: String? = null,
        @JsonProperty("data")
        var data: List<String>? = null
    ) : Parcelable

    /**
     * created_at and updated_at stay raw strings; nothing here parses them as dates.
     */
    @Parcelize
    data class ZhinengDataBean(
        @JsonProperty("created_at")
        var created_at: String? = null,
        @JsonProperty("id")
        var id: Int = 0,
        @JsonProperty("imei")
        var imei: String? = null,
        @JsonProperty("mobile")
        var mobile: String? = null,
        @JsonProperty("nickname")
        var nickname: String? = null,
        @JsonProperty("status")
        var status: Int = 0,
        @JsonProperty("updated_at")
        var updated_at: String? = null
    ) : Parcelable

    /**
     * Both this list's entries and the outer data list's entries may be null, so callers must
     * null-check each item.
     */
    @Parcelize
    data class DataBeanX(
        @JsonProperty("code")
        var code: String? = null,
        @JsonProperty("h5Url")
        var h5Url: String? = null,
        @JsonProperty("name")
        var name: String? = null,
        @JsonProperty("sMSContent")
        var sMSContent: String? = null,
        @JsonProperty("sMSType")
        var sMSType: Int = 0,
        @JsonProperty("cmdValue")
        var cmdValue: List<CmdValueBean?>? = null
    ) : Parcelable {
        /**
         * askNumber and devicePhoneNumber are nullable Ints, so a missing key stays null rather
         * than zero, whereas number and shortNumber are kept as strings.
         */
        @Parcelize
        data class CmdValueBean(
            @JsonProperty("askNumber")
            var askNumber: Int? = null,
            @JsonProperty("devicePhoneNumber")
            var devicePhoneNumber: Int? = null,
            @JsonProperty("number")
            var number: String? = null,
            @JsonProperty("shortNumber")
            var shortNumber: String? = null
        ) : Parcelable
    }
}
