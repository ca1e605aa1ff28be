// Stand-in for Tencent IoT explorer-link (com.tencent.iot.explorer:explorer-link-android, not served): whether a device joined the Wi-Fi.
package com.tencent.iot.explorer.link.core.link.entity;

public class BleWifiConnectInfo {
    public boolean connected;
    public String ssid = "";
}
