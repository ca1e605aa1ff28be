/*
 * Typed request builder for Glide loads. It keeps no state of its own: every override calls the
 * same method on Glide's RequestBuilder or its options base class and casts the result back to
 * GlideRequest. A chain such as load(url).centerCrop().placeholder(id) therefore keeps this type
 * from start to end. The cast holds because those parent methods return either this builder or a
 * copy made through clone(), and clone() keeps the runtime class. Builders come from
 * GlideRequests.as and, for download-only requests, from the copy constructor. Nothing is loaded
 * until the chain ends in into or submit.
 */
package com.mitano.m2m.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;
import java.util.List;

public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Copy constructor: copies another builder's settings while switching the type the result is
     * transcoded to, as getDownloadOnlyRequest does with File.
     */
    GlideRequest(@NonNull Class<TranscodeType> transcodeClass,
                 @NonNull RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Used by GlideRequests.as to start a fresh builder bound to that manager, its Glide instance
     * and its Context.
     */
    GlideRequest(@NonNull Glide glide,
                 @NonNull RequestManager requestManager,
                 @NonNull Class<TranscodeType> transcodeClass,
                 @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @SuppressLint("CheckResult")
    @NonNull
    @CheckResult
    @Override
    protected GlideRequest<File> getDownloadOnlyRequest() {
        // Builds a File-typed copy of this request and applies Glide's download-only options, so
        // the source is fetched into the disk cache instead of being decoded for display.
        return new GlideRequest<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        // Glide rejects values outside 0 to 1 with IllegalArgumentException; 0.5 on a 200 by 100
        // target loads a 100 by 50 image.
        return (GlideRequest<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(
            boolean flag) {
        return (GlideRequest<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> useAnimationPool(boolean flag) {
        return (GlideRequest<TranscodeType>) super.useAnimationPool(flag);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean flag) {
        // With true, a resource missing from both the memory and disk caches makes the load fail
        // instead of being fetched from its source.
        return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(flag);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        // Decides whether the source data, the transformed resource, both or neither are written
        // to and read from disk.
        return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
        return (GlideRequest<TranscodeType>) super.priority(priority);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> placeholder(@Nullable Drawable drawable) {
        // Shown while the load is in progress; the int overload below takes a drawable resource id
        // instead.
        return (GlideRequest<TranscodeType>) super.placeholder(drawable);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.placeholder(resourceId);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> fallback(@Nullable Drawable drawable) {
        // Fallback is shown when the model is null, and error when a non-null model fails to load;
        // if no fallback is set, a null model shows the error drawable.
        return (GlideRequest<TranscodeType>) super.fallback(drawable);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> fallback(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.fallback(resourceId);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> error(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.error(drawable);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> error(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.error(resourceId);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> theme(@Nullable Resources.Theme theme) {
        return (GlideRequest<TranscodeType>) super.theme(theme);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> skipMemoryCache(boolean skip) {
        // true bypasses the in-memory cache for this load only; the disk cache still follows
        // diskCacheStrategy.
        return (GlideRequest<TranscodeType>) super.skipMemoryCache(skip);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> override(int width, int height) {
        // Sets the exact pixel size to load instead of measuring the target view; override(size)
        // below is the square case, so override(300) loads 300 by 300.
        return (GlideRequest<TranscodeType>) super.override(width, height);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> override(int size) {
        return (GlideRequest<TranscodeType>) super.override(size);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> signature(@NonNull Key signature) {
        return (GlideRequest<TranscodeType>) super.signature(signature);
    }

    @CheckResult
    @NonNull
    public <Y> GlideRequest<TranscodeType> set(
            @NonNull Option<Y> option, @NonNull Y value) {
        // Stores a keyed option read by decoders and loaders; setting the same Option again
        // overwrites the earlier value.
        return (GlideRequest<TranscodeType>) super.set(option, value);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> decode(Class<?> cls) {
        return (GlideRequest<TranscodeType>) super.decode(cls);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> encodeFormat(
            @NonNull Bitmap.CompressFormat format) {
        return (GlideRequest<TranscodeType>) super.encodeFormat(format);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> encodeQuality(int quality) {
        return (GlideRequest<TranscodeType>) super.encodeQuality(quality);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> frame(
            @IntRange(from = 0) long frameTimeMicros) {
        // The annotation requires zero or more; the value picks which frame of a video model to
        // decode, e.g. 2000000 for the frame at two seconds.
        return (GlideRequest<TranscodeType>) super.frame(frameTimeMicros);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> format(@NonNull DecodeFormat format) {
        return (GlideRequest<TranscodeType>) super.format(format);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> disallowHardwareConfig() {
        return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> downsample(
            @NonNull DownsampleStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.downsample(strategy);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> timeout(int timeout) {
        // Time limit in milliseconds for connecting to and reading URL models, e.g. 2500 for two
        // and a half seconds.
        return (GlideRequest<TranscodeType>) super.timeout(timeout);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> optionalCenterCrop() {
        // Optional variants skip resource types they cannot transform, while the non-optional ones
        // below make such loads fail; a later transform call replaces an earlier one instead of
        // adding to it.
        return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> centerCrop() {
        return (GlideRequest<TranscodeType>) super.centerCrop();
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> optionalFitCenter() {
        return (GlideRequest<TranscodeType>) super.optionalFitCenter();
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> fitCenter() {
        return (GlideRequest<TranscodeType>) super.fitCenter();
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> optionalCenterInside() {
        return (GlideRequest<TranscodeType>) super.optionalCenterInside();
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> centerInside() {
        return (GlideRequest<TranscodeType>) super.centerInside();
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> optionalCircleCrop() {
        return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> circleCrop() {
        return (GlideRequest<TranscodeType>) super.circleCrop();
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> transform(
            @NonNull Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.transform(transformation);
    }

    @SuppressWarnings({"unchecked", "varargs"})
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> transform(
            @NonNull Transformation<Bitmap>... transformations) {
        // The transformations passed here are combined and run in the order given; a single
        // argument acts like the single-argument overload above.
        return (GlideRequest<TranscodeType>) super.transform(transformations);
    }

    @SuppressWarnings({"unchecked", "varargs"})
    @NonNull
    @CheckResult
    @Deprecated
    public GlideRequest<TranscodeType> transforms(
            @NonNull Transformation<Bitmap>... transformations) {
        return (GlideRequest<TranscodeType>) super.transforms(transformations);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> optionalTransform(
            @NonNull Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.optionalTransform(transformation);
    }

    @CheckResult
    @NonNull
    @Override
    public <Y> GlideRequest<TranscodeType> optionalTransform(@NonNull Class<Y> resourceClass,
                                                             @NonNull Transformation<Y> transformation) {
        // Applies the transformation only to resources of resourceClass and leaves other decoded
        // types untouched.
        return (GlideRequest<TranscodeType>) super.optionalTransform(resourceClass, transformation);
    }

    @CheckResult
    @NonNull
    @Override
    public <Y> GlideRequest<TranscodeType> transform(@NonNull Class<Y> resourceClass,
                                                     @NonNull Transformation<Y> transformation) {
        return (GlideRequest<TranscodeType>) super.transform(resourceClass, transformation);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> dontTransform() {
        // Clears every transformation, including the default one Glide would pick from an
        // ImageView's scale type.
        return (GlideRequest<TranscodeType>) super.dontTransform();
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> dontAnimate() {
        return (GlideRequest<TranscodeType>) super.dontAnimate();
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> lock() {
        // After lock, any further option change on this builder throws IllegalStateException;
        // clone() gives an editable copy.
        return (GlideRequest<TranscodeType>) super.lock();
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> autoClone() {
        // After autoClone, each option call returns a changed copy and leaves this builder as it
        // is, so the value each call returns must be kept, as @CheckResult warns.
        return (GlideRequest<TranscodeType>) super.autoClone();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> apply(@NonNull BaseRequestOptions<?> requestOptions) {
        // Copies every option set on requestOptions over the matching option here; options it
        // leaves unset keep their current values.
        return (GlideRequest<TranscodeType>) super.apply(requestOptions);
    }

    @CheckResult
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public GlideRequest<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequest<TranscodeType>) super.transition(transitionOptions);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> listener(
            @Nullable RequestListener<TranscodeType> requestListener) {
        // Replaces all listeners added so far with this one; addListener below appends instead.
        return (GlideRequest<TranscodeType>) super.listener(requestListener);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> addListener(
            @Nullable RequestListener<TranscodeType> requestListener) {
        return (GlideRequest<TranscodeType>) super.addListener(requestListener);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> error(
            @Nullable RequestBuilder<TranscodeType> requestBuilder) {
        // This builder runs only if the main load fails; a successful load never starts it.
        return (GlideRequest<TranscodeType>) super.error(requestBuilder);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> error(@Nullable Object o) {
        // Starts a load of the given model only when the main load fails.
        return (GlideRequest<TranscodeType>) super.error(o);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> thumbnail(
            @Nullable RequestBuilder<TranscodeType> requestBuilder) {
        // The thumbnail request runs alongside the main one, and its result is shown until the
        // main result arrives.
        return (GlideRequest<TranscodeType>) super.thumbnail(requestBuilder);
    }

    @SafeVarargs
    @SuppressWarnings("varargs")
    @CheckResult
    @NonNull
    public final GlideRequest<TranscodeType> thumbnail(
            @Nullable RequestBuilder<TranscodeType>... builders) {
        // Each builder acts as the thumbnail of the one before it, so earlier builders take
        // precedence; null or no builders clear the thumbnail.
        return (GlideRequest<TranscodeType>) super.thumbnail(builders);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> thumbnail(
            @Nullable List<RequestBuilder<TranscodeType>> builders) {
        return (GlideRequest<TranscodeType>) super.thumbnail(builders);
    }

    @CheckResult
    @NonNull
    @Deprecated
    public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier) {
        // Loads the same model at a fraction of the target size as a thumbnail, e.g. 0.25 on 400
        // by 400 gives 100 by 100; values outside 0 to 1 throw IllegalArgumentException.
        return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
    }

    @SuppressLint("CheckResult")
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Object o) {
        return (GlideRequest<TranscodeType>) super.load(o);
    }

    @SuppressLint("CheckResult")
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Bitmap o) {
        // An in-memory Bitmap or Drawable skips the disk cache, since it is already decoded.
        return (GlideRequest<TranscodeType>) super.load(o);
    }

    @SuppressLint("CheckResult")
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Drawable o) {
        return (GlideRequest<TranscodeType>) super.load(o);
    }

    @SuppressLint("CheckResult")
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable String o) {
        return (GlideRequest<TranscodeType>) super.load(o);
    }

    @CheckResult
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Uri o) {
        return (GlideRequest<TranscodeType>) super.load(o);
    }

    @SuppressLint("CheckResult")
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable File o) {
        return (GlideRequest<TranscodeType>) super.load(o);
    }

    @SuppressLint("CheckResult")
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@RawRes @DrawableRes @Nullable Integer o) {
        // Resource ids get a signature tied to the app's configuration, so a night-mode change
        // does not reuse an image cached under the old mode.
        return (GlideRequest<TranscodeType>) super.load(o);
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("CheckResult")
    @CheckResult
    @Deprecated
    @Override
    public GlideRequest<TranscodeType> load(@Nullable URL o) {
        return (GlideRequest<TranscodeType>) super.load(o);
    }

    @SuppressLint("CheckResult")
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable byte[] o) {
        // Unless set earlier, byte arrays skip both the disk and memory caches, since the caller
        // already holds the bytes.
        return (GlideRequest<TranscodeType>) super.load(o);
    }

    @SuppressLint("CheckResult")
    @Override
    public GlideRequest<TranscodeType> clone() {
        // Returns a copy whose later option changes do not affect this builder, which is how a
        // locked or shared base request is reused.
        return (GlideRequest<TranscodeType>) super.clone();
    }
}
