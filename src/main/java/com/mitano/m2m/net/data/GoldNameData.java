package com.mitano.m2m.net.data;

/** A sort choice of the gold mall, and whether it is the chosen one. */
public class GoldNameData {
  private String name;
  private boolean select;

  public GoldNameData(String name) {
    this(name, false);
  }

  public GoldNameData(String name, boolean select) {
    this.name = name;
    this.select = select;
  }

  public String getName() { return name; }
  public boolean isSelect() { return select; }
  public void setSelect(boolean select) { this.select = select; }
}
