/*
 * Redemption detail with code, goods name, validity strings, a float data amount and an ICCID,
 * always adapter view type 0.
 */
package com.mitano.m2m.net.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RedeemDetailData implements MultiItemEntity {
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
