/*
 * Shows shop category names as a list, colouring each name by its item's isSelect flag. Taps on a
 * name are reported through the item-child click callback.
 */
package com.mitano.m2m.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mitano.m2m.R;
import com.mitano.m2m.net.data.GoldNameData;

import java.util.List;

public class GoldShoppingAdapter extends BaseQuickAdapter<GoldNameData, BaseViewHolder> {
    Context context;

    public GoldShoppingAdapter(List datas, Context context) {
        super(R.layout.item_shopping_name, datas);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder holder, GoldNameData data) {
        holder.setText(R.id.tv_shopping_name, data.getName());
        // Selection state lives on the data items, so the host must update isSelect and rebind to
        // move the highlight.
        if (data.isSelect()) {
            holder.setTextColor(R.id.tv_shopping_name, context.getResources().getColor(R.color.color_heavy_orange));
        } else {
            holder.setTextColor(R.id.tv_shopping_name, Color.parseColor("#666666"));
        }

        holder.addOnClickListener(R.id.tv_shopping_name);

    }
}
