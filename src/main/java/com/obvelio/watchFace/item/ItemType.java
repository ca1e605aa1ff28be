/*
 * Lists watch-face item types, each with a numeric code and an upper-case name string, and
 * fromObject maps either form back to a constant. Codes fall into three bands: static items from
 * 0, a callback item from 1024, and dynamic items from 2048. The lookup scans the constants in
 * declaration order and throws IllegalArgumentException when nothing matches.
 */
package com.obvelio.watchFace.item;

import util.ArrayUtils;

public enum ItemType {
    //STATIC:PREVIEW.....
    NONE(0,"NONE"),
    /**
     * Static codes run from 0 to 4. CALLBACK_INPUT is 1024+1 = 1025 and DYNAMIC_ICON is 2048+1 =
     * 2049, so a code's range shows its group.
     */
    STATIC_PREVIEW(1,"STATIC_PREVIEW"),
    STATIC_BACKGROUND(2,"STATIC_BACKGROUND"),
    STATIC_NUMSTRING(3,"STATIC_NUMSTRING"),
    STATIC_ICON(4, "STATIC_ICON"),

    //CALLBACK Function
    CALLBACK_INPUT(1024+1,"CALLBACK_INPUT"),

    //DYNAMIC:XXXX
    DYNAMIC_ICON(2048+1,"DYNAMIC_ICON"),
    /**
     * Dynamic codes are consecutive: DYNAMIC_BATTERY_LEVEL is 2048+2 = 2050, and the last,
     * DYNAMIC_TEMPERATURE_RANGE, is 2048+38 = 2086.
     */
    DYNAMIC_BATTERY_LEVEL(2048+2, "DYNAMIC_BATTERY_LEVEL"),
    DYNAMIC_BLE_CONNECT(2048+3, "DYNAMIC_BLE_CONNECT"),
    DYNAMIC_WEATHER_ICON(2048+4, "DYNAMIC_WEATHER_ICON"),
    DYNAMIC_WEATHER_TEMPERATURE(2048+5, "DYNAMIC_WEATHER_TEMPERATURE"),
    DYNAMIC_TEMPERATURE(2048+6, "DYNAMIC_TEMPERATURE"),
    DYNAMIC_HEART_RATE(2048+7, "DYNAMIC_HEART_RATE"),
    DYNAMIC_STEPS(2048+8, "DYNAMIC_STEPS"),
    DYNAMIC_CALS(2048+9, "DYNAMIC_CALS"),
    DYNAMIC_DISTANCES(2048+10, "DYNAMIC_DISTANCES"),
    DYNAMIC_YYYY_MM_DD(2048+11, "DYNAMIC_YYYY_MM_DD"),
    DYNAMIC_YYYY_MM(2048+12, "DYNAMIC_YYYY_MM"),
    DYNAMIC_MM_DD(2048+13, "DYNAMIC_MM_DD"),
    DYNAMIC_YEAR(2048+14, "DYNAMIC_YEAR"),
    DYNAMIC_MONTH(2048+15, "DYNAMIC_MONTH"),
    DYNAMIC_DAY(2048+16, "DYNAMIC_DAY"),
    DYNAMIC_WEEKDAY(2048+17, "DYNAMIC_WEEKDAY"),
    DYNAMIC_HH_MM_SS(2048+18, "DYNAMIC_HH_MM_SS"),
    DYNAMIC_HH_MM(2048+19, "DYNAMIC_HH_MM"),
    DYNAMIC_HOUR(2048+20, "DYNAMIC_HOUR"),
    DYNAMIC_AM_PM_ICON(2048+21, "DYNAMIC_AM_PM_ICON"),
    DYNAMIC_MINUTE(2048+22, "DYNAMIC_MINUTE"),
    DYNAMIC_SECOND(2048+23, "DYNAMIC_SECOND"),
    DYNAMIC_POINT_CLOCK_HMS(2048+24, "DYNAMIC_POINT_CLOCK_HMS"),
    DYNAMIC_POINT_CLOCK_HM(2048+25, "DYNAMIC_POINT_CLOCK_HM"),
    DYNAMIC_POINT_CLOCK_H(2048+26, "DYNAMIC_POINT_CLOCK_H"),
    DYNAMIC_POINT_CLOCK_M(2048+27, "DYNAMIC_POINT_CLOCK_M"),
    DYNAMIC_POINT_CLOCK_S(2048+28, "DYNAMIC_POINT_CLOCK_S"),
    DYNAMIC_AIR_PRESS(2048+29, "DYNAMIC_AIR_PRESS"),
    DYNAMIC_ALTITUDE(2048+30, "DYNAMIC_ALTITUDE"),
    DYNAMIC_PROGRESS_BAR(2048+31, "DYNAMIC_PROGRESS_BAR"),
    DYNAMIC_UV_VALUE(2048+32, "DYNAMIC_UV_VALUE"),
    DYNAMIC_UV_LEVEL(2048+33, "DYNAMIC_UV_LEVEL"),
    DYNAMIC_TIME_ZONE(2048+34, "DYNAMIC_TIME_ZONE"),
    DYNAMIC_CALS_UNIT(2048+35, "DYNAMIC_CALS_UNIT"),
    DYNAMIC_DISTANCES_UNIT(2048+36, "DYNAMIC_DISTANCES_UNIT"),
    DYNAMIC_MULTI_BG(2048+37, "DYNAMIC_MULTI_BG"),
    DYNAMIC_TEMPERATURE_RANGE(2048+38, "DYNAMIC_TEMPERATURE_RANGE");

    /**
     * Each constant passes its own identifier, so name matches Enum.name().
     */
    private final String name;
    private final int value;

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    /**
     * A String is upper-cased and compared with the stored names, so "dynamic_steps" yields
     * DYNAMIC_STEPS. An Integer is compared with the codes, so 2056 (2048+8) also yields
     * DYNAMIC_STEPS. The value 1024 belongs to no constant and throws.
     */
    public static ItemType fromObject(Object value) {
        if (value instanceof String) {
            for (var item : ArrayUtils.nonNull(ItemType.class.getEnumConstants())) {
                if (item.name.equals(value.toString().toUpperCase())) {
                    return item;
                }
            }
            throw new IllegalArgumentException("Unknown Item Type name: " + value);
        } else if (value instanceof Integer) {
            for (var item : ArrayUtils.nonNull(ItemType.class.getEnumConstants())) {
                // Values are compared after unboxing, so only the exact code matches; no band
                // arithmetic is applied.
                if (item.value == ((Integer) value).intValue()) {
                    return item;
                }
            }
            throw new IllegalArgumentException("Unknown Item Type value: " + value);
        } else {
            // null and non-String, non-Integer objects end here, with the object's text in the
            // message.
            throw new IllegalArgumentException("Unknown Item Type object: " + value);
        }
    }

    /**
     * The arguments come in the order code, then name.
     */
    ItemType(int value, String name) {
        this.name = name;
        this.value = value;
    }
}
