// Stand-in for Tencent IoT explorer-link (com.tencent.iot.explorer:explorer-link-android, not served): the product and name of a set-up device.
package com.tencent.iot.explorer.link.core.link.entity;

public class DeviceInfo {
    public String productId;
    public String deviceName;

    public DeviceInfo(String productId, String deviceName) {
        this.productId = productId;
        this.deviceName = deviceName;
    }

}
