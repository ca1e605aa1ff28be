/*
 * Request builder that narrows every chained RequestBuilder method to return GlideRequest, and
 * adds shorthand methods for the app's standard image looks. The shorthand methods funnel into
 * four apply methods. Each apply method hands this builder to GlideExtensions and casts the
 * returned options back. GlideRequests creates instances through its as method, so every typed
 * request started there passes through this class.
 */
package app.glide;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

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

public class GlideRequest extends RequestBuilder implements Cloneable {

    /**
     * Package-private, so builders come from GlideRequests.as rather than from callers;
     * transcodeClass sets the resource type the request produces, such as Bitmap, Drawable or
     * File.
     */
    GlideRequest(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequest listener(RequestListener requestListener) {
        // listener replaces any listeners added before, while addListener below keeps them and
        // appends one more.
        return (GlideRequest) super.listener(requestListener);
    }

    @Override
    public GlideRequest addListener(RequestListener requestListener) {
        return (GlideRequest) super.addListener(requestListener);
    }

    @Override
    public GlideRequest load(Bitmap bitmap) {
        return (GlideRequest) super.load(bitmap);
    }

    @Override
    public GlideRequest load(Drawable drawable) {
        return (GlideRequest) super.load(drawable);
    }

    @Override
    public GlideRequest load(Uri uri) {
        return (GlideRequest) super.load(uri);
    }

    @Override
    public GlideRequest load(Integer drawableId) {
        // drawableId is an Android resource id, which Glide loads from the app's resources.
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
    public GlideRequest optionalCenterCrop() {
        return (GlideRequest) super.optionalCenterCrop();
    }

    @Override
    public GlideRequest optionalCenterInside() {
        return (GlideRequest) super.optionalCenterInside();
    }

    @Override
    public GlideRequest optionalCircleCrop() {
        return (GlideRequest) super.optionalCircleCrop();
    }

    @Override
    public GlideRequest optionalFitCenter() {
        return (GlideRequest) super.optionalFitCenter();
    }

    @Override
    public GlideRequest override(int width, int height) {
        return (GlideRequest) super.override(width, height);
    }

    @Override
    public GlideRequest placeholder(int resourceId) {
        return (GlideRequest) super.placeholder(resourceId);
    }

    @Override
    public GlideRequest priority(Priority priority) {
        return (GlideRequest) super.priority(priority);
    }

    @Override
    public GlideRequest set(Option option, Object value) {
        return (GlideRequest) super.set(option, value);
    }

    /** The default look (placeholder, error image, disk cache); the name the screens call it by. */
    public GlideRequest defaultStyle() {
        return applyDefaults();
    }

    /**
     * Another name for applyDefaults; defaultStyle, defaultTransform and applyDefaultOptions all
     * give the same result.
     */
    public GlideRequest defaultTransform() {
        return applyDefaults();
    }

    public GlideRequest applyDefaultOptions() {
        return applyDefaults();
    }

    /**
     * roundCorners and roundedCorners both forward to applyRoundedCorners with the radius
     * unchanged.
     */
    public GlideRequest roundCorners(int radius) {
        return applyRoundedCorners(radius);
    }

    public GlideRequest roundedCorners(int radius) {
        return applyRoundedCorners(radius);
    }

    public GlideRequest placeholderAndError(int placeholderDrawableRes, int errorDrawableRes) {
        return applyPlaceholder(placeholderDrawableRes, errorDrawableRes);
    }

    /**
     * GlideExtensions chains error, placeholder and diskCacheStrategy on this builder. Those calls
     * reach the overrides in this class, each of which returns a GlideRequest, so the cast back
     * holds.
     */
    public GlideRequest applyDefaults() {
        return (GlideRequest) GlideExtensions.applyDefaults(this);
    }

    /**
     * Example: applyRoundedCorners(16) sets image1 as placeholder and error image, adds
     * RoundedCorners(16) through apply, and caches with DiskCacheStrategy.ALL.
     */
    public GlideRequest applyRoundedCorners(int radius) {
        return (GlideRequest) GlideExtensions.applyRoundedCorners(this, radius);
    }

    public GlideRequest applyPlaceholder(int placeholderDrawableRes, int errorDrawableRes) {
        return (GlideRequest) GlideExtensions.applyPlaceholder(this, placeholderDrawableRes, errorDrawableRes);
    }

    /**
     * Caller images plus rounded corners; the only one of the four apply methods without a
     * shorthand alias.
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
    public GlideRequest skipMemoryCache(boolean toApply) {
        return (GlideRequest) super.skipMemoryCache(toApply);
    }

    @Override
    public GlideRequest theme(Resources.Theme theme) {
        return (GlideRequest) super.theme(theme);
    }

    @Override
    public GlideRequest transform(Transformation transformation) {
        return (GlideRequest) super.transform(transformation);
    }

    /**
     * The transformations are applied in the order given, each to the output of the one before.
     */
    @Override
    public GlideRequest transform(Transformation... transformations) {
        return (GlideRequest) super.transform(transformations);
    }

    @Override
    public GlideRequest useAnimationPool(boolean toApply) {
        return (GlideRequest) super.useAnimationPool(toApply);
    }

    @Override
    public GlideRequest apply(BaseRequestOptions o) {
        // Fields set in o overwrite the same fields already set on this request.
        return (GlideRequest) super.apply(o);
    }

    @Override
    public GlideRequest centerCrop() {
        return (GlideRequest) super.centerCrop();
    }

    @Override
    public GlideRequest circleCrop() {
        return (GlideRequest) super.circleCrop();
    }

    /**
     * Same result as clone, under a name that does not override Object.clone.
     */
    public GlideRequest cloneRequest() {
        return (GlideRequest) super.clone();
    }

    @Override
    public GlideRequest decode(Class aClass) {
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
    public GlideRequest error(int resourceId) {
        return (GlideRequest) super.error(resourceId);
    }

    @Override
    public GlideRequest clone() {
        return (GlideRequest) super.clone();
    }
}
