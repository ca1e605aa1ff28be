/*
 * Article record whose flags and counts are all strings, with nested view totals and a list of
 * image descriptors. It always reports view type 0.
 */
package com.mitano.m2m.net.data;

import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class NewData implements MultiItemEntity {
  public String author;
  public String title;
  public String content;
  public String newcontent;
  public String date;
  public String article_img;
  public String id;
  public String is_top;
  public String is_release;
  public String is_del;
  public String is_click;
  public String created;
  public String updated;
  /**
   * Separate totals object alongside the flat click_total and see_total strings; nothing here
   * keeps the two in step.
   */
  public Seetotal seetotal;
  public String click_total;
  public String see_total;
  public String author_img;
  public List<ImageData> img_data;

  @Override
  public int getItemType() {
    return 0;
  }

  public static class Seetotal {
    public String id;
    public String article_id;
    public String click_num;
    public String see_num;
    public String created;
    public String updated;
  }

  public static class ImageData {
    public String ref;
    public String style;
    public String alt;
    public String src;
    public String pixel;
  }
}
