/*
 * Holds the account's gold count, the user id and a list of day strings to mark on a sign-in
 * calendar. The getter returns the list by reference and the setter stores the caller's list
 * without copying it, so changes made through either are shared. The list stays null if it is
 * never set.
 */
package com.mitano.m2m.net.data;

import java.util.List;

/**
 * <p>Description:<br>每日签到信息<br>
 */
public class SignInfoData {

    /**
     * gold:账户元宝数
     * sign_day_list:日历中变化日期
     * user_id:接口用户ID
     */
    private int gold;
    private List<String> sign_day_list;

    private int user_id;

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public List<String> getSign_day_list() {
        return sign_day_list;
    }

    public void setSign_day_list(List<String> sign_day_list) {
        this.sign_day_list = sign_day_list;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    @Override
    public String toString() {
        return "UserGoldData{" +
                ", gold='" + gold + '\'' +
                ", sign_day_list='" + sign_day_list + '\'' +
                ", user_id=" + user_id +
                '}';
    }
}
