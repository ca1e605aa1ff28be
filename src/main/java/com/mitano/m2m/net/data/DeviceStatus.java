/*
 * Holds a status code and an app connection count, both 0 until assigned.
 */
package com.mitano.m2m.net.data;

public class DeviceStatus {
    public int status = 0;
    public int appConnectNum = 0;
}
