/*
 * Banner adapter that creates one full-size ImageView per page in code, with no layout file. It
 * loads each item's image URL into that view and rounds the corners when a positive radius was
 * given.
 */
package com.mitano.m2m.adapter;

import app.glide.GlideHelper;
import banner.BannerData;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.mitano.m2m.viewholder.ImageHolder;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageAdapter<T extends BannerData> extends BannerAdapter<T, ImageHolder> {

    /**
     * A value of zero or below means no rounding, and the default style is used instead.
     */
    public int cornerRadius;


    public ImageAdapter(List<T> mDatas, int  radius) {
        super(mDatas);
        this.cornerRadius=radius;
    }

    @Override
    public void onBindView(ImageHolder holder, T data, int position, int size) {
        if (cornerRadius>0){
            GlideHelper.with(holder.imageView.getContext()).loadUrl(data.getImageUrl()).roundCorners(cornerRadius).into(holder.imageView);
        }else {
            GlideHelper.with(holder.imageView.getContext()).loadUrl(data.getImageUrl()).defaultStyle().into(holder.imageView);
        }
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_XY stretches the image to fill the page, ignoring its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new ImageHolder(imageView);
    }

}
