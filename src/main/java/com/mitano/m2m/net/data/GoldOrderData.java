package com.mitano.m2m.net.data;

/** The order of a gold exchange (card server changeGoods). */
public class GoldOrderData {
  public String order_no;

  public String getOrder_no() { return order_no; }
}
