/*
 * Exposes a device's network value as text; DeviceInfoZiyou.DataBean implements it.
 */
package com.mitano.m2m.net.data;

public interface IDeviceCommonInfo {
    String getNetWork();
}
