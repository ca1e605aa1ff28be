/*
 * Holds one fixed integer identifier for an animator resource.
 */
package com.mitano.m2m;

public final class R$animator {
  public static final int indicator_no_animator=0x7f020009;

  private R$animator() {}
}
