package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import app.glide.GlideRequests;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.mitano.m2m.utils.glide.MyAppGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * The app's Glide module as Glide looks it up by this name (what Glide's annotation processor writes): the options of
 * MyAppGlideModule, and request managers of the app's own type GlideRequests (GlideHelper.with relies on that).
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final MyAppGlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new MyAppGlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return GlideRequests::new;
    }
}
