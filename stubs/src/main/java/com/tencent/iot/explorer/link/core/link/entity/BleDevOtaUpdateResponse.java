// Stand-in for Tencent IoT explorer-link (com.tencent.iot.explorer:explorer-link-android, not served): a device's answer to a firmware update.
package com.tencent.iot.explorer.link.core.link.entity;

public class BleDevOtaUpdateResponse {
    public boolean allowUpdate;
    public int totalSize;
}
