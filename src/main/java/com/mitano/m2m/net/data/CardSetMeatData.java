/*
 * Recharge option item whose adapter view type is taken directly from isLast, which defaults to 0.
 * Setting isLast therefore chooses the layout.
 */
package com.mitano.m2m.net.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CardSetMeatData implements MultiItemEntity {
  public double balance;
  public int id;
  public boolean is_give_balance;
  public double price;
  public double discount;
  public int elb;
  public int type;
  public String recharge_id;
  public int isLast = 0;

  @Override
  public int getItemType() {
    return isLast;
  }
}
