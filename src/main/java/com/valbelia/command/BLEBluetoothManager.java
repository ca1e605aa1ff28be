package com.valbelia.command;

import android.content.Context;
import android.text.format.DateFormat;

import com.valbelia.bluetooth.pkt.FunDo.FunDoExtendedPkt;
import com.valbelia.bluetooth.pkt.FunDo.SettingPkt;
import com.valbelia.bluetooth.pkt.mtk.MtkPkt;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Builds the app-to-device packets that KCTBluetoothManager.sendCommand_a2d sends: FunDo frames for
 * KCT LE watches, MTK text packets (sendMTK*) for MTK watches.
 */
public final class BLEBluetoothManager {

    /**
     * Sync request (extended command 160); its first payload byte is the data type.
     */
    public static final int SYNC_REQUEST = FunDoExtendedPkt.TYPE_160;
    public static final int SET_TIME = 32;
    public static final int SET_WEATHER = 0x39;
    public static final int SET_METEOROLOGICAL = 0x3a;

    /**
     * Data types of a sync request, as the app's synHealth passes them.
     */
    public static final int DATA_SLEEP = 1;
    public static final int DATA_HEART = 2;
    public static final int DATA_BLOOD_PRESSURE = 5;
    public static final int DATA_BLOOD_OXYGEN = 7;
    public static final int DATA_PRESSURE = 8;

    /**
     * A temperature the watch should show as missing.
     */
    private static final int NO_VALUE = 0x7f;

    private BLEBluetoothManager() {
    }

    /**
     * Asks for the records of one type on one day; dateStr is yyyy-MM-dd.
     */
    public static byte[] BLE_COMMAND_a2d_synData_pack(int type, String dateStr) {
        try {
            return BLE_COMMAND_a2d_synData_pack(type, new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(dateStr));
        } catch (ParseException e) {
            throw new IllegalArgumentException("date not yyyy-MM-dd: " + dateStr, e);
        }
    }

    public static byte[] BLE_COMMAND_a2d_synData_pack(int type, Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return BLE_COMMAND_a2d_synData_pack(type, c);
    }

    public static byte[] BLE_COMMAND_a2d_synData_pack(int type, Calendar calendar) {
        byte[] payload = {(byte) type, (byte) (calendar.get(Calendar.YEAR) % 100),
                (byte) (calendar.get(Calendar.MONTH) + 1), (byte) calendar.get(Calendar.DAY_OF_MONTH)};
        return FunDoExtendedPkt.builder().setCmdId(SYNC_REQUEST).setPayload(payload).build().toBytes();
    }

    /**
     * Sets the watch clock to time; the 12/24-hour byte is left to the engine (-1), which takes
     * the phone's setting.
     */
    public static byte[] BLE_COMMAND_a2d_settime_pack(Date time) {
        Calendar c = Calendar.getInstance();
        c.setTime(time);
        return timePacket(c, -1);
    }

    /**
     * Sets the watch clock to now, in the phone's 12/24-hour format.
     */
    public static byte[] BLE_COMMAND_a2d_settime_pack(Context context) {
        return timePacket(Calendar.getInstance(), DateFormat.is24HourFormat(context) ? 0 : 1);
    }

    private static byte[] timePacket(Calendar c, int hourFormat) {
        byte[] payload = {(byte) (c.get(Calendar.YEAR) % 100), (byte) (c.get(Calendar.MONTH) + 1),
                (byte) c.get(Calendar.DAY_OF_MONTH), (byte) c.get(Calendar.HOUR_OF_DAY),
                (byte) c.get(Calendar.MINUTE), (byte) c.get(Calendar.SECOND), (byte) hourFormat};
        return SettingPkt.builder().setCmdId(SET_TIME).setPayload(payload).build().toBytes();
    }

