package com.mitano.m2m.net.data;

import u1.b_2;

public class SumData implements b_2 {
  public int sum;

  public SumData() {
  }

  public SumData(int sum) {
    this.sum = sum;
  }

  @Override
  public int getItemType() {
    return 0;
  }
}
