/*
 * Holds one int sum, 0 unless given to the constructor, reported as adapter view type 0.
 */
package com.mitano.m2m.net.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SumData implements MultiItemEntity {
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
