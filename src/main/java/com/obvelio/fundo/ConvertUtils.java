/*
 * Collects lenient conversion helpers. The number and date parsers catch any Throwable and return
 * null or a caller-given default instead of throwing. Shared date and time formats are fixed to
 * Locale.ENGLISH. getCauseChain flattens an exception chain into one line. toUtf16LeBytes turns
 * full-width characters into half-width ones before producing little-endian UTF-16 bytes without a
 * byte-order mark.
 */
package com.obvelio.fundo;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 数据转换工具
 */
public abstract class ConvertUtils {

    public static final Charset utf8Charset = StandardCharsets.UTF_8;

    /**
     * Locale.ENGLISH keeps the output and parsing independent of the device language. Callers pass
     * one of these to parseDate.
     */
    public static final SimpleDateFormat dateFormatYmd = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    public static final SimpleDateFormat timeFormatHm = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
    public static final SimpleDateFormat timeFormatHms = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
    public static final SimpleDateFormat minuteSecondFormat = new SimpleDateFormat("mm:ss", Locale.ENGLISH);
    public static final SimpleDateFormat dateTimeFormatFull = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    public static final SimpleDateFormat dateTimeFormatMinute = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);

    public static Double parseDoubleOrNull(String doubleStr) {
        return parseDoubleOrDefault(doubleStr, null);
    }

    /**
     * Catching Throwable covers both malformed text and null input, so "abc" and null both return
     * def. Double.parseDouble itself ignores leading and trailing whitespace.
     */
    public static Double parseDoubleOrDefault(String doubleStr, Double def) {
        try {
            return Double.parseDouble(doubleStr);
        } catch (Throwable e) {
            return def;
        }
    }

    public static Float parseFloatOrNull(String floatStr) {
        return parseFloatOrDefault(floatStr, null);
    }

    public static Float parseFloatOrDefault(String floatStr, Float def) {
        try {
            return Float.parseFloat(floatStr);
        } catch (Throwable e) {
            return def;
        }
    }

    public static String getCauseChain(Throwable error) {
        if (error == null) {
            return "";
        }
        // Example: an IOException "x" caused by a RuntimeException "y" gives "java.io.IOException:
        // x Caused by: java.lang.RuntimeException: y". Each further cause adds one more segment.
        StringBuilder causeChain = new StringBuilder(error.toString());
        Throwable cause = error;
        while ((cause = cause.getCause()) != null) {
            causeChain.append(" Caused by: ").append(cause.toString());
        }
        return causeChain.toString();
    }

    public static Integer parseIntOrNull(String intStr) {
        return parseIntOrDefault(intStr, null);
    }

    /**
     * Integer.parseInt does not trim, so " 5" returns def, as do values outside the int range.
     */
    public static Integer parseIntOrDefault(String intStr, Integer def) {
        try {
            return Integer.parseInt(intStr);
        } catch (Throwable e) {
            return def;
        }
    }

    public static Date parseDate(String dateStr, SimpleDateFormat dateFormat) {
        return parseDateOrDefault(dateStr, dateFormat, null);
    }

    /**
     * A null string and text that does not match the format both return def instead of throwing.
     */
    public static Date parseDateOrDefault(String dateStr, SimpleDateFormat dateFormat, Date def) {
        try {
            return dateFormat.parse(dateStr);
        } catch (Throwable e) {
            return def;
        }
    }

    public static Long parseLongOrNull(String longStr) {
        return parseLongOrDefault(longStr, null);
    }

    public static Long parseLongOrDefault(String longStr, Long def) {
        try {
            return Long.parseLong(longStr);
        } catch (Throwable e) {
            return def;
        }
    }

    /**
     * Each UTF-16 code unit becomes two bytes, low byte first, so "A" gives 0x41 0x00 and a
     * character beyond U+FFFF gives a four-byte surrogate pair. The nested fallbacks try other
     * charset names if "UTF-16LE" is rejected, and an empty array is returned if all fail.
     */
    public static byte[] toUtf16LeBytes(String str) {

        // 如果字符串为null或者空字符串，返回空字节数组
        if (TextUtils.isEmpty(str)) {
            return new byte[0];
        }

        // 使用全角转半角(Half-Width)
        String text = toHalfWidth(str);
        byte[] bytes = null;
        try {
            bytes = text.getBytes("UTF-16LE");
        } catch (UnsupportedEncodingException e1) {
            try {
                bytes = text.getBytes("UnicodeLittle");
            } catch (UnsupportedEncodingException e2) {
                try {
                    bytes = text.getBytes("Unicode");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bytes == null) {
            bytes = new byte[0];
        }
        // 去掉开头的 FFFE(小端) 字节序标识
        if (bytes.length > 2 && (0xFF & bytes[0]) == 0xFF && (0xFF & bytes[1]) == 0xFE) {
            byte[] buf = new byte[bytes.length - 2];
            System.arraycopy(bytes, 2, buf, 0, buf.length);
            bytes = buf;
        }
        return bytes;
    }

    /**
     * 转半角(Half-Width)
     */
    public static String toHalfWidth(String str) {
        char[] cs = str.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            if (cs[i] == 12288) {
                cs[i] = (char) 32;
            } else if (cs[i] > 65280 && cs[i] < 65375) {
                cs[i] = (char) (cs[i] - 65248);
            }
        }
        return new String(cs);
    }

}
