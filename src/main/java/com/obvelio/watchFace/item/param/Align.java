package com.obvelio.watchFace.item.param;

import util.ArrayUtils;

/**
 * Lists alignment options, each with a code and an upper-case name, and fromObject resolves either
 * form by scanning the constants in order. It throws IllegalArgumentException for an unknown name,
 * an unknown code or any other argument type.
 */
public enum Align {
    HORIZONTAL(0,"HORIZONTAL"),
    /**
     * 1 << 0 = 1 and 1 << 1 = 2, so with the literal 3, 4 and 5 the codes run from 0 to 5 with no
     * gaps. Because fromObject matches codes only by equality, 3 maps to HORIZONTAL_CENTER rather
     * than being read as a combination of bits.
     */
    VERTICAL(1 << 0,"VERTICAL"),
    HORIZONTAL_RIGHT(1 << 1,"HORIZONTAL_RIGHT"),
    HORIZONTAL_CENTER(3,"HORIZONTAL_CENTER"),
    VERTICAL_BOTTOM(4, "VERTICAL_BOTTOM"),
    VERTICAL_CENTER(5,"VERTICAL_CENTER");

    private final String name;
    private final int value;

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    /**
     * "vertical_center" and Integer 5 both yield VERTICAL_CENTER. Integer 6, a misspelled name, or
     * null all throw.
     */
    public static Align fromObject(Object value) {
        if (value instanceof String) {
            for (var item : ArrayUtils.nonNull(Align.class.getEnumConstants())) {
                if (item.name.equals(value.toString().toUpperCase())) {
                    return item;
                }
            }
            throw new IllegalArgumentException("Unknown Align name: " + value);
        } else if (value instanceof Integer) {
            for (var item : ArrayUtils.nonNull(Align.class.getEnumConstants())) {
                if (item.value == ((Integer) value).intValue()) {
                    return item;
                }
            }
            throw new IllegalArgumentException("Unknown Align value: " + value);
        } else {
            throw new IllegalArgumentException("Unknown Align object: " + value);
        }
    }

    Align(int value,String name) {
        this.name = name;
        this.value = value;
    }
}
