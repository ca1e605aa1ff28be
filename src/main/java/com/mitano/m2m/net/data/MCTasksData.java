/*
 * One task package for the member center, with its name, image, gold price and reward, remark and
 * cumulate_day count. Through MultiItemEntity, the multi-type list adapter asks getItemType which
 * layout to use for this entry.
 */
package com.mitano.m2m.net.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** A member-center task package (card server getTaskPackage); the task list's item type 1. */
public class MCTasksData implements MultiItemEntity {
  public int id;
  public String name;
  public String show_img;
  public int price;   //兑换费用(金币)
  public int reward;  //任务奖励(金币)
  public String remark;
  public int cumulate_day;

  public int getId() { return id; }
  public String getName() { return name; }
  public String getShow_img() { return show_img; }
  public int getPrice() { return price; }
  public int getReward() { return reward; }
  public String getRemark() { return remark; }
  public int getCumulate_day() { return cumulate_day; }

  /**
   * Returns the constant 1 for every package, so any other entry type in the same list must use a
   * different number.
   */
  @Override
  public int getItemType() {
    return 1;
  }
}
