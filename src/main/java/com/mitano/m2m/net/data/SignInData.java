/*
 * Holds the result of one sign-in: the change in gold, a remark, the resulting gold count and the
 * streak of consecutive sign-in days. The getters and setters copy single fields, and toString
 * prints all four on one line.
 */
package com.mitano.m2m.net.data;

/**
 * <p>Description:<br>每日签到<br>
 */
public class SignInData {

    /**
     * change_gold:变化元宝数
     * remark:"备注"
     * gold:账户元宝数
     */
    private int change_gold;
    private String remark;
    private int gold;
    /**
     * The streak is a plain int. Nothing in this class increments or resets it.
     */
    private int continuous_sign_day;

    public int getChange_gold() {
        return change_gold;
    }

    public void setChange_gold(int change_gold) {
        this.change_gold = change_gold;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public int getContinuous_sign_day() {
        return continuous_sign_day;
    }

    public void setContinuous_sign_day(int continuous_sign_day) {
        this.continuous_sign_day = continuous_sign_day;
    }

    @Override
    public String toString() {
        return "SignInData{" +
                "change_gold='" + change_gold + '\'' +
                ", remark='" + remark + '\'' +
                ", gold=" + gold +
                ", continuous_sign_day=" + continuous_sign_day +
                '}';
    }
}
