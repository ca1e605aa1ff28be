/*
 * An image view that shows the default like icon unless a drawable was already set, for example
 * through src in the layout.
 */
package com.mitano.m2m.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.mitano.m2m.R;

/**
 * 直播间点赞按钮
 */
public class ThumbsUpView extends AppCompatImageView {

    public ThumbsUpView(Context context) {
        this(context, null);
    }

    public ThumbsUpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getDrawable() == null) {
            setImageResource(R.mipmap.icon_like);
        }
    }

}
