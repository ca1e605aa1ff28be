package com.mitano.m2m.net.data;

/** The IoT manager's older answer wrapper: code, msg and data. */
public class IotBaseRep<T> {
  public int code;
  public String msg;
  public T data;

  public int getCode() { return code; }
  public String getMsg() { return msg; }
  public T getData() { return data; }
}
