/*
 * Options subclass that overrides the chaining methods of RequestOptions only to narrow their
 * return type to GlideOptions. A chain started on a GlideOptions keeps that type at every step
 * without casts by the caller. Each override delegates to the superclass and casts its result.
 * GlideRequests relies on this class when it wraps plain options before storing them.
 */
package app.glide;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

import android.content.res.Resources;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideOptions extends RequestOptions implements Cloneable {

    @Override
    public GlideOptions format(DecodeFormat decodeType) {
        // The cast holds because RequestOptions methods return either this instance or a clone of
        // it, and a clone of a GlideOptions is a GlideOptions.
        return (GlideOptions) super.format(decodeType);
    }

    @Override
    public GlideOptions optionalCenterCrop() {
        return (GlideOptions) super.optionalCenterCrop();
    }

    @Override
    public GlideOptions optionalCenterInside() {
        return (GlideOptions) super.optionalCenterInside();
    }

    @Override
    public GlideOptions optionalCircleCrop() {
        return (GlideOptions) super.optionalCircleCrop();
    }

    @Override
    public GlideOptions optionalFitCenter() {
        return (GlideOptions) super.optionalFitCenter();
    }

    /**
     * Width and height go unchanged to Glide, which sizes the decoded image to them.
     */
    @Override
    public GlideOptions override(int width, int height) {
        return (GlideOptions) super.override(width, height);
    }

    @Override
    public GlideOptions placeholder(int resourceId) {
        return (GlideOptions) super.placeholder(resourceId);
    }

    @Override
    public GlideOptions priority(Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    @Override
    public GlideOptions set(Option option, Object value) {
        return (GlideOptions) super.set(option, value);
    }

    @Override
    public GlideOptions signature(Key key) {
        return (GlideOptions) super.signature(key);
    }

    @Override
    public GlideOptions sizeMultiplier(float val) {
        return (GlideOptions) super.sizeMultiplier(val);
    }

    @Override
    public GlideOptions skipMemoryCache(boolean val) {
        return (GlideOptions) super.skipMemoryCache(val);
    }

    @Override
    public GlideOptions theme(Resources.Theme theme) {
        return (GlideOptions) super.theme(theme);
    }

    @Override
    public GlideOptions transform(Transformation transformation) {
        return (GlideOptions) super.transform(transformation);
    }

    @Override
    public GlideOptions useAnimationPool(boolean toApply) {
        return (GlideOptions) super.useAnimationPool(toApply);
    }

    /**
     * Merges the given options into this one; GlideRequests.setRequestOptions uses it to turn a
     * plain RequestOptions into a GlideOptions.
     */
    @Override
    public GlideOptions apply(BaseRequestOptions<?> o) {
        return (GlideOptions) super.apply(o);
    }

    /**
     * After autoClone, later chained calls work on a copy instead of changing this instance, which
     * is why the overrides cast results rather than returning this.
     */
    @Override
    public GlideOptions autoClone() {
        return (GlideOptions) super.autoClone();
    }

    @Override
    public GlideOptions decode(Class<?> aClass) {
        return (GlideOptions) super.decode(aClass);
    }

    @Override
    public GlideOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (GlideOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public GlideOptions downsample(DownsampleStrategy downsampleStrategy) {
        return (GlideOptions) super.downsample(downsampleStrategy);
    }

    @Override
    public GlideOptions error(int resourceId) {
        return (GlideOptions) super.error(resourceId);
    }

    /**
     * The copy keeps the GlideOptions runtime class because Object.clone preserves it, so the
     * narrowing cast succeeds.
     */
    @Override
    public GlideOptions clone() {
        return (GlideOptions) super.clone();
    }
}
