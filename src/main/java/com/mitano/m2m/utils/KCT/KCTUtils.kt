/*
 * Drives a KCT watch over Bluetooth. Each sync method asks the KCTBluetoothManager singleton for
 * the device type, builds a command byte array with the matching BLEBluetoothManager pack
 * function, and hands it to sendCommand_a2d. The time and weather methods also require
 * getConnectState() to return 3. Device type 1 uses the a2d pack functions, types 2 and 131074 use
 * the MTK variants, and any other type gets no pack. inits() registers the application context
 * with the app key and secret on the same singleton the other methods query, and cleanWatchDevice
 * closes the link, unpairs the watch and asks the server to unbind it.
 */
package com.mitano.m2m.utils.KCT

import android.annotation.SuppressLint
import android.bluetooth.BluetoothManager
import android.content.Context

import com.alibaba.fastjson.JSON
import com.mitano.m2m.GlobalApplication
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.WeatherData
import com.mitano.m2m.net.data.WeatherDays
import com.mitano.m2m.net.data.WeatherHourly
import com.mitano.m2m.utils.BaseUtils
import com.mitano.m2m.utils.Global
import com.mitano.m2m.utils.ToastUtils
import com.fasterxml.jackson.databind.ObjectMapper
import com.valbelia.bluetooth.KCTBluetoothManager
import com.valbelia.command.BLEBluetoothManager

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TreeMap

import okhttp3.RequestBody.Companion.toRequestBody

object KCTUtils {
    /**
     * Read only through getAPPKEY(), which inits() passes to KCTBluetoothManager.init together
     * with the secret.
     */
    private val APPKEY = "YOUR_KCT_APP_KEY"
    private val APPSECRET = "YOUR_KCT_APP_SECRET"

    /**
     * Passes all nulls, so no branch builds a pack and data reaches sendCommand_a2d as null for
     * every device type.
     */
    fun synHealth() {
        synHealth(null, null, null, null)
    }

    /**
     * Each public overload fills exactly one of the three date forms, and the private worker picks
     * a pack by which one is non-null.
     */
    fun synHealth(type: Int, dateStr: String) {
        synHealth(type, dateStr, null, null)
    }

    fun synHealth(type: Int, date: Date) {
        synHealth(type, null, date, null)
    }

    fun synHealth(type: Int, calendar: Calendar) {
        synHealth(type, null, null, calendar)
    }

    /**
     * Only device type 1 uses the date. If more than one date form were non-null, the later checks
     * would overwrite data, so calendar wins over date and date over dateStr. For types 2 and
     * 131074 the date is ignored and only a type of 1, 2, 5 or 7 picks a pack; for example, type 3
     * on a type-2 device leaves data null.
     */
    private fun synHealth(
        type: Int? = null,
        dateStr: String?,
        date: Date?,
        calendar: Calendar?
    ) {
        var data: ByteArray? = null
        if (KCTBluetoothManager.getInstance().getDeviceType() == 1) {
            if (type != null) {
                if (dateStr != null) {
                    data = BLEBluetoothManager.BLE_COMMAND_a2d_synData_pack(type, dateStr)
                }
                if (date != null) {
                    data = BLEBluetoothManager.BLE_COMMAND_a2d_synData_pack(type, date)
                }
                if (calendar != null) {
                    data = BLEBluetoothManager.BLE_COMMAND_a2d_synData_pack(type, calendar)
                }
            }
        } else {
            if ((KCTBluetoothManager.getInstance()
                    .getDeviceType() == 2)
                || KCTBluetoothManager.getInstance()
                    .getDeviceType() == 131074
            ) {
                if (type != null && type == 1) {
                    data = BLEBluetoothManager.BLE_COMMAND_a2d_sendMTKBurstSleep_pack()
                    //睡眠
                } else if (type != null && type == 2) {
                    data = BLEBluetoothManager.BLE_COMMAND_a2d_sendMTKHeart_pack()
                    //心率
                } else if (type != null && type == 5) {
                    data = BLEBluetoothManager.BLE_COMMAND_a2d_sendMTKPressure_pack()
                    //血压
                } else if (type != null && type == 7) {
                    data = BLEBluetoothManager.BLE_COMMAND_a2d_sendMTKOxyen_pack()
                    //血氧
                }
            }
        }
        // Reached on every path, including when data is still null.
        KCTBluetoothManager.getInstance().sendCommand_a2d(data)
    }

