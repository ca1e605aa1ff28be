/*
 * Comment section holding totals as strings plus its comment rows. The section reports view type 1
 * and each row reports type 2.
 */
package com.mitano.m2m.net.data;

import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CommentList implements MultiItemEntity {
  public String comment_total;
  public String zan_total;
  /**
   * Inside this class, CommentData means the nested type below, not the package-level CommentData.
   */
  public List<CommentData> list;

  @Override
  public int getItemType() {
    return 1;
  }

  public static class CommentData implements MultiItemEntity {
    public String id;
    public String aid;
    public String user_id;
    public String comment_content;
    public String date;
    public String nickname;
    public int is_hot;
    public String reply_num;
    public String zan_num;
    public String head_img;
    public int is_zan;

    @Override
    public int getItemType() {
      return 2;
    }
  }
}
