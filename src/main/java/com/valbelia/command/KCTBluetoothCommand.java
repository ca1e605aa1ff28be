/*
 * Turns watch packets into listener callbacks. d2a_command_Parse decodes a binary frame, picks its
 * report code with codeOf and hands parse's field array to the IReceiveListener. d2a_MTK_command
 * splits an MTK comma-separated reply and reports sleep, heart, oxygen and pressure under the same
 * codes. A frame FunDoPkt.Codec can't decode is only logged; otherwise unknown or unreadable
 * packets still reach the listener with false and their raw payload or text. Record lists are
 * HashMaps keyed by field name.
 */
package com.valbelia.command;

import android.content.Context;

import androidx.annotation.Nullable;

import com.valbelia.bluetooth.pkt.FunDo.FunDoPkt;
import com.valbelia.bluetooth.pkt.mtk.MtkPkt;
import com.valbelia.bluetooth.utils.Log;
import com.valbelia.bluetooth.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Parses the packets a watch sends (IConnectListener.onCommand_d2a) into the app's objects.
 * <p>
 * Codes: health records of the extended class (10) up to 0xAD, and 0xB1/0xB2, report their id as
 * a signed byte (0xA2 sleep gives -94); every other packet reports 0x01CCII00 (class CC, id II),
 * e.g. 0x010AAF00 blood oxygen, 0x01110700 an ECG sample.
 */
public class KCTBluetoothCommand {
    private static final String TAG = "KCTBluetoothCommand";

    /**
     * Command classes of a frame, which parse matches first: the ids SLEEP to PRESSURE belong to
     * EXTENDED, ECG_SAMPLE and ECG_END to ECG, and WEATHER_REQUEST to SETTING.
     */
    public static final int EXTENDED = 10;
    public static final int ECG = 0x11;
    public static final int SETTING = 2;

    public static final int SLEEP = 0xA2;
    public static final int HEART = 0xA4;
    public static final int HEART_REPORT = 0xAB;
    public static final int BLOOD_PRESSURE = 0xAD;
    public static final int BLOOD_OXYGEN = 0xAF;
    public static final int BLOOD_PRESSURE_REPORT = 0xB1;
    public static final int BLOOD_OXYGEN_REPORT = 0xB2;
    public static final int PRESSURE = 0xBB;
    public static final int ECG_SAMPLE = 7;
    public static final int ECG_END = 8;
    public static final int WEATHER_REQUEST = 0x38;

    /**
     * Set lazily by getInstance; volatile, so a thread that sees it non-null also sees a fully
     * constructed object.
     */
    private static volatile KCTBluetoothCommand instance;

    /**
     * Double-checked locking: only the first callers take the lock. The class has no instance
     * fields, so the shared instance carries no state between packets.
     */
    public static KCTBluetoothCommand getInstance() {
        if (instance == null) {
            synchronized (KCTBluetoothCommand.class) {
                if (instance == null) {
                    instance = new KCTBluetoothCommand();
                }
            }
        }
        return instance;
    }

    /**
     * EXTENDED ids up to BLOOD_PRESSURE, and the two reports, come back as a signed byte: SLEEP
     * 0xA2 gives -94, 0xB1 gives -79. Others pack class and id: class 10, id 0xBB gives 0x01000000
     * | 0x0A0000 | 0xBB00 = 0x010ABB00.
     */
    public static int codeOf(int cmdClass, int cmdId) {
        if (cmdClass == EXTENDED && (cmdId <= BLOOD_PRESSURE || cmdId == BLOOD_PRESSURE_REPORT || cmdId == BLOOD_OXYGEN_REPORT)) {
            return (byte) cmdId;
        }
        return 0x01000000 | (cmdClass << 16) | (cmdId << 8);
    }

    /**
     * A FunDo frame from a KCT LE watch.
     */
    public void d2a_command_Parse(Context context, byte[] data, IReceiveListener listener) {
        FunDoPkt pkt;
        try {
            // A frame that fails to decode is only logged, and the listener gets no call for it.
            pkt = FunDoPkt.Codec.parse(data, true);
        } catch (Throwable e) {
            Log.w(TAG, "d2a_command_Parse: " + Utils.describe(e));
            return;
        }
        int code = codeOf(pkt.getCmdClass(), pkt.getCmdId());
        Object[] objects;
        // A payload too short for its type throws here, for example
        // ArrayIndexOutOfBoundsException, and is then reported like an unknown packet.
        try {
            objects = parse(pkt.getCmdClass(), pkt.getCmdId(), pkt.getPayload());
        } catch (RuntimeException e) {
            Log.w(TAG, "d2a_command_Parse: " + String.format("0x%08X", code) + ": " + Utils.describe(e));
            objects = null;
        }
        // Unknown or unreadable packets reach the listener with false and the raw payload as the
        // only object, still under their code.
        if (objects == null) {
            listener.onReceive(code, false, new Object[]{pkt.getPayload()});
        } else {
            listener.onReceive(code, true, objects);
        }
    }

