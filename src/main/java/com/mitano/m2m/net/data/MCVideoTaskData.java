/*
 * Video task item with a name, a URL and text, always adapter view type 0.
 */
package com.mitano.m2m.net.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MCVideoTaskData implements MultiItemEntity {
  public String name;
  public String url;
  public String text;

  @Override
  public int getItemType() {
    return 0;
  }
}
