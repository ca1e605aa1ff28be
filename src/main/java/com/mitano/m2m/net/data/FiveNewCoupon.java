/*
 * Holds two ints, need_guidance and five_new_coupon, each with a getter and setter. Both read 0
 * until set, and nothing here checks their range.
 */
package com.mitano.m2m.net.data;

public class FiveNewCoupon {

    private int need_guidance;
    private int five_new_coupon;

    public int getFive_new_coupon() {
        return five_new_coupon;
    }

    public int getNeed_guidance() {
        return need_guidance;
    }

    public void setFive_new_coupon(int five_new_coupon) {
        this.five_new_coupon = five_new_coupon;
    }

    public void setNeed_guidance(int need_guidance) {
        this.need_guidance = need_guidance;
    }
}
