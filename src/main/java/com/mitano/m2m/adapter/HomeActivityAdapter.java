/*
 * Shows home page activity entries as rounded images, and only item type 1 is registered and
 * bound. An entry gets a live badge when its Android jump URL contains a live stream path.
 */
package com.mitano.m2m.adapter;

import app.glide.GlideHelper;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mitano.m2m.R;
import com.mitano.m2m.net.data.AdsMsgData;

import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HomeActivityAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public HomeActivityAdapter(List data) {
        super(data);
        addItemType(1, R.layout.item_activity);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity data) {
        if (data.getItemType()==1){
            AdsMsgData.Rows beans = (AdsMsgData.Rows) data;
            ImageView img_activity = (ImageView) holder.getView(R.id.img_activity);
            GlideHelper.with(img_activity.getContext()).loadUrl(beans.getImageUrl()).roundCorners(50).into(img_activity);
            ImageView img_live =  holder.getView(R.id.img_live);
            // This is a plain substring match, so the badge appears for any URL that contains
            // "/app/livestream" anywhere.
            if (beans.getAndroid_jump_url().contains("/app/livestream")){
                GlideHelper.with(img_live.getContext()).loadResource(R.drawable.shape_isliving).into(img_live);
                img_live.setVisibility(View.VISIBLE);
            }else {
                // Reused rows must hide the badge explicitly, or a badge from an earlier live
                // entry would remain.
                img_live.setVisibility(View.GONE);
            }
        }
        // This call sits outside the type check, so click registration runs for every row bound.
        holder.addOnClickListener(R.id.img_activity);
    }
}
