/*
 * Holds fixed integer identifiers for two animation resources; it is never instantiated.
 */
package com.mitano.m2m;

public final class R$anim {
  public static final int fade_in=0x7f010039;
  public static final int fade_out=0x7f01003b;

  private R$anim() {}
}
