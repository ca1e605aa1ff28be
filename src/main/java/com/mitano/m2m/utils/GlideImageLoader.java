package com.mitano.m2m.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.i_2;
import com.bumptech.glide.load.resource.bitmap.w_2;

import helper.ContextHelper;
import imageloader.ImageLoader;

public class GlideImageLoader implements ImageLoader {

    private GlideImageLoader() {

    }

    public static GlideImageLoader getInstance() {
        return GlideImageLoader.InstanceHolder.INSTANCE;
    }

    @Override
    public void trimMemory(Context context) {
        Glide.with(context).r();
    }

    @Override
    public void clearMemory(Context context) {
        Glide.with(context).s();
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!ContextHelper.isValid(context)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadResizedImage(Context context, ImageView imageView, String url, int width, int height) {
        if (!ContextHelper.isValid(context)) {
            return;
        }

        Glide.with(context)
                .load(url)
                .override(width, height)
                .into(imageView);
    }

    @Override
    public void loadThumbnail(Context context, String url, ImageView imageView) {
        if (!ContextHelper.isValid(context)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .c()
                .V(2131231494)
                .into(imageView);
    }

    @Override
    public void loadRoundedImage(Context context, String url, ImageView imageView) {
        if (!ContextHelper.isValid(context)) {
            return;
        }

        Glide.with(context)
                .b()
                .load(url)
                .override(180, 180)
                .e0(0.5f)
                .l0(new i_2(), new w_2(8))
                .V(2131231494)
                .into(imageView);
    }

    private static abstract class InstanceHolder {
        final static GlideImageLoader INSTANCE = new GlideImageLoader();
    }
}
