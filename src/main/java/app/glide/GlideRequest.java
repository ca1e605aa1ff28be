package app.glide;

import load.Key;
import load.Option;
import load.Transformation;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * Typed RequestBuilder: each override forwards to the superclass and casts the result, so a chain
 * stays GlideRequest. The casts assume the superclass returns this instance or a copy of the same
 * class.
 */
public class GlideRequest extends RequestBuilder implements Cloneable {

    /**
     * Package-private; GlideRequests.as is where instances are made.
     */
    GlideRequest(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequest n0(RequestListener requestListener) {
        return (GlideRequest) super.n0(requestListener);
    }

    @Override
    public GlideRequest B0(RequestListener requestListener) {
        return (GlideRequest) super.B0(requestListener);
    }

    @Override
    public GlideRequest load(Bitmap bitmap) {
        return (GlideRequest) super.load(bitmap);
    }

    @Override
    public GlideRequest load(Drawable drawable) {
        return (GlideRequest) super.load(drawable);
    }

    /**
     * Uses a separate name and forwards to the Uri overload of load.
     */
    public GlideRequest loadUri(Uri uri) {
        return (GlideRequest) super.load(uri);
    }

    @Override
    public GlideRequest load(Integer drawableId) {
        return (GlideRequest) super.load(drawableId);
    }

    @Override
    public GlideRequest load(Object model) {
        return (GlideRequest) super.load(model);
    }

    @Override
    public GlideRequest load(String string) {
        return (GlideRequest) super.load(string);
    }

    @Override
    public GlideRequest O() {
        return (GlideRequest) super.O();
    }

    @Override
    public GlideRequest P() {
        return (GlideRequest) super.P();
    }

    @Override
    public GlideRequest Q() {
        return (GlideRequest) super.Q();
    }

    @Override
    public GlideRequest R() {
        return (GlideRequest) super.R();
    }

    @Override
    public GlideRequest override(int width, int height) {
        return (GlideRequest) super.override(width, height);
    }

    @Override
    public GlideRequest V(int resourceId) {
        return (GlideRequest) super.V(resourceId);
    }

    @Override
    public GlideRequest priority(Priority priority) {
        return (GlideRequest) super.priority(priority);
    }

    @Override
    public GlideRequest set(Option option, Object value) {
        return (GlideRequest) super.set(option, value);
    }

    /**
     * The four apply helpers go through GlideExtensions, which works on BaseRequestOptions, so
     * each result is cast back. This is valid only because those helpers return the chain they
     * were given.
     */
    public GlideRequest applyDefaults() {
        return (GlideRequest) GlideExtensions.applyDefaults(this);
    }

    public GlideRequest applyRoundedCorners(int radius) {
        return (GlideRequest) GlideExtensions.applyRoundedCorners(this, radius);
    }

    public GlideRequest applyPlaceholder(int placeholderDrawableRes, int errorDrawableRes) {
        return (GlideRequest) GlideExtensions.applyPlaceholder(this, placeholderDrawableRes, errorDrawableRes);
    }

    /**
     * Inside GlideExtensions the corner transform and the disk cache strategy are applied after
     * the two resource IDs.
     */
    public GlideRequest applyRoundedCornersPlaceholder(int radius, int placeholderDrawableRes, int errorDrawableRes) {
        return (GlideRequest) GlideExtensions.applyRoundedCornersPlaceholder(this, radius, placeholderDrawableRes, errorDrawableRes);
    }

    @Override
    public GlideRequest signature(Key key) {
        return (GlideRequest) super.signature(key);
    }

    @Override
    public GlideRequest sizeMultiplier(float sizeMultiplier) {
        return (GlideRequest) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public GlideRequest f0(boolean toApply) {
        return (GlideRequest) super.f0(toApply);
    }

    @Override
    public GlideRequest theme(Resources.Theme theme) {
        return (GlideRequest) super.theme(theme);
    }

    @Override
    public GlideRequest h0(Transformation transformation) {
        return (GlideRequest) super.h0(transformation);
    }

    @Override
    public GlideRequest l0(Transformation... transformations) {
        return (GlideRequest) super.l0(transformations);
    }

    @Override
    public GlideRequest m0(boolean toApply) {
        return (GlideRequest) super.m0(toApply);
    }

    @Override
    public GlideRequest apply(BaseRequestOptions<?> o) {
        return (GlideRequest) super.apply(o);
    }

    @Override
    public GlideRequest c() {
        return (GlideRequest) super.c();
    }

    public GlideRequest cloneRequest() {
        return (GlideRequest) super.i();
    }

    @Override
    public GlideRequest decode(Class<?> aClass) {
        return (GlideRequest) super.decode(aClass);
    }

    @Override
    public GlideRequest diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequest) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public GlideRequest downsample(DownsampleStrategy downsampleStrategy) {
        return (GlideRequest) super.downsample(downsampleStrategy);
    }

    @Override
    public GlideRequest h(int resourceId) {
        return (GlideRequest) super.h(resourceId);
    }

    @Override
    public GlideRequest clone() {
        return (GlideRequest) super.clone();
    }
}
