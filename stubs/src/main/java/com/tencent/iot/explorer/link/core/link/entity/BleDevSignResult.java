// Stand-in for Tencent IoT explorer-link (com.tencent.iot.explorer:explorer-link-android, not served): a device's signature result.
package com.tencent.iot.explorer.link.core.link.entity;

public class BleDevSignResult {
    public String sign = "";
}
