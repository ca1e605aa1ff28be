/*
 * Multi-type list row with an imei and a time string; getItemType always returns 1, so the adapter
 * draws it with the layout registered for type 1.
 */
package com.mitano.m2m.net.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class DeviceListBean implements MultiItemEntity {

    public String imei;
    public String time;

    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public String toString() {
        return "DeviceListBean{" +
                "imei='" + imei + '\'' +
                ", time='" + time + '\'' +
                '}';
    }
}
