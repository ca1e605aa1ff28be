// Stand-in for Tencent IoT explorer-link (com.tencent.iot.explorer:explorer-link-android, not served): a device's firmware version.
package com.tencent.iot.explorer.link.core.link.entity;

public class BleDeviceFirmwareVersion {
    public String version = "";
}
