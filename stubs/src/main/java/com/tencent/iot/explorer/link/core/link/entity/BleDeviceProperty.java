// Stand-in for Tencent IoT explorer-link (com.tencent.iot.explorer:explorer-link-android, not served): a device property report.
package com.tencent.iot.explorer.link.core.link.entity;

public class BleDeviceProperty {
    public byte[] value;
}
