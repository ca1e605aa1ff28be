/*
 * Supplies the image engine that the picture-selection library calls to load images, backed by
 * Glide. A single shared instance is created lazily through a holder class. Each load method first
 * asks ActivityCompatHelper.assertValidRequest whether the context is usable and returns without
 * loading if not, then builds a Glide request sized for its use: plain, fixed size, grid thumbnail
 * or album cover. Pause and resume pass straight to Glide for that context.
 */
package com.mitano.m2m.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;

public class GlideImageLoader implements ImageEngine {

    /**
     * Private so that getInstance is the only way to obtain the loader.
     */
    private GlideImageLoader() {

    }

    public static GlideImageLoader getInstance() {
        // The holder class is initialised on first access, and the JVM runs class initialisation
        // only once, so every call returns the same object.
        return GlideImageLoader.InstanceHolder.INSTANCE;
    }

    @Override
    public void pauseRequests(Context context) {
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int width, int height) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }

        // Loads at exactly width by height pixels instead of the ImageView's measured size.
        Glide.with(context)
                .load(url)
                .override(width, height)
                .into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Grid thumbnails are decoded at 200 by 200 and center-cropped to fill the cell, with the
        // placeholder resource shown until the load finishes.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(2131231494)
                .into(imageView);
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }

        // sizeMultiplier 0.5 halves the 180 by 180 override, so the bitmap is decoded at about 90
        // by 90. CenterCrop runs before RoundedCorners, so the 8-pixel corners are cut on the
        // cropped square.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .sizeMultiplier(0.5f)
                .transform(new CenterCrop(), new RoundedCorners(8))
                .placeholder(2131231494)
                .into(imageView);
    }

    private static abstract class InstanceHolder {
        final static GlideImageLoader INSTANCE = new GlideImageLoader();
    }
}
