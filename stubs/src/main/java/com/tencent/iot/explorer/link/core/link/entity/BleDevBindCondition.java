// Stand-in for Tencent IoT explorer-link (com.tencent.iot.explorer:explorer-link-android, not served): what a device is bound with.
package com.tencent.iot.explorer.link.core.link.entity;

public class BleDevBindCondition {
    public String userToken = "";
    public String productId = "";
    public String deviceName = "";
}
