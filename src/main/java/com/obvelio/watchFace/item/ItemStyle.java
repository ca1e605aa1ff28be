/*
 * Lists item styles, each pairing a numeric code with an upper-case name string, and fromObject
 * turns either form back into a constant. The lookup walks the constants in declaration order,
 * returns the first match, and throws IllegalArgumentException when nothing matches.
 */
package com.obvelio.watchFace.item;

import util.ArrayUtils;

@SuppressWarnings("JavaDoc")
public enum ItemStyle {
    /** 没有特别指定风格 */
    NONE(0,"NONE"),
    /** 使用字库表风格 */
    INNER_FONT(1,"INNER_FONT"),
    /** 使用无内码风格 */
    OUTER_NUMSTRING(2,"OUTER_NUMSTRING"),
    /** 使用内码风格 */
    INNER_ICON(3,"INNER_ICON"),
    OUTER_ICON(4,"OUTER_ICON"),
    SINGLE_CHAR_SINGLE_STYLE(5,"SINGLE_CHAR_SINGLE_STYLE"),
    SINGLE_CHAR_SINGLE_COLOR(6,"SINGLE_CHAR_SINGLE_COLOR"),
    DYNAMIC_FLUSH(7,"DYNAMIC_FLUSH"),
    TEMPERATURE(8, "TEMPERATURE"),
    PROGRESS_BAR(9,"PROGRESS_BAR"),
    INPUT_TP_DOWN(10,"INPUT_TP_DOWN"),
    INPUT_TP_UP(11,"INPUT_TP_UP"),
    INPUT_TP_MOVE(12,"INPUT_TP_MOVE"),
    INPUT_TP_LONGPRESS(13,"INPUT_TP_LONGPRESS"),
    INPUT_KEY_DOWN(14,"INPUT_KEY_DOWN"),
    INPUT_KEY_UP(15,"INPUT_KEY_UP"),
    INPUT_KEY_LONGPRESS(16,"INPUT_KEY_LONGPRESS"),
    VALUE_WITH_UINT_NUMSTRING(17, "VALUE_WITH_UINT_NUMSTRING"),
    FLOAT_WITH_UINT_NUMSTRING(18, "FLOAT_WITH_UINT_NUMSTRING"),
    ANALOG_CLOCK_ICON(19, "ANALOG_CLOCK_ICON"),
    TIME_ZONE(20,"TIME_ZONE"),
    OUTER_FLOATSTRING(21, "OUTER_FLOATSTRING"),
    EVENT_DIAL_REFRESH(22, "EVENT_DIAL_REFRESH"),
    SIMPLE_PROGRESS(23, "SIMPLE_PROGRESS"),
    FIX_POS_NUMSTRING(24,"FIX_POS_NUMSTRING"),
    /**
     * Code 25 has no constant, so fromObject(25) throws.
     */
    TEMPERATURE_WITH_UNIT(26, "TEMPERATURE_WITH_UNIT"),
    FIX_POS_NUMSTRING_WITH_UNIT(27, "FIX_POS_NUMSTRING_WITH_UNIT"),

    FIX_POS_ANALOG_CLOCK_ICON(28,"FIX_POS_ANALOG_CLOCK_ICON"),
    SINGLE_ANALOG_CLOCK_ICON(29, "SINGLE_ANALOG_CLOCK_ICON"),

    FIX_POS_ANALOG_CLOCK_PACKED_16_ICON(30, "FIX_POS_ANALOG_CLOCK_PACKED_16_ICON"),
    FIX_POS_ANALOG_CLOCK_PACKED_8_ICON(31, "FIX_POS_ANALOG_CLOCK_PACKED_8_ICON");

    /**
     * Every constant passes a string equal to its own identifier, so this always equals
     * Enum.name().
     */
    private final String name;
    private final int value;

    public String getName() {
        return this.name;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Accepts a String name, matched case-insensitively because only the input is upper-cased, or
     * an Integer code. Any other type, including null, reaches the last branch and throws. For
     * example, "inner_font" becomes "INNER_FONT" and yields INNER_FONT, and Integer 4 yields
     * OUTER_ICON.
     */
    public static ItemStyle fromObject(Object value) {
        if (value instanceof String) {
            for (var item : ArrayUtils.nonNull(ItemStyle.class.getEnumConstants())) {
                // The stored names are all upper case, so only the input needs converting before
                // the exact comparison.
                if (item.name.equals(value.toString().toUpperCase())) {
                    return item;
                }
            }
            throw new IllegalArgumentException("Unknown Item Style name: " + value);
        } else if (value instanceof Integer) {
            for (var item : ArrayUtils.nonNull(ItemStyle.class.getEnumConstants())) {
                // Only an Integer reaches this branch, so a Long or Short holding a matching
                // number still throws.
                if (item.value == ((Integer) value).intValue()) {
                    return item;
                }
            }
            throw new IllegalArgumentException("Unknown Item Style value: " + value);
        } else {
            throw new IllegalArgumentException("Unknown Item Style object: " + value);
        }
    }

    /**
     * The arguments come in the order code, then name.
     */
    ItemStyle(int value, String name) {
        this.name = name;
        this.value = value;
    }
}
