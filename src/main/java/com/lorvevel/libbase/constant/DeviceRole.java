/*
 * Device roles, each paired with a fixed one-byte code returned by getCode().
 */
package com.lorvevel.libbase.constant;

public enum DeviceRole {
    AGENT(0x00),
    PARTNER(0x01),
    BOTH(0x02);

    private final byte code;

    DeviceRole(int code) {
        // The narrowing cast keeps each listed value (0x00 to 0x02) unchanged, since all fit in a
        // byte.
        this.code = (byte)code;
    }
    public byte getCode() {
        return code;
    }
}
