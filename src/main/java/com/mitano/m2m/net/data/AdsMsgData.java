/*
 * Model for a paged ad list: a Pagination block plus rows, where each row can act as a banner
 * entry and as an adapter item. Rows exposes its fields through plain getters and setters, with
 * two differences. The game-type accessors read and write ads_type, and the banner image URL is
 * config_file_url.
 */
package com.mitano.m2m.net.data;

import banner.BannerData;

import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AdsMsgData {
  /**
   * Paging info for the rows; null until set.
   */
  public Pagination pagination;
  /**
   * One entry per ad; null until set.
   */
  public List<Rows> rows;

  public AdsMsgData() {

  }

  public Pagination getPagination() {
    return pagination;
  }

  /**
   * Returns the stored list itself, so changes the caller makes show up here.
   */
  public List<Rows> getRows() {
    return rows;
  }

  public void setPagination(Pagination pagination) {
    this.pagination = pagination;
  }

  /**
   * Keeps the caller's list as given, without copying it.
   */
  public void setRows(List<Rows> rows) {
    this.rows = rows;
  }

  /**
   * Inner, non-static class, so an instance can only be created with an enclosing AdsMsgData.
   */
  public class Pagination {
    public int current;
    public int new_game_config_version;
    public int page_size;
    public int total;

    public Pagination() {

    }

    public int getCurrent() {
      return current;
    }

    public int getNew_game_config_version() {
      return new_game_config_version;
    }

    public int getPage_size() {
      return page_size;
    }

    public int getTotal() {
      return total;
    }

    public void setCurrent(int current) {
      this.current = current;
    }

    public void setNew_game_config_version(int new_game_config_version) {
      this.new_game_config_version = new_game_config_version;
    }

    public void setPage_size(int page_size) {
      this.page_size = page_size;
    }

    public void setTotal(int total) {
      this.total = total;
    }
  }

  /**
   * Static nested class, so rows can be built without an AdsMsgData. Each row serves both a banner
   * view and a multi-type list.
   */
  public static class Rows implements BannerData, MultiItemEntity {
    public int id;
    public int ads_type;  //游戏类别
    public String name;  //广告名称
    public int jump_model; //跳转方式
    public String wx_applet_id; //微信小程序ID
    public String android_jump_url; //安卓跳转地址
    public String apple_jump_url; //ios跳转地址
    public String android_jump_package; //安卓跳转包名
    public String apple_jump_package; //ios跳转包名
    public int config_file_type; //配置文件类型
    public String config_file_url; //配置文件地址
    public int sort_index; //排序
    /**
     * is_effective and is_delete are kept as raw ints; no method here interprets their values.
     */
    public int is_effective;  //是否启用
    public double display_probability;  //展示配置
    public String remarks;  //备注
    public int is_delete; //是否删除
    /**
     * Both timestamps stay as strings; nothing in this class parses them.
     */
    public String created_at; //创建时间
    public String updated_at; //修改时间

    public Rows() {

    }

    public String getAndroid_jump_package() {
      return android_jump_package;
    }

    public String getAndroid_jump_url() {
      return android_jump_url;
    }

    public String getApple_jump_package() {
      return apple_jump_package;
    }

    public String getApple_jump_url() {
      return apple_jump_url;
    }

    public int getConfig_file_type() {
      return config_file_type;
    }

    public String getConfig_file_url() {
      return config_file_url;
    }

    public String getCreated_at() {
      return created_at;
    }

    public double getDisplay_probability() {
      return display_probability;
    }

    /**
     * Named for game type but returns ads_type; setGame_type writes the same field.
     */
    public int getGame_type() {
      return ads_type;
    }

    public int getId() {
      return id;
    }

    /**
     * The banner image is config_file_url, the same value getConfig_file_url returns, so changing
     * that field changes the image shown.
     */
    @Override
    public String getImageUrl() {
      return config_file_url;
    }

    public int getIs_delete() {
      return is_delete;
    }

    public int getIs_effective() {
      return is_effective;
    }

    @Override
    public int getItemType() {
      return 1;
    }

    public int getJump_model() {
      return jump_model;
    }

    public String getName() {
      return name;
    }

    public String getRemarks() {
      return remarks;
    }

    public int getSort_index() {
      return sort_index;
    }

    public String getUpdated_at() {
      return updated_at;
    }

    public String getWx_applet_id() {
      return wx_applet_id;
    }

    public void setAndroid_jump_package(String android_jump_package) {
      this.android_jump_package = android_jump_package;
    }

    public void setAndroid_jump_url(String android_jump_url) {
      this.android_jump_url = android_jump_url;
    }

    public void setApple_jump_package(String apple_jump_package) {
      this.apple_jump_package = apple_jump_package;
    }

    public void setApple_jump_url(String apple_jump_url) {
      this.apple_jump_url = apple_jump_url;
    }

    public void setConfig_file_type(int config_file_type) {
      this.config_file_type = config_file_type;
    }

    public void setConfig_file_url(String config_file_url) {
      this.config_file_url = config_file_url;
    }

    public void setCreated_at(String created_at) {
      this.created_at = created_at;
    }

    public void setDisplay_probability(double display_probability) {
      this.display_probability = display_probability;
    }

    /**
     * Writes ads_type, pairing with getGame_type.
     */
    public void setGame_type(int ads_type) {
      this.ads_type = ads_type;
    }

    public void setId(int id) {
      this.id = id;
    }

    public void setIs_delete(int is_delete) {
      this.is_delete = is_delete;
    }

    public void setIs_effective(int is_effective) {
      this.is_effective = is_effective;
    }

    public void setJump_model(int jump_model) {
      this.jump_model = jump_model;
    }

    public void setName(String name) {
      this.name = name;
    }

    public void setRemarks(String remarks) {
      this.remarks = remarks;
    }

    public void setSort_index(int sort_index) {
      this.sort_index = sort_index;
    }

    public void setUpdated_at(String updated_at) {
      this.updated_at = updated_at;
    }

    public void setWx_applet_id(String wx_applet_id) {
      this.wx_applet_id = wx_applet_id;
    }
  }
}
