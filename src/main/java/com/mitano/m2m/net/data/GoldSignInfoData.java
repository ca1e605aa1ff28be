/*
 * Holds reward settings as private fields with plain getters and setters. These are an sd value
 * with its sd_gold, a name, three day and gold pairs, an ed_gold value, and a today string.
 * Nothing here checks that the three day values increase or that any gold amount is positive, so
 * callers get exactly what was set, or 0 and null when unset.
 */
package com.mitano.m2m.net.data;

public class GoldSignInfoData {
    private int sd;
    private int sd_gold;
    private String name;

    /**
     * The continuous fields pair by prefix: first_continuous_gold goes with first_continuous_day,
     * and likewise for second and third. Each pair is set on its own, so code that walks them must
     * name every pair explicitly.
     */
    private int first_continuous_day;
    private int first_continuous_gold;
    private int second_continuous_day;
    private int second_continuous_gold;
    private int third_continuous_day;
    private int third_continuous_gold;
    private int ed_gold;
    /**
     * Kept as a string; this class neither parses nor validates its format.
     */
    private String today;

    public int getEd_gold() {
        return ed_gold;
    }

    public int getFirst_continuous_day() {
        return first_continuous_day;
    }

    public int getFirst_continuous_gold() {
        return first_continuous_gold;
    }

    public String getName() {
        return name;
    }

    public int getSd() {
        return sd;
    }

    public int getSd_gold() {
        return sd_gold;
    }

    public int getSecond_continuous_day() {
        return second_continuous_day;
    }

    public int getSecond_continuous_gold() {
        return second_continuous_gold;
    }

    public int getThird_continuous_day() {
        return third_continuous_day;
    }

    public int getThird_continuous_gold() {
        return third_continuous_gold;
    }

    public String getToday() {
        return today;
    }

    public void setEd_gold(int ed_gold) {
        this.ed_gold = ed_gold;
    }

    public void setFirst_continuous_day(int first_continuous_day) {
        this.first_continuous_day = first_continuous_day;
    }

    public void setFirst_continuous_gold(int first_continuous_gold) {
        this.first_continuous_gold = first_continuous_gold;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSd(int sd) {
        this.sd = sd;
    }

    public void setSd_gold(int sd_gold) {
        this.sd_gold = sd_gold;
    }

    public void setSecond_continuous_day(int second_continuous_day) {
        this.second_continuous_day = second_continuous_day;
    }

    public void setSecond_continuous_gold(int second_continuous_gold) {
        this.second_continuous_gold = second_continuous_gold;
    }

    public void setThird_continuous_day(int third_continuous_day) {
        this.third_continuous_day = third_continuous_day;
    }

    public void setThird_continuous_gold(int third_continuous_gold) {
        this.third_continuous_gold = third_continuous_gold;
    }

    public void setToday(String today) {
        this.today = today;
    }
}
