/*
 * Holds the answer to a terminal lookup: the result code and message, plus the terminal's IMEI,
 * online status, signal and operator in data. The public fields and the getters expose the same
 * values.
 */
package com.mitano.m2m.net.data;

/** A Yuntu card-pool terminal (pushData getDeviceInfoYuntu); code 0 = found. */
public class DeviceInfoYuntu {
  public int code;
  public String msg;
  public Response data;

  public int getCode() { return code; }
  public String getMsg() { return msg; }
  public Response getData() { return data; }

  /**
   * These fields are plain ints, so the code here does not tell an unset value from 0.
   */
  public static class Response {
    public String imei;
    public int onlineStatus;
    public int signals;
    public int operator;

    public String getImei() { return imei; }
    public int getOnlineStatus() { return onlineStatus; }
    public int getSignals() { return signals; }
    public int getOperator() { return operator; }
  }
}
