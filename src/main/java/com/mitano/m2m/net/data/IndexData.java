/*
 * List row whose adapter item type is its own flag field, so one class can appear under several
 * layouts. For example, flag 2 selects the layout registered for type 2, and an unset flag gives
 * 0.
 */
package com.mitano.m2m.net.data;

import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class IndexData implements MultiItemEntity {
    public int flag;
    public String title;
    public List<BannerData> imgdata;

    @Override
    public int getItemType() {
        return flag;
    }

    @Override
    public String toString() {
        return "IndexData{" +
                "flag=" + flag +
                ", title='" + title + '\'' +
                ", imgdata=" + imgdata +
                '}';
    }
}
