package com.mitano.m2m.net.data;

import u1.b_2;

public class CategoryIdData implements b_2 {
  public int id;              //标签id
  public String name;         //标签名
  public String seq;          //标签顺序号

  @Override
  public int getItemType() {
    return 0;
  }
}
