// Stand-in for speedviewlib (com.github.anastr:speedviewlib, not served): the gauge's pointer drawn from an image.
package com.github.anastr.speedviewlib.components.indicators;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ImageIndicator {
    private final Drawable drawable;

    public ImageIndicator(Context context, Drawable drawable) {
        this.drawable = drawable;
    }

    public Drawable getDrawable() {
        return drawable;
    }
}
