/*
 * RequestManager subclass that hands out GlideRequest builders and stores its default options as
 * GlideOptions. Every load and as method here returns a GlideRequest. Chains started from
 * GlideHelper.with therefore keep the app's extra methods.
 */
package app.glide;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequests extends RequestManager {

    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    protected void setRequestOptions(RequestOptions requestOptions) {
        // Plain options are wrapped so that stored options are always GlideOptions
        if (requestOptions instanceof GlideOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            // apply copies the plain options into a fresh GlideOptions, so the passed object
            // itself is not the one stored.
            super.setRequestOptions(new GlideOptions().apply(requestOptions));
        }
    }

    @Override
    public GlideRequest as(Class resourceClass) {
        // The one place a GlideRequest is built. Glide's asBitmap, asDrawable, asGif, asFile and
        // load methods go through as, which is why their results can be cast.
        return new GlideRequest(this.glide, this, resourceClass, this.context);
    }

    @Override
    public GlideRequest asBitmap() {
        return (GlideRequest) super.asBitmap();
    }

    @Override
    public GlideRequest asDrawable() {
        return (GlideRequest) super.asDrawable();
    }

    @Override
    public GlideRequest asGif() {
        return (GlideRequest) super.asGif();
    }

    @Override
    public GlideRequest asFile() {
        return (GlideRequest) super.asFile();
    }

    public GlideRequest loadBitmap(Bitmap bitmap) {
        return (GlideRequest) super.load(bitmap);
    }

    public GlideRequest loadDrawable(Drawable drawable) {
        return (GlideRequest) super.load(drawable);
    }

    @Override
    public GlideRequest load(Integer resourceId) {
        return (GlideRequest) super.load(resourceId);
    }

    @Override
    public GlideRequest load(Object model) {
        return (GlideRequest) super.load(model);
    }

    public GlideRequest loadUrl(String url) {
        return load(url);
    }

    /**
     * Boxes the int so that the Integer overload, which loads an Android resource, is chosen
     * instead of load(Object).
     */
    public GlideRequest loadResource(int resourceId) {
        return load(Integer.valueOf(resourceId));
    }

    @Override
    public GlideRequest load(String string) {
        return (GlideRequest) super.load(string);
    }
}