    @Nullable
    private Object[] parse(int cmdClass, int cmdId, byte[] p) {
        if (cmdClass == EXTENDED) {
            switch (cmdId) {
                case SLEEP:
                    return sleep(p);
                case HEART:
                    return new Object[]{records(p, 1, new String[]{"heart"})};
                case HEART_REPORT:
                    return new Object[]{p[0] & 0xff};
                case BLOOD_PRESSURE:
                    return new Object[]{records(p, 2, new String[]{"heightBlood", "minBlood"})};
                case BLOOD_OXYGEN:
                    return new Object[]{records(p, 2, new String[]{"heart", "oxygen"})};
                case BLOOD_PRESSURE_REPORT:
                    // The packet carries no time, so the values are paired with the time of
                    // parsing.
                    return new Object[]{p[0] & 0xff, p[1] & 0xff, new Date()};
                case BLOOD_OXYGEN_REPORT:
                    return new Object[]{p[0] & 0xff, new Date()};
                case PRESSURE:
                    // Year, month and day, then every byte after that header, copied out as the
                    // day's values.
                    return new Object[]{2000 + (p[0] & 0xff), p[1] & 0xff, p[2] & 0xff, Arrays.copyOfRange(p, 3, p.length)};
                default:
                    return null;
            }
        }
        if (cmdClass == ECG) {
            if (cmdId == ECG_SAMPLE) {
                // An unsigned big-endian 32-bit value; the 0xffL mask makes the top byte shift as
                // a long, so 80 00 00 00 gives 2147483648 rather than a negative number.
                long seconds = ((p[0] & 0xffL) << 24) | ((p[1] & 0xff) << 16) | ((p[2] & 0xff) << 8) | (p[3] & 0xff);
                // Bytes 7 and 8 form a signed 16-bit sample, so FF FE gives -2.
                int sample = (short) (((p[7] & 0xff) << 8) | (p[8] & 0xff));
                return new Object[]{seconds, p[4] & 0xff, p[5] & 0xff, p[6] & 0xff, sample, p};
            }
            if (cmdId == ECG_END) {
                return new Object[]{p[0] & 0xff, p[1] & 0xff};
            }
            return null;
        }
        if (cmdClass == SETTING && cmdId == WEATHER_REQUEST) {
            return new Object[]{p};
        }
        return null;
    }

