/*
 * Holds fixed integer identifiers for nine text-size dimension resources, numbered consecutively
 * from 0x7f0704cd to 0x7f0704d5 in ascending size order.
 */
package com.mitano.m2m;

public final class R$dimen {
  public static final int text_size_10=0x7f0704cd;
  public static final int text_size_11=0x7f0704ce;
  public static final int text_size_12=0x7f0704cf;
  public static final int text_size_14=0x7f0704d0;
  public static final int text_size_16=0x7f0704d1;
  public static final int text_size_17=0x7f0704d2;
  public static final int text_size_18=0x7f0704d3;
  public static final int text_size_20=0x7f0704d4;
  public static final int text_size_30=0x7f0704d5;

  /**
   * Not instantiable; read the constants statically.
   */
  private R$dimen() {}
}
