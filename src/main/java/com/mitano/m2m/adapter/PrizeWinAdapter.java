/*
 * Turns prize-win records (UserPrizeRecordData) into item_user_prize rows. Each row shows the
 * prize name, the operation time, the activity as its source and a rounded cover image, and the
 * status view is always hidden.
 */
package com.mitano.m2m.adapter;

import app.glide.GlideHelper;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mitano.m2m.R;
import com.mitano.m2m.net.data.UserPrizeRecordData;

import java.util.List;

public class PrizeWinAdapter extends BaseQuickAdapter<UserPrizeRecordData, BaseViewHolder> {

    public PrizeWinAdapter(List<UserPrizeRecordData> data) {
        super(R.layout.item_user_prize, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserPrizeRecordData item) {
        holder.setText(R.id.tv_goods_name, item.getName());
        holder.setText(2131298478, item.getOperat_time());
        // The status view is set INVISIBLE, so it keeps its space in the layout.
        holder.setVisible(2131298462, false);
        holder.setText(2131298458, "来源:"+item.getActivity_name());
        ImageView image = holder.getView(R.id.iv_cover_img);
        // The image source is taken from getDetails() and loaded through GlideHelper with corner
        // radius 10.
        GlideHelper.with(image.getContext()).load(item.getDetails()).roundedCorners(10).into(image);
        // Taps on tv_go_to_used and llUserOrder reach the adapter's item-child click listener set
        // by the hosting screen.
        holder.addOnClickListener(R.id.tv_go_to_used);
        holder.addOnClickListener(R.id.llUserOrder);
    }
}