    /**
     * Seven days of weather, today first. Each day: "code", "highTem", "lowTem"; today may add
     * "curTem" and an "hourly" list of {"tem", "code"} with, for the extended support type, "UVI",
     * "humidity", "pressure", "windSpeed" and "windDeg".
     * <p>
     * Payload: 7 x (code, high, low); current temperature; hourly count, then per hour tem, code and,
     * when extended, UVI, humidity, pressure (2 bytes), wind speed, wind degrees (2 bytes).
     */
    public static byte[] BLE_COMMAND_a2d_synWeatherData_pack(Map<String, Object> day1, Map<String, Object> day2,
                                                             Map<String, Object> day3, Map<String, Object> day4,
                                                             Map<String, Object> day5, Map<String, Object> day6,
                                                             Map<String, Object> day7) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Map<String, Object>[] days = new Map[]{day1, day2, day3, day4, day5, day6, day7};
        for (Map<String, Object> day : days) {
            out.write(intOf(day, "code", 0));
            out.write(intOf(day, "highTem", NO_VALUE));
            out.write(intOf(day, "lowTem", NO_VALUE));
        }
        out.write(intOf(day1, "curTem", NO_VALUE));
        Object hourly = day1.get("hourly");
        if (hourly instanceof List) {
            List<?> hours = (List<?>) hourly;
            int count = Math.min(hours.size(), 24);
            boolean extended = count > 0 && hours.get(0) instanceof Map && ((Map<?, ?>) hours.get(0)).containsKey("UVI");
            out.write(count | (extended ? 0x80 : 0));
            for (int i = 0; i < count; i++) {
                Map<String, Object> hour = (Map<String, Object>) hours.get(i);
                out.write(intOf(hour, "tem", NO_VALUE));
                out.write(intOf(hour, "code", 0));
                if (extended) {
                    out.write(intOf(hour, "UVI", 0));
                    out.write(intOf(hour, "humidity", 0));
                    int pressure = intOf(hour, "pressure", 0);
                    out.write(pressure >> 8);
                    out.write(pressure);
                    out.write(intOf(hour, "windSpeed", 0));
                    int deg = intOf(hour, "windDeg", 0);
                    out.write(deg >> 8);
                    out.write(deg);
                }
            }
        } else {
            out.write(0);
        }
        return SettingPkt.builder().setCmdId(SET_WEATHER).setPayload(out.toByteArray()).build().toBytes();
    }

    /**
     * UV index, air pressure (hPa) and the third meteorological value.
     */
    public static byte[] BLE_COMMAND_a2d_setMeteorological_pack(int uvi, int pressure, int value) {
        byte[] payload = {(byte) uvi, (byte) (pressure >> 8), (byte) pressure, (byte) value};
        return SettingPkt.builder().setCmdId(SET_METEOROLOGICAL).setPayload(payload).build().toBytes();
    }

    private static int intOf(Map<String, ?> map, String key, int fallback) {
        Object v = map == null ? null : map.get(key);
        return v instanceof Number ? ((Number) v).intValue() : fallback;
    }

    // MTK watches: text commands (see MtkPkt.Factory for the keys).

    public static byte[] BLE_COMMAND_a2d_sendMTKBurstSleep_pack() {
        return mtk("GET,10");
    }

    public static byte[] BLE_COMMAND_a2d_sendMTKHeart_pack() {
        return mtk("GET,11");
    }

    public static byte[] BLE_COMMAND_a2d_sendMTKPressure_pack() {
        return mtk("GET,12");
    }

    public static byte[] BLE_COMMAND_a2d_sendMTKOxyen_pack() {
        return mtk("GET,13");
    }

    /**
     * "SET,0,yyyy,MM,dd,HH,mm,ss,h" with h 1 for a 12-hour clock.
     */
    public static byte[] BLE_COMMAND_a2d_sendMTKTime_pack(Context context) {
        Calendar c = Calendar.getInstance();
        String text = String.format(Locale.ENGLISH, "SET,0,%d,%d,%d,%d,%d,%d,%d", c.get(Calendar.YEAR),
                c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.HOUR_OF_DAY),
                c.get(Calendar.MINUTE), c.get(Calendar.SECOND), DateFormat.is24HourFormat(context) ? 0 : 1);
        return mtk(text);
    }

    private static byte[] mtk(String command) {
        byte[] body = command.getBytes(StandardCharsets.UTF_8);
        return (MtkPkt.PREFIX + body.length + " " + command).getBytes(StandardCharsets.UTF_8);
    }
}
