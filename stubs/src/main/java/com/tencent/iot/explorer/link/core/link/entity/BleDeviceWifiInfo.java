// Stand-in for Tencent IoT explorer-link (com.tencent.iot.explorer:explorer-link-android, not served): the Wi-Fi a device is told to join.
package com.tencent.iot.explorer.link.core.link.entity;

public class BleDeviceWifiInfo {
    public String ssid;
    public String pwd;

    public BleDeviceWifiInfo(String ssid, String pwd) {
        this.ssid = ssid;
        this.pwd = pwd;
    }
}
