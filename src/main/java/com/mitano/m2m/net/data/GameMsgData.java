/*
 * Holds the list of games. Each row carries its name and remarks, a jump_model value that decides
 * how its Android link opens, and a config file URL. The getters return the public fields
 * unchanged.
 */
package com.mitano.m2m.net.data;

import java.util.List;

/** Game entries of the game config (iotManager gameMsgData). */
public class GameMsgData {
  /**
   * Returned as is, so it is null when the answer had no rows.
   */
  public List<Rows> rows;

  public List<Rows> getRows() {
    return rows;
  }

  public static class Rows {
    public int id;
    public String name;
    public String remarks;
    public int jump_model; //1 网页 2/3 外部浏览器
    public String android_jump_url;
    public String config_file_url; //图标

    public int getId() { return id; }
    public String getName() { return name; }
    public String getRemarks() { return remarks; }
    public int getJump_model() { return jump_model; }
    public String getAndroid_jump_url() { return android_jump_url; }
    public String getConfig_file_url() { return config_file_url; }
  }
}
