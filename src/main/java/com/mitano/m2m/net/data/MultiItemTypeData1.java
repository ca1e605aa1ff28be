/*
 * Marker item with no fields that only reports adapter view type 1.
 */
package com.mitano.m2m.net.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultiItemTypeData1 implements MultiItemEntity {

  @Override
  public int getItemType() {
    return 1;
  }
}
