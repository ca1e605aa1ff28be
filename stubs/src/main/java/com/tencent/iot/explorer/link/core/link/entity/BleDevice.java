// Stand-in for Tencent IoT explorer-link (com.tencent.iot.explorer:explorer-link-android, not served): a device found by a scan; equal when address and name match.
package com.tencent.iot.explorer.link.core.link.entity;

import java.util.Objects;

public class BleDevice {
    public String productId = "";
    public String devName = "";
    public String address = "";
    /** 0: Wi-Fi camera set up over BLE, 1: BLE device of the other kind. */
    public int type;
    /** 2: already bound to an account. */
    public int boundState;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BleDevice)) return false;
        BleDevice d = (BleDevice) o;
        return Objects.equals(address, d.address) && Objects.equals(devName, d.devName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(address, devName);
    }
}
