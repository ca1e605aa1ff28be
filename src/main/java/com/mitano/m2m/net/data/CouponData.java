/*
 * Holds one page of coupons. Each item carries its name, code and end time as strings, reachable
 * through the public fields or the getters.
 */
package com.mitano.m2m.net.data;

import java.util.List;

/** A page of the user's coupons (uc couponInfo). */
public class CouponData {
  public List<CouponItem> list;

  public List<CouponItem> getList() {
    return list;
  }

  public static class CouponItem {
    public String name;
    public String code;
    public String endTime;

    public String getName() { return name; }
    public String getCode() { return code; }
    public String getEndTime() { return endTime; }
  }
}
