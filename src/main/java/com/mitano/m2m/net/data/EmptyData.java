/*
 * Field-less list placeholder whose item type is always 3, which selects that adapter layout.
 */
package com.mitano.m2m.net.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class EmptyData implements MultiItemEntity {
    @Override
    public int getItemType() {
        return 3;
    }
}
