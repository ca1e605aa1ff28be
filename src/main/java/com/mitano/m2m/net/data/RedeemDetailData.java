package com.mitano.m2m.net.data;

import u1.b_2;

public class RedeemDetailData implements b_2 {
  public String code;
  public String goods_name;
  public String end_at;
  public String start_at;
  public float data;
  public int redeem_status;
  public String iccid;
  public int call_time;

  @Override
  public int getItemType() {
    return 0;
  }
}
