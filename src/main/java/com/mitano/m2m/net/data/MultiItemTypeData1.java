package com.mitano.m2m.net.data;

import u1.b_2;

public class MultiItemTypeData1 implements b_2 {

  @Override
  public int getItemType() {
    return 1;
  }
}
