/*
 * Flat comment record with sender and receiver profile fields, parent id and content, and like
 * state. It always reports view type 2, the same type as CommentList.CommentData.
 */
package com.mitano.m2m.net.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CommentData implements MultiItemEntity {
  public String comment_content;
  public String date;
  public String from_user_head_img;
  public String from_user_id;
  public String from_user_nickname;
  public String to_user_head_img;
  public String to_user_nickname;
  public String id;
  public int is_zan;
  public String zan_num;
  public String pid;
  public String pid_content;
  public String tp_user_id;

  @Override
  public int getItemType() {
    return 2;
  }
}
