/*
 * One fixed int id, 0x7f0e0000; the private constructor blocks instances.
 */
package com.mitano.m2m;

public final class R$menu {

  private R$menu() {}

    public static final int main_bottom_navigation = 0x7f0e0000;
}
