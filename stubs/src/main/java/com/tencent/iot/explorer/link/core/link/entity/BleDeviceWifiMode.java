// Stand-in for Tencent IoT explorer-link (com.tencent.iot.explorer:explorer-link-android, not served): the Wi-Fi modes of a device.
package com.tencent.iot.explorer.link.core.link.entity;

public enum BleDeviceWifiMode {
    NULL, STA, AP
}