    /**
     * yy, MM, dd, count, then per period: mode, begin hour, begin minute, end hour, end minute. A
     * period ending before it begins ends on the next day.
     */
    private Object[] sleep(byte[] p) {
        int year = 2000 + (p[0] & 0xff);
        int month = p[1] & 0xff;
        int day = p[2] & 0xff;
        int count = p[3] & 0xff;
        List<Map<String, Object>> periods = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            // Each period takes 5 bytes after the 4-byte header, so the second period (i = 1)
            // starts at offset 9.
            int o = 4 + i * 5;
            Map<String, Object> period = new HashMap<>();
            period.put("mode", p[o] & 0xff);
            long begin = millis(year, month, day, p[o + 1] & 0xff, p[o + 2] & 0xff, 0);
            long end = millis(year, month, day, p[o + 3] & 0xff, p[o + 4] & 0xff, 0);
            // For example, begin 23:30 and end 06:15: the end is earlier on the same day, so 24
            // hours are added and the period spans midnight.
            if (end < begin) {
                end += 24L * 3600 * 1000;
            }
            // Stored as Long seconds since the epoch, read in the default time zone because millis
            // uses Calendar.getInstance().
            period.put("beginTime", begin / 1000);
            period.put("endTime", end / 1000);
            periods.add(period);
        }
        return new Object[]{year, month, day, count, periods};
    }

    /**
     * yy, MM, dd, count, then per record hour, minute, second and one byte per value name.
     */
    private List<Map<String, Object>> records(byte[] p, int values, String[] names) {
        int year = 2000 + (p[0] & 0xff);
        int month = p[1] & 0xff;
        int day = p[2] & 0xff;
        int count = p[3] & 0xff;
        // Each record is hour, minute and second plus one byte per value: blood pressure (2
        // values) takes 5 bytes, so the second record starts at 4 + 5 = 9.
        int size = 3 + values;
        List<Map<String, Object>> list = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            int o = 4 + i * size;
            Map<String, Object> r = new HashMap<>();
            r.put("year", year);
            r.put("month", month);
            r.put("day", day);
            r.put("hour", p[o] & 0xff);
            r.put("minute", p[o + 1] & 0xff);
            r.put("second", p[o + 2] & 0xff);
            for (int v = 0; v < values; v++) {
                r.put(names[v], p[o + 3 + v] & 0xff);
            }
            list.add(r);
        }
        return list;
    }

    private static long millis(int year, int month, int day, int hour, int minute, int second) {
        Calendar c = Calendar.getInstance();
        // clear() zeroes the milliseconds and every field set() leaves out; Calendar months count
        // from 0, hence month - 1.
        c.clear();
        c.set(year, month - 1, day, hour, minute, second);
        return c.getTimeInMillis();
    }

    /**
     * An MTK text reply "RET,GET,n,yyyy,MM,dd,..." to the sendMTK* requests: GET,10 sleep
     * (then mode,begin,end triples, times in seconds), GET,11 heart (HH,mm,ss,bpm), GET,12 pressure
     * (position:value pairs), GET,13 oxygen (HH,mm,ss,oxygen).
     */
    public void d2a_MTK_command(byte[] data, IReceiveListener listener) {
        MtkPkt pkt = MtkPkt.Factory.valueOf(data);
        String text = pkt.getText();
        // The wearable link may hand over the frame with its pedometer header still in front.
        int start = text.indexOf("RET,");
        // A limit of -1 keeps empty trailing fields. With no "RET," found, the whole text is split
        // and then fails the check below.
        String[] f = (start > 0 ? text.substring(start) : text).split(",", -1);
        // The reply needs at least RET, GET, n, yyyy, MM and dd; anything else is reported with
        // code 0, false and the text.
        if (f.length < 6 || !"RET".equals(f[0]) || !"GET".equals(f[1])) {
            listener.onReceive(0, false, new Object[]{pkt.getText()});
            return;
        }
        try {
            int year = Integer.parseInt(f[3]);
            int month = Integer.parseInt(f[4]);
            int day = Integer.parseInt(f[5]);
            switch (f[2]) {
                case "10": {
                    List<Map<String, Object>> periods = new ArrayList<>();
                    // Mode, begin and end triples start at index 6, and an incomplete trailing
                    // triple is ignored. The result has the binary sleep shape under the same
                    // code, with count taken from the periods found.
                    for (int i = 6; i + 2 < f.length; i += 3) {
                        Map<String, Object> period = new HashMap<>();
                        period.put("mode", Integer.parseInt(f[i]));
                        period.put("beginTime", Long.parseLong(f[i + 1]));
                        period.put("endTime", Long.parseLong(f[i + 2]));
                        periods.add(period);
                    }
                    listener.onReceive(codeOf(EXTENDED, SLEEP), true, new Object[]{year, month, day, periods.size(), periods});
                    return;
                }
                case "11":
                case "13": {
                    boolean heart = "11".equals(f[2]);
                    List<Map<String, Object>> list = new ArrayList<>();
                    // Groups of four start at index 6, and an incomplete tail is dropped. Heart is
                    // reported as -92 and oxygen as 0x010AAF00; oxygen maps hold only "oxygen",
                    // with no "heart".
                    for (int i = 6; i + 3 < f.length; i += 4) {
                        Map<String, Object> r = new HashMap<>();
                        r.put("year", year);
                        r.put("month", month);
                        r.put("day", day);
                        r.put("hour", Integer.parseInt(f[i]));
                        r.put("minute", Integer.parseInt(f[i + 1]));
                        r.put("second", Integer.parseInt(f[i + 2]));
                        r.put(heart ? "heart" : "oxygen", Integer.parseInt(f[i + 3]));
                        list.add(r);
                    }
                    listener.onReceive(heart ? codeOf(EXTENDED, HEART) : codeOf(EXTENDED, BLOOD_OXYGEN), true, new Object[]{list});
                    return;
                }
                case "12": {
                    // 48 slots are filled from position:value fields. Other fields and positions
                    // outside 0..47 are skipped, unset slots stay 0, and each value keeps its low
                    // 8 bits (300 becomes 44). The year is the full yyyy field.
                    byte[] values = new byte[48];
                    for (int i = 6; i < f.length; i++) {
                        String[] kv = f[i].split(":");
                        if (kv.length == 2) {
                            int pos = Integer.parseInt(kv[0]);
                            if (pos >= 0 && pos < values.length) values[pos] = (byte) Integer.parseInt(kv[1]);
                        }
                    }
                    listener.onReceive(codeOf(EXTENDED, PRESSURE), true, new Object[]{year, month, day, values});
                    return;
                }
                // An unknown n is reported like a malformed reply, with code 0 and false.
                default:
                    listener.onReceive(0, false, new Object[]{pkt.getText()});
            }
        } catch (RuntimeException e) {
            // Catches a NumberFormatException from a non-numeric field, and also a
            // RuntimeException thrown by the listener's onReceive inside the try, which then gets
            // a second call with false.
            Log.w(TAG, "d2a_MTK_command: " + Utils.describe(e));
            listener.onReceive(0, false, new Object[]{pkt.getText()});
        }
    }
}
