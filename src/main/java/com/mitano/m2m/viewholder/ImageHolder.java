/*
 * Wraps a RecyclerView row whose root view must itself be an ImageView, or the constructor's cast
 * throws.
 */
package com.mitano.m2m.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public ImageHolder(View itemView) {
        super(itemView);
        imageView = (ImageView) itemView;
    }
}
