package com.mitano.m2m.net.data;

/** A SIM of a 5th-gen device with its real-name state (iotFive getSimList); auth_status 1/3 = verified. */
public class SimInfoList {
  public String iccid;
  public int tag;          //运营商
  public int auth_status;

  public String getIccid() { return iccid; }
  public int getTag() { return tag; }
  public void setTag(int tag) { this.tag = tag; }
  public int getAuth_status() { return auth_status; }
}
