/*
 * Task entry with schedule strings, reward, image, link and mini-program fields, plus an extra
 * field typed only as Object. It always reports adapter view type 0.
 */
package com.mitano.m2m.net.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TaskData implements MultiItemEntity {
  public int task_id;
  public String status;
  public int type;
  public String name;
  public String content;
  public String start_time;
  public String end_time;
  public int all_num;
  public String show_img;
  public String task_url;
  public int reward;
  /**
   * Typed only as Object, so callers must check its runtime type before using it.
   */
  public Object extra;
  public int sequence;
  public String share_icon;
  public String xcxId;  //小程序Id
  public String xcxUrl; //小程序路径

  @Override
  public int getItemType() {
    return 0;
  }
}
