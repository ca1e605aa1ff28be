// Stand-in for Tencent IoT explorer-link (com.tencent.iot.explorer:explorer-link-android, not served): the steps a BLE device reports.
package com.tencent.iot.explorer.link.core.link.listener;

import com.tencent.iot.explorer.link.core.link.entity.*;
import com.tencent.iot.explorer.link.core.link.exception.TCLinkException;

public interface BleDeviceConnectionListener {
    void onBleDeviceFounded(BleDevice bleDevice);

    void onBleDeviceConnected();

    void onBleDeviceDisconnected(TCLinkException exception);

    void onBleDeviceInfo(BleDeviceInfo bleDeviceInfo);

    void onBleSetWifiModeResult(boolean success);

    void onBleSendWifiInfoResult(boolean success);

    void onBleWifiConnectedInfo(BleWifiConnectInfo wifiConnectInfo);

    void onBlePushTokenResult(boolean success);

    void onMtuChanged(int mtu, int status);

    void onBleBindSignInfo(BleDevBindCondition bleDevBindCondition);

    void onBleSendSignInfo(BleDevSignResult bleDevSignResult);

    void onBleUnbindSignInfo(String signInfo);

    void onBlePropertyValue(BleDeviceProperty bleDeviceProperty);

    void onBleControlPropertyResult(int result);

    void onBleRequestCurrentProperty();

    void onBleNeedPushProperty(int eventId, BleDeviceProperty bleDeviceProperty);

    void onBleReportActionResult(int reason, int actionId, BleDeviceProperty bleDeviceProperty);

    void onBleDeviceFirmwareVersion(BleDeviceFirmwareVersion firmwareVersion);

    void onBleDevOtaUpdateResponse(BleDevOtaUpdateResponse otaUpdateResponse);

    void onBleDevOtaUpdateResult(boolean success, int errorCode);

    void onBleDevOtaReceivedProgressResponse(int progress);

    void onBleDeviceMtuSize(int size);

    void onBleDeviceTimeOut(int timeLong);
}
