/*
 * List row for a gold earning: a title, a time and a gold amount kept as text. Its item type is
 * always 1, and toString quotes all three fields.
 */
package com.mitano.m2m.net.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 获取金币明细
 */
public class GoldEarnData implements MultiItemEntity {
    public String title;
    public String time;
    public String goldCoin;


    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public String toString() {
        return "GoldEarnData{" +
                "title='" + title + '\'' +
                ", time='" + time + '\'' +
                ", goldCoin='" + goldCoin + '\'' +
                '}';
    }
}
