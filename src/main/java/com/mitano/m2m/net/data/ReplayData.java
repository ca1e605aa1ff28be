/*
 * Reply thread with one parent comment and its replies. The parent is the nested type with view
 * type 1; the replies are the package-level CommentData with type 2. Both can therefore sit in one
 * adapter list with distinct layouts.
 */
package com.mitano.m2m.net.data;

import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ReplayData {
  public CommentData comment_data;
  /**
   * Fully qualified because the nested CommentData shadows the package-level one inside this
   * class.
   */
  public List<com.mitano.m2m.net.data.CommentData> reply_data;

  public static class CommentData implements MultiItemEntity {
    public String id;
    public String head_img;
    public String user_id;
    public String nickname;
    public String date;
    public String total;
    public String comment_content;
    public String zan_num;
    public int is_zan;

    @Override
    public int getItemType() {
      return 1;
    }
  }
}