    /**
     * Closes the current connection before checking the adapter, so with Bluetooth off the link is
     * already closed while the unpair and the server unbind are skipped.
     */
    fun cleanWatchDevice(addr: String) {
        KCTBluetoothManager.getInstance().close()
        val address = addr
        val mBluetoothAdapter =
            (GlobalApplication.getInstance().getSystemService (Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        if (!mBluetoothAdapter.isEnabled) {
            ToastUtils.showLongToast("请打开蓝牙")
            return
        }
        // getRemoteDevice throws IllegalArgumentException when addr is not a valid Bluetooth
        // hardware address, which stops the unpair and the unbind.
        val device = mBluetoothAdapter.getRemoteDevice(address)

        KCTBluetoothManager.getInstance().unPair(device)
        var map = TreeMap<String, String>()
        // The !! throws NullPointerException if no user is loaded or its id is null, after unPair
        // has already run. TreeMap keeps its keys sorted, so the JSON body lists deviceNumber
        // before userId.
        map["userId"] = Global.userdata?.id!!;
        // JSON.toJSONString wraps the address in quotes, so AA:BB:CC:DD:EE:FF is stored with
        // surrounding quote characters, and ObjectMapper then escapes those quotes inside the
        // body.
        map["deviceNumber"] = JSON.toJSONString(addr);
        var body = ObjectMapper().writeValueAsString(map).toRequestBody()
        // subscribe() with no callbacks starts the request without handling its result.
        ApiServiceManager.getSharedInstance().getUdeviceService().unbindDevice(body).subscribe()
    }

    fun getAPPKEY(): String {
        return APPKEY
    }

    fun getAPPSECRET(): String {
        return APPSECRET
    }

    /**
     * Registers the application context and credentials with the KCTBluetoothManager singleton
     * that every other method here goes through.
     */
    fun inits() {
        KCTBluetoothManager.getInstance().init(
            GlobalApplication.getContext(),
            getAPPKEY(),
            getAPPSECRET()
        )
    }

    /**
     * Sends nothing unless getConnectState() returns 3 and the device type is 1, 2 or 131074.
     */
    @SuppressLint("SimpleDateFormat")
    fun synTime(dateString:String) {
        if (KCTBluetoothManager.getInstance()
                .getConnectState() == 3
        ) {
            var data: ByteArray? = null
            if (KCTBluetoothManager.getInstance().getDeviceType() == 1) {
                // A non-empty dateString must match yyyy-MM-dd HH:mm:ss, otherwise parse throws
                // ParseException and nothing is sent. An empty one falls back to the pack built
                // from the application instance.
                data = if(BaseUtils.notEmpty(dateString)){
                    var format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    var time = format.parse(dateString)
                    BLEBluetoothManager.BLE_COMMAND_a2d_settime_pack(time);
                }else{
                    BLEBluetoothManager.BLE_COMMAND_a2d_settime_pack(GlobalApplication.getInstance())
                }
            } else {
                if ((KCTBluetoothManager.getInstance()
                        .getDeviceType() == 2)
                    || KCTBluetoothManager.getInstance()
                        .getDeviceType() == 131074
                ) {
                    // MTK device types always get the pack built from the application instance,
                    // and dateString is ignored.
                    data = BLEBluetoothManager.BLE_COMMAND_a2d_sendMTKTime_pack(GlobalApplication.getInstance())
                }
            }
            if (data != null) {
                KCTBluetoothManager.getInstance().sendCommand_a2d(data)
            }
        }
    }

    /**
     * Builds one map per forecast day, enriches the first day according to
     * getWeatherSupportType(), then sends up to two packs. Nothing happens unless
     * getConnectState() returns 3.
     */
    fun synWeather(weatherData: WeatherData) {
        if (KCTBluetoothManager.getInstance()
                .getConnectState() == 3
        ) {
            val weatherSupportType =
                KCTBluetoothManager.getInstance().getWeatherSupportType()
            var list = ArrayList<HashMap<String, Any?>>()
            var days: List<WeatherDays>? = weatherData.days
            var hours: List<WeatherHourly>? = weatherData.hours
            if (days != null) {
                for (day in days) {
                    val dayEntry = HashMap<String, Any?>()
                    // Each day map holds lowTem, highTem and code, and a null source field stores
                    // null.
                    dayEntry["lowTem"] = day.tempNight?.toInt()
                    dayEntry["highTem"] = day.tempDay?.toInt()
                    dayEntry["code"] = day.conditionDayWeatherId
                    list.add(dayEntry)
                }
            }
            // Each assignment below takes list[0] itself, not a copy, so keys set on firstDay end
            // up in the list passed to the weather pack.
            var firstDay: HashMap<String, Any?>
            if (weatherSupportType > 0 && list.isNotEmpty()) {
                // Skipped when there is no day.
                firstDay = list.get(0)
                // curTem comes from the first hour, or is null when hours is null or empty.
                firstDay["curTem"] = hours?.getOrNull(0)?.temp?.toInt()
            }
            // For support types 3 and 4 the hourly entries carry only tem and code.
            if (weatherSupportType >= 3 && list.isNotEmpty()) {
                firstDay = list.get(0)
                var hourly = ArrayList<HashMap<String, Any?>>()
                if (hours != null) {
                    for (hour in hours) {
                        val hourEntry: HashMap<String, Any?> = HashMap()
                        hourEntry["tem"] = hour.temp?.toInt()
                        hourEntry["code"] = hour.conditionHourWeatherId
                        hourly.add(hourEntry)
                    }
                }

                firstDay["hourly"] = hourly
            }
            if (weatherSupportType == 5 && list.isNotEmpty()) {
                firstDay = list.get(0)
                var hourly = ArrayList<HashMap<String, Any?>>()
                if (hours != null) {
                    for (hour in hours) {
                        var k: Int? = hour.windSpeed?.toFloat()?.toInt()
                        val hourEntry: HashMap<String, Any?> = HashMap();
                        hourEntry["UVI"] = hour.uvi?.toInt()
                        hourEntry["humidity"] = hour.humidity?.toInt()
                        hourEntry["pressure"] = hour.pressure?.toInt()
                        // windSpeed goes through toFloat() before toInt(), so a value of 12.5 ends
                        // up as 12.
                        hourEntry["windSpeed"] = hour.windSpeed?.toFloat()?.toInt()
                        hourEntry["windDeg"] = hour.windDegrees?.toInt()
                        hourEntry["tem"] = hour.temp?.toInt()
                        hourEntry["code"] = hour.conditionHourWeatherId
                        hourly.add(hourEntry)
                    }
                }
                // Replaces the hourly list set for weatherSupportType >= 3, so with weatherSupportType == 5
                // each hourly entry also carries UVI, humidity, pressure and wind.
                firstDay["hourly"] = hourly
            }
            // The weather pack takes exactly seven days; any other day count skips it, but the
            // meteorological pack below may still be sent.
            if (list.size == 7) {
                // Days go in list order with index 0 first, and only day 0 carries curTem and
                // hourly.
                val pack = BLEBluetoothManager.BLE_COMMAND_a2d_synWeatherData_pack(
                    list.get(0),
                    list.get(1),
                    list.get(2),
                    list.get(3),
                    list.get(4),
                    list.get(5),
                    list.get(6)
                )
                KCTBluetoothManager.getInstance().sendCommand_a2d(pack)
            }

            // Requires a first day with uvi and a first hour with pressure; otherwise this pack
            // is skipped.
            val uvi = days?.getOrNull(0)?.uvi?.toInt()
            val pressure = hours?.getOrNull(0)?.pressure?.toInt()
            if (uvi != null && pressure != null) {
                var pack = BLEBluetoothManager.BLE_COMMAND_a2d_setMeteorological_pack(
                    uvi,
                    pressure,
                    0
                )
                KCTBluetoothManager.getInstance().sendCommand_a2d(pack)
            }
        }
    }
}
