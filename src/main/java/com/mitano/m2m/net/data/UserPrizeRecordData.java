/*
 * Holds one prize record as public fields with matching getters; a string the reply leaves out
 * stays null and id stays 0.
 */
package com.mitano.m2m.net.data;

/** A prize the user won (card server getUserPrizeRecordList). */
public class UserPrizeRecordData {
  public int id;
  public String name;
  public String operat_time;
  public String activity_name;
  public String details;  //奖品图片

  public int getId() { return id; }
  public String getName() { return name; }
  public String getOperat_time() { return operat_time; }
  public String getActivity_name() { return activity_name; }
  public String getDetails() { return details; }
}
