/*
 * Persists app settings and cached server data in the private SharedPreferences file named by
 * CONFIG, with a second file for remembered user ids. Typed getters and setters read and write
 * single values. The object helpers turn lists and beans into JSON with Jackson, store the string
 * under a key constant or a caller-supplied key, and parse it back on read. Readers ignore unknown
 * JSON properties and fall back to an empty list or a default bean when nothing readable is
 * stored. Writers swallow serialization errors, which leaves the old value in place.
 */
package com.mitano.m2m.utils

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import com.mitano.m2m.GlobalApplication
import com.mitano.m2m.net.data.AdsData
import com.mitano.m2m.net.data.AdsMsgData
import com.mitano.m2m.net.data.DeviceListBean
import com.mitano.m2m.net.data.HomeDeviceData2
import com.mitano.m2m.net.data.HomeICCIDData
import com.mitano.m2m.net.data.NewDeviceData
import com.mitano.m2m.net.data.UserAllAddressData
import com.mitano.m2m.net.data.UserData
import com.mitano.m2m.net.data.UserGoldData
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.gson.Gson
import java.io.IOException
import kotlin.jvm.JvmStatic

object SPUtils {
    private const val CONFIG = "basic"

    /**
     * Each key constant names one stored JSON or flag value in the CONFIG file.
     */
    const val imei: String = "imei"

    const val homeDevice: String = "homeDevice"

    const val iccid: String = "iccid"

    const val BindData: String = "bindData"

    const val userData: String = "userData"

    const val userGoldData: String = "userGoldData"

    const val IsMapAgreePolicy: String = "IsMapAgreePolicy"

    const val IsJPushAgreePolicy: String = "IsJPushAgreePolicy"

    const val address: String = "address"

    const val homeIccid: String = "homeIccid"

    const val SchemeUri = "SchemeUri"

    const val token: String = "token"

    const val Ads0: String = "Ads0"

    const val Ads1: String = "Ads1"

    const val IsAgreePolicy: String = "IsAgreePolicy"


    /**
     * commit writes to disk synchronously and blocks the caller; a null value removes the key.
     */
    fun putString(key: String?, value: String?) {
        val sp: SharedPreferences =
            GlobalApplication.getContext().getSharedPreferences(CONFIG, Context.MODE_PRIVATE)
        sp.edit().putString(key, value).commit()
    }

    fun getString(key: String?, defValue: String): String? {
        val sp: SharedPreferences =
            GlobalApplication.getContext().getSharedPreferences(CONFIG, Context.MODE_PRIVATE)
        return sp.getString(key, defValue)
    }

    fun putBoolean(key: String?, value: Boolean) {
        val sp: SharedPreferences =
            GlobalApplication.getContext().getSharedPreferences(CONFIG, Context.MODE_PRIVATE)
        sp.edit().putBoolean(key, value).commit()
    }

    @JvmStatic
    fun getBoolean(key: String?, defValue: Boolean): Boolean {
        val sp: SharedPreferences =
            GlobalApplication.getContext().getSharedPreferences(CONFIG, Context.MODE_PRIVATE)
        return sp.getBoolean(key, defValue)
    }

    /**
     * getInt throws ClassCastException if the key already holds a value of another type.
     */
    fun getInteger(key: String?, defValue: Int): Int {
        val sp: SharedPreferences =
            GlobalApplication.getContext().getSharedPreferences(CONFIG, Context.MODE_PRIVATE)
        return sp.getInt(key, defValue)
    }

    fun getFloat(key: String?, defValue: Float): Float {
        val sp: SharedPreferences =
            GlobalApplication.getContext().getSharedPreferences(CONFIG, Context.MODE_PRIVATE)
        return sp.getFloat(key, defValue)
    }

    fun putInteger(key: String?, value: Int) {
        val sp: SharedPreferences =
            GlobalApplication.getContext().getSharedPreferences(CONFIG, Context.MODE_PRIVATE)
        // Unlike the other setters, apply updates memory at once but writes to disk in the
        // background.
        sp.edit().putInt(key, value).apply()
    }

