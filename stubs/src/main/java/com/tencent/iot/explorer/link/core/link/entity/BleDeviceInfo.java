// Stand-in for Tencent IoT explorer-link (com.tencent.iot.explorer:explorer-link-android, not served): what a connected device tells about itself.
package com.tencent.iot.explorer.link.core.link.entity;

public class BleDeviceInfo {
    public String devName = "";
    public String mac = "";
}
