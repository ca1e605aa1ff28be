package com.mitano.m2m.net.data;

import u1.b_2;

public class CardSetMeatData implements b_2 {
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