    fun putFloat(key: String?, value: Float) {
        val sp: SharedPreferences =
            GlobalApplication.getContext().getSharedPreferences(CONFIG, Context.MODE_PRIVATE)
        sp.edit().putFloat(key, value).commit()
    }

    /**
     * Opens a preferences file chosen by name, which is separate from CONFIG unless name is the
     * same string.
     */
    fun getSP(baseActivity: Activity, name: String?): SharedPreferences {
        return baseActivity.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    fun getImei(): List<DeviceListBean> {

        try {
            val mapper = ObjectMapper()
            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            val listType = mapper.typeFactory.constructParametricType(
                ArrayList::class.java,
                DeviceListBean::class.java
            )
            // If the key is missing or its JSON cannot be read, readValue throws and the catch
            // returns an empty list.
            return mapper.readValue(getString(imei, ""), listType)
        } catch (e: Exception) {
            return ArrayList<DeviceListBean>()
        }
    }

    /**
     * Overwrites the whole stored list, which getImei reads back.
     */
    fun putImei(deviceListBean: List<DeviceListBean>) {
        try {
            putString(imei, ObjectMapper().writeValueAsString(deviceListBean))
        } catch (_: Exception) {
        }
    }

    /**
     * Read-only property that is re-parsed on every access from the goldSearch key, which has no
     * constant; putSearchData writes the same key.
     */
    val searchData: List<String>
        get() {
            try {
                val mapper = ObjectMapper()
                mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                val listType = mapper.typeFactory.constructParametricType(
                    ArrayList::class.java,
                    String::class.java
                )
                return mapper.readValue(getString("goldSearch", ""), listType)
            } catch (e: Exception) {
                return ArrayList<String>()
            }
        }

    fun putSearchData(data: MutableList<String?>?) {
        try {
            putString("goldSearch", ObjectMapper().writeValueAsString(data))
        } catch (_: Exception) {
        }
    }

    /**
     * Falls back to a new UserData when nothing valid is stored or the JSON is the literal null.
     * Only IOException is caught, which covers Jackson's parse errors.
     */
    fun getUserData(): UserData {

        val mapper = ObjectMapper()
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        var storedUserData = UserData()
        try {
            storedUserData = mapper.readValue<UserData?>(getString(userData, ""), UserData::class.java)
                ?: UserData()
        } catch (_: IOException) {
        }
        return storedUserData
    }

    /**
     * Same fallback rules as getUserData, applied to the userGoldData key.
     */
    fun getUserGoldData(): UserGoldData {

        val mapper = ObjectMapper()
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        var storedGoldData = UserGoldData()
        try {
            storedGoldData =
                mapper.readValue<UserGoldData?>(getString(userGoldData, ""), UserGoldData::class.java)
                    ?: UserGoldData()
        } catch (_: IOException) {
        }
        return storedGoldData
    }

    /**
     * A null user is written as the JSON literal null, which getUserData turns back into a default
     * UserData.
     */
    fun setUserData(user: UserData?) {
        val mapper = ObjectMapper()
        try {
            putString(userData, mapper.writeValueAsString(user))
        } catch (_: Exception) {
        }
    }

    fun setUserGoldData(goldData: UserGoldData?) {
        val mapper = ObjectMapper()
        try {
            putString(userGoldData, mapper.writeValueAsString(goldData))
        } catch (_: Exception) {
        }
    }

    fun putNewDeviceData(newDeviceData: NewDeviceData.DeviceBean?, num: String?) {
        try {
            // The key is the caller's num, so each device gets its own entry in the CONFIG file
            // next to the constant keys.
            putString(num, ObjectMapper().writeValueAsString(newDeviceData))
        } catch (_: Exception) {
        }
    }

    /**
     * Returns null rather than a default bean when the entry is missing or unreadable.
     */
    fun getNewDeviceData(num: String?): NewDeviceData.DeviceBean? {
        try {
            val mapper = ObjectMapper()
            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

            return mapper.readValue<NewDeviceData.DeviceBean?>(getString(num, ""), NewDeviceData.DeviceBean::class.java)
        } catch (e: Exception) {
            return null
        }
    }

    fun putUser(userId: String?) {
        val sp: SharedPreferences =
            GlobalApplication.getContext().getSharedPreferences(CONFIG_USER, Context.MODE_PRIVATE)
        // Writes into the separate user file with the id as both key and value; later code uses
        // only the key's presence.
        sp.edit().putString(userId, userId).commit()
    }

    /**
     * 是否已保存过该用户
     */
    fun isFirst(userid: String?): Boolean {
        val sp: SharedPreferences =
            GlobalApplication.getContext().getSharedPreferences(CONFIG_USER, Context.MODE_PRIVATE)

        // Returns true once putUser has stored this id and false for an id never stored.
        return sp.contains(userid)
    }

    private const val CONFIG_USER = "user"

    fun getHomeDevice(): List<HomeDeviceData2> {
        try {
            val mapper = ObjectMapper()
            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            val listType = mapper.typeFactory.constructParametricType(
                ArrayList::class.java,
                HomeDeviceData2::class.java
            )
            return mapper.readValue(getString(homeDevice, ""), listType)
        } catch (e: Exception) {
            return ArrayList<HomeDeviceData2>()
        }
    }

    /**
     * Null list elements are written as JSON null entries and come back as null elements from
     * getHomeDevice.
     */
    fun putHomeDevice(deviceListBean: MutableList<HomeDeviceData2?>?) {
        try {
            putString(homeDevice, ObjectMapper().writeValueAsString(deviceListBean))
        } catch (_: Exception) {
        }
    }

    fun putHomeIccid(iccidData: MutableList<HomeICCIDData?>?) {
        try {
            putString(homeIccid, ObjectMapper().writeValueAsString(iccidData))
        } catch (_: Exception) {
        }
    }

    fun getHomeIccid(): List<HomeICCIDData> {
        try {
            val mapper = ObjectMapper()
            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            val listType = mapper.typeFactory.constructParametricType(
                ArrayList::class.java,
                HomeICCIDData::class.java
            )
            return mapper.readValue(getString(homeIccid, ""), listType)
        } catch (e: Exception) {
            return ArrayList<HomeICCIDData>()
        }
    }

    /**
     * Parses the given JSON with Gson and returns the first row whose ads_name equals name. A null
     * name or no match gives null, and parse errors are not caught here, so they reach the caller.
     */
    fun getAdsByName(ads0: String?, name: String?): AdsData.DataBean.RowsBean? {
        val adsData = Gson().fromJson(ads0, AdsData::class.java) as AdsData
        val list = adsData.data.rows
        if (list != null && list.isNotEmpty()) {
            for (rowsBean in list) {
                if (name != null && rowsBean.ads_name != null && name == rowsBean.ads_name) {
                    return rowsBean
                }
            }
        }
        return null
    }

    fun getAddress(): List<UserAllAddressData> {
        try {
            val mapper = ObjectMapper()
            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            val listType = mapper.typeFactory.constructParametricType(
                ArrayList::class.java,
                UserAllAddressData::class.java
            )
            return mapper.readValue(getString(address, ""), listType)
        } catch (e: Exception) {
            return ArrayList<UserAllAddressData>()
        }
    }

    fun putAddress(userAllAddressData: List<UserAllAddressData?>?) {

        try {
            putString(address, ObjectMapper().writeValueAsString(userAllAddressData))
        } catch (_: Exception) {
        }
    }

    /**
     * Reads a row cached under the caller's key name and defaults to an empty AdsMsgData.Rows;
     * setAdsMsgData writes the same key.
     */
    fun getAdsMsgData(name: String?): AdsMsgData.Rows {

        val mapper = ObjectMapper()
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        var rowsBean = AdsMsgData.Rows()
        try {
            rowsBean =
                mapper.readValue<AdsMsgData.Rows?>(getString(name, ""), AdsMsgData.Rows::class.java)
                    ?: AdsMsgData.Rows()
        } catch (_: IOException) {
        }
        return rowsBean
    }

    fun setAdsMsgData(data: AdsMsgData.Rows?, name: String?) {

        val mapper = ObjectMapper()
        try {
            putString(name, mapper.writeValueAsString(data))
        } catch (_: Exception) {
        }
    }
}
