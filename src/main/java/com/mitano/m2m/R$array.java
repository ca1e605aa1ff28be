/*
 * Holds one fixed integer identifier for an array resource.
 */
package com.mitano.m2m;

public final class R$array {
  public static final int relative=0x7f030005;

  private R$array() {}
}
