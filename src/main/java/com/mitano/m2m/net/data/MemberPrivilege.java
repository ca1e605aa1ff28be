/*
 * Privilege entry for a list adapter, always view type 0. Several constructors each fill a
 * different subset of fields. Any field a constructor skips keeps its default: 0 for ints and null
 * for strings.
 */
package com.mitano.m2m.net.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MemberPrivilege implements MultiItemEntity {
  private String imgUrl;
  private int id;
  private int resId;
  private String title;
  private String text;
  private int text_start;
  private int text_end;

  public MemberPrivilege() {
  }

  /**
   * Leaves id, imgUrl, text_start and text_end unset.
   */
  public MemberPrivilege(int resId, String title, String text) {
    this.resId = resId;
    this.title = title;
    this.text = text;
  }

  /**
   * Watch the argument order: id comes last here, after text.
   */
  public MemberPrivilege(int resId, String imgUrl, String title, String text, int id) {
    this.id = id;
    this.imgUrl = imgUrl;
    this.resId = resId;
    this.title = title;
    this.text = text;
  }

  /**
   * Leaves resId at 0 and imgUrl null. text_start and text_end are stored as given, with no check
   * against the length of text.
   */
  public MemberPrivilege(String title, String text, int text_start, int text_end) {
    this.title = title;
    this.text = text;
    this.text_start = text_start;
    this.text_end = text_end;
  }

  /**
   * Same as the four-argument text constructor plus a resource id; id and imgUrl stay unset.
   */
  public MemberPrivilege(int resId, String title, String text, int text_start, int text_end) {
    this.resId = resId;
    this.title = title;
    this.text = text;
    this.text_start = text_start;
    this.text_end = text_end;
  }

  public int getId() {
    return id;
  }

  public String getImgUrl() {
    return imgUrl;
  }

  @Override
  public int getItemType() {
    return 0;
  }

  public int getResId() {
    return resId;
  }

  public String getText() {
    return text;
  }

  public int getText_end() {
    return text_end;
  }

  public int getText_start() {
    return text_start;
  }

  public String getTitle() {
    return title;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setImgUrl(String imgUrl) {
    this.imgUrl = imgUrl;
  }

  public void setResId(int resId) {
    this.resId = resId;
  }

  public void setText(String text) {
    this.text = text;
  }

  public void setText_end(int text_end) {
    this.text_end = text_end;
  }

  public void setText_start(int text_start) {
    this.text_start = text_start;
  }

  public void setTitle(String title) {
    this.title = title;
  }
}
