package com.mitano.m2m.net.data;

/** One change of the user's gold (card server getGoldInfo). */
public class GoldInfoData {
  public int id;
  public int gold;
  public int change_gold;
  public String remark;
  public String updated_at;

  public int getId() { return id; }
  public int getGold() { return gold; }
  public int getChange_gold() { return change_gold; }
  public String getRemark() { return remark; }
  public String getUpdated_at() { return updated_at; }
}
