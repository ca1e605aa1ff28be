package com.mitano.m2m.net.data;

import u1.b_2;

public class MCVideoTaskData implements b_2 {
  public String name;
  public String url;
  public String text;

  @Override
  public int getItemType() {
    return 0;
  }
}
