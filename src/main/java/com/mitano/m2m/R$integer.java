/*
 * Four fixed int ids with upper half 0x7f0a, rising in name order; the private constructor blocks
 * instances.
 */
package com.mitano.m2m;

public final class R$integer {

  private R$integer() {}

    public static final int charge_battery_anim_frame_duration = 0x7f0a0006;
    public static final int charge_drag_anim_frame_duration = 0x7f0a0007;
    public static final int charge_slide_torch_duration = 0x7f0a0008;
    public static final int lock_cross_duration = 0x7f0a000f;
}
