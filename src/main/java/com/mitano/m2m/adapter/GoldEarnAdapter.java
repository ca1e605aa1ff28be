/*
 * Shows gold coin earning records, and only item type 1 is registered and bound. Each record shows
 * a title split onto two lines at its first colon, a time, and a coin amount whose colour depends
 * on whether it contains a minus sign.
 */
package com.mitano.m2m.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mitano.m2m.R;
import com.mitano.m2m.net.data.GoldEarnData;

import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class GoldEarnAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public GoldEarnAdapter(List data) {
        super(data);
        addItemType(1, R.layout.item_goldearn);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity data) {
        if (data.getItemType()==1){
            GoldEarnData goldEarnData = (GoldEarnData) data;
            String title = goldEarnData.title;
            // Only the first two colon-separated pieces are kept. "a:b" becomes "a:" newline "b",
            // and "a:b:c" also becomes "a:" newline "b"; a title without a colon is shown
            // unchanged.
            if (goldEarnData.title.split(":").length>1){
                title = goldEarnData.title.split(":")[0]+":\n"+ goldEarnData.title.split(":")[1];
            }
            holder.setText(R.id.tv_earn_title,title);
            holder.setText(R.id.tv_time,goldEarnData.time);
            holder.setText(R.id.tv_gold_num,goldEarnData.goldCoin);

            // A minus sign anywhere in the amount string picks the first colour. Every other
            // amount gets the second colour.
            if (goldEarnData.goldCoin.contains("-")){
                holder.setTextColor(R.id.tv_gold_num, Color.parseColor("#FF8E34"));
            }else {
                holder.setTextColor(R.id.tv_gold_num, Color.parseColor("#333333"));
            }
        }
    }
}
