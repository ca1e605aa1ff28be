/*
 * Tag entry holding an id, a name and a string order number, always reported as adapter view type
 * 0.
 */
package com.mitano.m2m.net.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CategoryIdData implements MultiItemEntity {
  public int id;              //标签id
  public String name;         //标签名
  public String seq;          //标签顺序号

  @Override
  public int getItemType() {
    return 0;
  }
}
