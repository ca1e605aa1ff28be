/*
 * Data holder for one purchased task package, read only through its getters. Nothing here checks
 * or converts the values, so a String field the reply leaves out stays null and an int field stays
 * 0. For completion_status only 2 and 3 are given a meaning; callers handle any other value
 * themselves.
 */
package com.mitano.m2m.net.data;

/** A task package the user bought (card server getTaskPackageRecord); completion_status 2/3 = done/expired. */
public class TaskPackagesList {
  public String name;
  public String show_img;
  public int price;
  public String paid_at;
  public String start_at;
  public String end_at;
  public String remark;
  public int continuous_day;
  public int reward;
  /**
   * Only 2 and 3 have a stated meaning; any other value is left for the reader of this object to
   * interpret.
   */
  public int completion_status;

  public String getName() { return name; }
  public String getShow_img() { return show_img; }
  public int getPrice() { return price; }
  public String getPaid_at() { return paid_at; }
  public String getStart_at() { return start_at; }
  public String getEnd_at() { return end_at; }
  public String getRemark() { return remark; }
  public int getContinuous_day() { return continuous_day; }
  public int getReward() { return reward; }
  public int getCompletion_status() { return completion_status; }
}
