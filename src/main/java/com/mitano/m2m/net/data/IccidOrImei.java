package com.mitano.m2m.net.data;

/** What a looked-up number is (card server getIccids): its ICCID and IMEI; is_five_iot 1 = a 5th-gen device. */
public class IccidOrImei {
  public String iccid;
  public String imei;
  public int is_five_iot;
  /** The virtual number of the card, when it has one: the card is then looked up by it. */
  public String virtual_number;

  public String getIccid() { return iccid; }
  public String getImei() { return imei; }
  public int getIs_five_iot() { return is_five_iot; }
}
